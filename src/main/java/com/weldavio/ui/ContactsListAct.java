/*
 * Provides a contacts-list screen that loads its layout and creates its presenter in init. The
 * view callbacks and the click handler are all empty, so nothing the presenter reports changes the
 * screen.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.ContactsListP;

import java.util.List;

public class ContactsListAct extends BaseAct implements BaseView {

    private ContactsListP contactsP;
    @Override
    protected int getLayout() {
        return R.layout.act_contacts_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever contactsP holds when called, which is null until init has run.
        return contactsP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        contactsP=new ContactsListP(getAct());
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }
}
