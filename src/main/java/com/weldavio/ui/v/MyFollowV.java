/*
 * Extends BaseView with callbacks keyed by an int userId, plus one that takes a raw, unchecked
 * List; clickFollow also receives an isFollowing boolean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface MyFollowV extends BaseView {
    void otherFollowList(List dataList);

    void followSucceed(int userId);

    void itemClick(String nickName, int userId);

    void clickHead(int userId);

    void clickFollow(int userId, boolean isFollowing);

}
