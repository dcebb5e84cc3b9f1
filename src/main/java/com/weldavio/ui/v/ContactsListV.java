package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

/**
 * 常用联系人
 *
 */
public interface ContactsListV extends BaseView {

}
