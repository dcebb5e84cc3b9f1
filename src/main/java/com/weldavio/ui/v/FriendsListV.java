/*
 * Extends BaseView with one callback that takes a FollowDataBean and a yesJG callback that takes
 * an int.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.FollowDataBean;

public interface FriendsListV extends BaseView {
    void setItemClick(FollowDataBean dataBean);

    void yesJG(int type);
}
