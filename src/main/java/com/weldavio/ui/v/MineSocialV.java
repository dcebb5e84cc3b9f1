/*
 * Extends BaseView with one callback for a whole MineSocialBean and many that take only an int
 * position, or an int type in the case of yesJG.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.MineSocialBean;

public interface MineSocialV extends BaseView {
    void getCommunity(MineSocialBean community);

    void itemClick(int position);

    /**
     * Only the index is passed, so the implementer finds the affected item in the data it already
     * holds.
     */
    void likeSucceed(int position);

    void repostSucceed(int position);

    void followSucceed(int position);

    void collectSucceed(int position);

    void yesJG(int type);

    void topSucceed(int position);

    void topRefresh(int position);

    void delLike(int position);

    void delSucceed(int position);
}
