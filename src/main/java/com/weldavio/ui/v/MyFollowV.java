package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

/**
 * otherFollowList passes a raw List, and clicks report positions.
 */
public interface MyFollowV extends BaseView {
    void otherFollowList(List dataList);

    void followSucceed(int position);

    void itemClick(String flag, int position);

    void clickHead(int position);

    void clickFollow(int position, boolean isFirm);

}
