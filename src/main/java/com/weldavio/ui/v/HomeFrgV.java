/*
 * Extends BaseView with callbacks that receive ArrayLists of CommunitySortBean and String, a
 * MineSocialBean, an int and a boolean, plus several that take only a list position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CommunitySortBean;
import com.weldavio.bean.MineSocialBean;

import java.util.ArrayList;

public interface HomeFrgV extends BaseView {
    void getSortList(ArrayList<CommunitySortBean> sortList);

    void getCoupen(int dataInt);

    void getBanner(ArrayList<String> banner);

    void getNoticeData(ArrayList<String> noticeData);

    void getCommunity(MineSocialBean community);

    /**
     * This and the callbacks below it carry only an int position, so the implementer works out
     * from its own data which item is meant.
     */
    void likeSucceed(int position);

    void repostSucceed(int position);

    void followSucceed(int position);

    void collectionSucceed(int position);

    void getSign(boolean isSign);

    void delLike(int position);

    void delSucceed(int position);
}
