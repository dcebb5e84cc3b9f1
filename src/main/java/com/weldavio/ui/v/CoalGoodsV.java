/*
 * Single callback that reports an integer total count to the coal goods view.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface CoalGoodsV extends BaseView {
   void getAllNum(int number);
}
