/*
 * Account-cancellation screen. The apply button opens LogoutOneDia, and its confirm asks LogoutP
 * to send the request. The presenter reports a status code back through getLogout(int). Code 200
 * clears stored data, opens LoginAct and closes this screen and AccountSecurityAct. Code 20014
 * shows LogoutTwoDia, whose confirm closes this screen. Any other code changes nothing.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.p.LogoutP;
import com.weldavio.ui.v.LogoutV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.dialog.LogoutOneDia;
import com.weldavio.utils.dialog.LogoutTwoDia;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class LogoutAct extends BaseAct implements LogoutV {
    @BindView(R.id.tv_apple_for)
    TextView tvAppleFor;
    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;

    private LogoutP logoutP;
    private LogoutTwoDia logoutTwoDia;
    private LogoutOneDia logoutOneDia;

    @Override
    protected BasePresenter initPresenter() {
        // This returns whatever logoutP holds when called. The field is assigned only in init.
        return logoutP;
    }

    @Override
    protected Activity getAct() {
        return LogoutAct.this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logout;
    }

    @Override
    protected BaseView getView() {
        return LogoutAct.this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both no-login flags are set before the presenter is created and before any request can
        // be made.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // The presenter must exist before the dialog's confirm can call getLogout on it.
        logoutP = new LogoutP(getAct());
        initTitle();
        initClick();
    }

    private void initClick() {
        tvAppleFor.setOnClickListener(this);
        tvThinkAgain.setOnClickListener(this);
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.logout))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {

        switch (v.getId()) {
            //申请注销
            case R.id.tv_apple_for:
                // A new dialog is created on each tap, and the listener attached below is the one
                // the confirm button calls.
                logoutOneDia = new LogoutOneDia(getActivity());
                logoutOneDia.show();
                logoutOneDia.setmListener(new LogoutOneDia.Listen() {
                    @Override
                    public void search() {
                        // The request is sent before the dialog closes, and its result arrives
                        // later in getLogout.
                        logoutP.getLogout();
                        logoutOneDia.dismiss();
                    }
                });
                break;
            case R.id.tv_think_again:
                finish();
                break;
        }
    }

    @Override
    public void getLogout(int code) {
        Log.e("注销的返回的code：：：", code+"");
        if (code == 200) {
            // Stored data is cleared before LoginAct starts, so the login screen opens with
            // nothing left in the store.
            CommKey.delPStore(getAct());
            mStartActivity(LoginAct.class);
            // ActManager also closes AccountSecurityAct, so Back from LoginAct cannot return to
            // the account screens.
            ActManager.getInstance().finish(LogoutAct.class);
            ActManager.getInstance().finish(AccountSecurityAct.class);
        } else if(code==20014){
            //处理中弹框
            logoutTwoDia = new LogoutTwoDia(getActivity());
            logoutTwoDia.show();
            logoutTwoDia.setmListener(new LogoutTwoDia.Listen() {
                @Override
                public void search() {
                    finish();
                    logoutTwoDia.dismiss();
                }
            });
        }
    }


    /**
     * The remaining LogoutV and BaseView callbacks are empty, so network failures show nothing on
     * this screen.
     */
    @Override
    public void xiu(String msg) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void net_fail(int type) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void setNo_connect(boolean isNO_Connect) {
    }
}
