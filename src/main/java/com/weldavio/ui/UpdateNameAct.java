/*
 * Lets the user send a new nickname. The stored name is shown as the hint, and the confirm button
 * sends the trimmed text to UpdateNameP. On success a toast is shown and the screen closes; on
 * failure the message from the presenter is shown.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.UpdateNameP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 修改昵称
 */
public class UpdateNameAct extends BaseAct implements BaseView {

    @BindView(R.id.bottom_title_tv)
    TextView confirm;
    @BindView(R.id.set_name_et)
    EditText set_name_et;

    private UpdateNameP updateNameP;

    @Override
    protected BasePresenter initPresenter() {
        // Returns updateNameP as it stands at call time; initTitle assigns it.
        return updateNameP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initClick();
    }

    private void initClick() {
        // The activity is the listener; $Click then handles the press by the view id.
        confirm.setOnClickListener(this);
    }

    /**
     * Besides the title bar, this sets the login flags and creates the presenter, so it must run
     * before any click reaches $Click.
     */
    private void initTitle() {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        updateNameP = new UpdateNameP(getAct());
        String name = PStoreUtils.getString(getActivity(), "name", "");
        // The hint is set only when a name is stored; the default is "".
        if (!name.isEmpty()) {
            set_name_et.setHint(name);
        }
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.name_setting))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening((v) -> finish());
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.bottom_title_tv:
                // The text is trimmed and sent as it is, with no check made here.
                updateNameP.updateName(set_name_et.getText().toString().trim());
                break;
        }
    }

    @Override
    public void succeed(List bean) {
        ToastUtil.showMessage(getAct(), "修改成功");
        // Closes the screen right after the toast; the list argument is not read.
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    protected Activity getAct() {
        return UpdateNameAct.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_update_name;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean bool) {

    }

    @Override
    public void net_fail(int n) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
