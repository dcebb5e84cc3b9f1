/*
 * Extends BaseView with one callback for a whole MineSocialBean and six that receive only an int
 * position, which the implementer maps back to its own item.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.MineSocialBean;

public interface SocialV extends BaseView {
    void getCommunity(MineSocialBean community);

    void likeSucceed(int position);

    void repostSucceed(int position);

    void followSucceed(int position);

    void collectionSucceed(int position);

    void delLike(int position);

    void delSucceed(int position);
}
