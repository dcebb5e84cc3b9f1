/*
 * An auction's bid history, one AuctionRecordBean per bid, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class BiddingHistoryBean {

    private List<AuctionRecordBean> auction_record;

    public List<AuctionRecordBean> getAuction_record() {
        return auction_record;
    }
}
