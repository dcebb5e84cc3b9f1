/*
 * Wraps the received comments under receive_comment, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class CommentMsgBean {

    private List<ReceiveCommentBean> receive_comment;

    public List<ReceiveCommentBean> getReceive_comment() {
        return receive_comment;
    }
}
