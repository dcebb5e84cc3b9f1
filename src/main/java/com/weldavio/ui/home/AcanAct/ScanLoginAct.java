/*
 * Confirmation screen for a scanned login. It reads the pc_id passed by ScanAct, and the confirm
 * button asks ScanLoginP to submit it, while cancel or back simply closes the screen. The
 * presenter replies through loginScan, which toasts the message, has ActManager finish ScanAct and
 * closes this screen. loginFail and fail close the screen as well, so every presenter outcome ends
 * here.
 */
package com.weldavio.ui.home.AcanAct;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.ScanLoginP;
import com.weldavio.ui.v.ScanLoginV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class ScanLoginAct extends BaseAct implements ScanLoginV {
    ScanLoginP scanLoginP;


    @BindView(R.id.confirm_login_tv)
    TextView confirm_login_tv;

    @BindView(R.id.cancel_login_tv)
    TextView cancel_login_tv;

    String pc_id;

    @Override
    protected BasePresenter initPresenter() {
        return scanLoginP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The value is null if the extra is missing, and it is passed to the presenter unchanged.
        pc_id = getIntent().getStringExtra("pc_id");
        scanLoginP = new ScanLoginP(getAct());

        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText("扫码登录")
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Both buttons use this activity as their listener, and $Click tells them apart by view
        // id.
        confirm_login_tv.setOnClickListener(this);
        cancel_login_tv.setOnClickListener(this);
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {

            case R.id.cancel_login_tv:

//               登录取消
                finish();
                break;
            case R.id.confirm_login_tv:
//                登录确定
                scanLoginP.getScanToPc(pc_id);
                break;
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_scan_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void net_fail(int bug) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

        // Unlike loginFail, this closes the screen without showing msg.
        finish();
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void loginScan(String message) {

        ToastUtil.showMessage(getAct(), message);

        // Closes any ScanAct through ActManager as well as this screen.
        ActManager.getInstance().finish(ScanAct.class);
        finish();
    }

    @Override
    public void loginFail(String message) {

        ToastUtil.showMessage(getAct(), message);
        finish();
    }
}
