/*
 * Callbacks for a bidding item view that deliver auction records, a price-add notice and a
 * not-authorized notice.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.AuctionRecordBean;

import java.util.List;

public interface BiddingItemV extends BaseView {

    void getHistory(List<AuctionRecordBean> list);
    void addPrice();
    void noCode();//没授权
}
