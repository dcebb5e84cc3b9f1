/*
 * Callback that delivers a list of weekly price entries (WeekPriceDataBean) to the price view.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.WeekPriceDataBean;

import java.util.List;

public interface CoalPriceInfoV extends BaseView {
   void getCoalPriceArray(List<WeekPriceDataBean> wpDataJson);
}
