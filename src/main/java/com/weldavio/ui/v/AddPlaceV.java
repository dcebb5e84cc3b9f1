/*
 * Callbacks delivering a user token string and a BdPlaceB result to the view.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BdPlaceB;

public interface AddPlaceV extends BaseView {
    void getToken(String user_token);

    void getBdInfo(BdPlaceB bdInfoBean);
}
