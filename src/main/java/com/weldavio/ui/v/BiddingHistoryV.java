/*
 * Marker view for a bidding history screen that adds nothing beyond BaseView.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface BiddingHistoryV extends BaseView {
}
