package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface IssueSocialV extends BaseView {
    /**
     * msg is passed as a String.
     */
    void issueSucceed(String msg);
}
