package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface IssueSocialV extends BaseView {
    /**
     * group_id is passed as a String.
     */
    void issueSucceed(String group_id);
}
