/*
 * Extends BaseView with one callback that carries comment, like and at counts as ints.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface SocialMsgV extends BaseView {
    void getMsgType(int commentCount, int likeCount, int atCount);
}
