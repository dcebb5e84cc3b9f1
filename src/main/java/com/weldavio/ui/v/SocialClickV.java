package com.weldavio.ui.v;

import android.view.View;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CommunityMDataBean;

/**
 * Click handlers for a social post. Some take the bean and others a position.
 */
public interface SocialClickV extends BaseView {
    void itemClick(CommunityMDataBean dataBean);

    void followClick(int position, boolean sType);

    /**
     * Also passes the clicked View and an image URL.
     */
    void repostClick(CommunityMDataBean dataBean, View view, String imgUrl);

    void commentClick(String testId);

    void likeClick(int position, boolean isLik);

    void moreClick(CommunityMDataBean dataBean);

    void headClick(int position);

    /**
     * type is a free String; its values are not listed here.
     */
    void coalClick(int position, String type);

    void goodsClick(int position);
}
