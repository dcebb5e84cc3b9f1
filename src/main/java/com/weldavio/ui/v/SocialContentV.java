/*
 * Extends BaseView with callbacks for a single community item. It receives a CommunityDataBean, a
 * total count String, an ArrayList of CommentsBean, an int coin value and a GiveBean, and most
 * outcomes are reported as an int position.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CommentsBean;
import com.weldavio.bean.CommunityDataBean;
import com.weldavio.bean.GiveBean;
import com.weldavio.bean.SocialContentReplyBean;

import java.util.ArrayList;

public interface SocialContentV extends BaseView {
    void communityData(CommunityDataBean dataBean);

    void totalCount(String string);

    void comments(ArrayList<CommentsBean> dataBean);

    void getMeiCoin(int data);

    void issueCommentSucceed(int position);

    void likeSucceed(int position);

    void repostSucceed(int position);

    void followSucceed(int position);

    void collectSucceed(int position);

    void commentLikeClick(int position, boolean isLk);

    void commentDetailClick(int position);

    void commentLike(int commentLike);

    /**
     * Passes two indices, a position and a commentPosition, plus the communityId String, so the
     * call can point to a comment nested under an item.
     */
    void commentCommentClick(int position, int commentPosition, String communityId);

    void topRefresh(int position);

    void getGive(GiveBean giveBeanList);

    void topSucceed(int position);

    void replyComment(int tepeCode, SocialContentReplyBean replyBean );

    void delSucceed(int position);

    void delCommentSucceed(int position);

    /**
     * Failure reports a message as a String, while success callbacks report positions.
     */
    void delFail(String msg);



    void delLike(int position);
}
