/*
 * Wraps the list of auctions under the key auction, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class BiddingBean {

    private List<AuctionBean> auction;

    public List<AuctionBean> getAuction() {
        return auction;
    }
}
