/*
 * Single no-argument callback for the result of posting a supply or purchase request.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface CoalBuyOrSupplyV  extends BaseView {
    void demandBuy();//发表供应/求购
}
