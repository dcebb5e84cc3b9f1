/*
 * Callbacks for a content detail view. They cover loaded comments and second-level replies, the
 * comment count, comment, like and delete results, and click events from comment rows.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CommentDataBean;
import com.weldavio.bean.CommentSecondDataBean;

import java.util.ArrayList;

/**
 * 内容详情 ContentDetail
 * 用来显示整条内容的详情
 *
 */
public interface ContentDetailV extends BaseView {
    void commentDataBean(CommentDataBean commentDataBeans);

    void commentDel(int position);

    /**
     * Replies arrive as an ArrayList rather than as a single bean like commentDataBean.
     */
    void commentSecondDataBean(ArrayList<CommentSecondDataBean> commentDataBeans);

    void comment_num(int n);

    void commentSucceed(String types);

    /**
     * Takes two separately named ids, commentId and userId; keep argument order.
     */
    void commentClick(int commentId, boolean isSecond, int userId);

    void likeSucceed(int types);

    void delLike(int type);

    /**
     * 点赞
     */
    void commentLike(int type);

    void commentClickLike(int position, boolean groupItem);
}
