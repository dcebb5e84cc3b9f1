/*
 * Extends BaseView with click callbacks for community items: some pass a CommunityMDataBean,
 * repostClick also passes the Android View and an image URL, and the others pass only an int id,
 * sometimes with a boolean or a String.
 */
package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CommunityMDataBean;

public interface SocialClickV extends BaseView {
    void itemClick(CommunityMDataBean dataBean);

    void followClick(int userId, boolean isFollowing);

    void repostClick(CommunityMDataBean dataBean, View view, String imgUrl);

    void commentClick(String testId);

    void likeClick(int postId, boolean isLiked);

    void moreClick(CommunityMDataBean dataBean);

    void headClick(int userId);

    /**
     * shareName is a free String; its values are not listed here.
     */
    void coalClick(int goodsId, String shareName);

    void goodsClick(int goodsId);
}
