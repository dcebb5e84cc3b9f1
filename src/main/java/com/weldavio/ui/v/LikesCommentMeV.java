/*
 * Extends BaseView with four callbacks that take raw, unchecked Lists, plus two that take a
 * userId, or a targetId with a type String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface LikesCommentMeV extends BaseView {
    void at(List data);

    void likes(List data);

    void comments(List data);

    void headClick(int userId);

    void likesCommentMeItem(int targetId, String type);

    void transport(List data);
}
