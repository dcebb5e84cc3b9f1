/*
 * Extends BaseView with callbacks that take a String message, a placeId String, or a PlaceBean for
 * selectPlace and updatePlace.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PlaceBean;

public interface ManagePlaceV extends BaseView {

    void delSucceed(String msg);

    void selectPlace(PlaceBean dataBean);

    void putSucceed(String placeId);

    void updatePlace(PlaceBean dataBean);
}
