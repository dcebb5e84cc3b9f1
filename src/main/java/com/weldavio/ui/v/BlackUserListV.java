/*
 * Callbacks for a blocked-user list view: add and delete results as messages, and the loaded list
 * of BlackUserBean entries.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BlackUserBean;

import java.util.List;

public interface BlackUserListV extends BaseView {
    void addSucceed(String msg);

    void delSucceed(String msg);

    void blackList(List<BlackUserBean> dataList);

}
