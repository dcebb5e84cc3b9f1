/*
 * Extends BaseView with callbacks that take a PlaceBean and an int position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PlaceBean;

public interface TransmitV extends BaseView {
    void repost(PlaceBean dataBean);

    void repostSucceed(int position);
}
