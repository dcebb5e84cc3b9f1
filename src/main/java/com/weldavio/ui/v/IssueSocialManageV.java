/*
 * Extends BaseView with three callbacks that take an int position and one that takes a raw,
 * unchecked List.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface IssueSocialManageV extends BaseView {
    void delSucceed(int position);

    void moveSucceed(int position);

    void addSucceed(int position);

    void userSucceed(List issueSocialManageBeanList);
}
