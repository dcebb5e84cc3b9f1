/*
 * Serves both for changing a password and for setting the first one, chosen by the stored
 * "is_pawess" flag. In change mode the old-password container is shown and submit sends the old,
 * new and confirm values to putPwd; in set mode it is hidden and only the new and confirm values
 * go to putPwds. titleName holds the mode, and each later branch compares it with the two title
 * strings. A successful change clears "fingerprint_state" and logs out; a successful first set
 * stores "is_pawess" as true.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.UpdatePwdP;
import com.weldavio.ui.setting.AccountSecurityAct;
import com.weldavio.ui.v.UpdatePwdV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 修改密码，
 * 设置密码
 */

public class UpdatePwdAct extends BaseAct implements UpdatePwdV {
    @BindView(R.id.pwd_et)
    EditText pwd_et;   //原来的密码

    @BindView(R.id.new_pwd_et)
    EditText new_pwd_et;  //新密码

    @BindView(R.id.confirm_pwd_et)
    EditText confirm_pwd_et;   //确认密码

    @BindView(R.id.submit_btn)
    TextView submit_btn;  //提交按钮

    @BindView(R.id.ll)
    LinearLayout ll;  //密码的容器

    @BindView(R.id.tv_pass_name)
    TextView tv_pass_name;

    private UpdatePwdP pwdP;
    /**
     * Mode marker; it stays "" until init, so before then neither branch in $Click or succeed
     * matches.
     */
    private String titleName = "";


    @Override
    protected BasePresenter initPresenter() {
        return pwdP;
    }

    @Override
    protected void init(Bundle bundle) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        pwdP = new UpdatePwdP(getAct());
        // Defaults to false, so a missing flag means set-password mode.
        boolean is_pawess = PStoreUtils.getBoolean(getAct(), "is_pawess", false);
        if (is_pawess) {
            titleName = "修改密码";
            tv_pass_name.setText("新密码");
            // The old-password field is in ll, so it is shown only in change mode.
            ll.setVisibility(View.VISIBLE);
        } else {
            titleName = "设置密码";
            tv_pass_name.setText("密码");
            ll.setVisibility(View.GONE);
        }
        initUi();
        initData();
       new TitleBar(this).setLeftIco(R.mipmap.back).isCenterTitleBold(true).setTitleText(titleName).setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(
               new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       finish();
                   }
               }
       );
    }
    private void initUi() {
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.submit_btn: //提交
                // Branches on the title text, so these strings must match the ones set in init.
                if (titleName.equals("修改密码")) {
                    pwdP.putPwd(pwd_et.getText().toString().trim(), new_pwd_et.getText().toString().trim(), confirm_pwd_et.getText().toString().trim());
                } else if (titleName.equals("设置密码")) {
                    pwdP.putPwds(new_pwd_et.getText().toString().trim(), confirm_pwd_et.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void succeed(List bean) {
        if(titleName.equals("修改密码")){
            // A changed password sets "fingerprint_state" to false before logging out.
            PStoreUtils.putBoolean(getAct(),"fingerprint_state",false);
            ToastUtil.showMessage(getAct(), "修改成功");
            pwdP.outLogin();
        } else {
            // Storing true means the next visit opens in change mode.
            PStoreUtils.putBoolean(getAct(), "is_pawess", true);
            ToastUtil.showMessage(getAct(), "设置成功");
        }
        // Both modes close the screen after success.
        finish();
    }

    @Override
    public void fail(String msg) {
        // The raw message is only logged; the user sees a generic retry toast for the current
        // mode.
        Log.e("修改密码：",msg);
        if(titleName.equals("修改密码")){
            ToastUtil.showMessage(getAct(), "修改失败，请重试");
        } else {
            ToastUtil.showMessage(getAct(), "设置失败，请重试");
        }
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

    @Override
    public void xiu(String str) {
        CommKey.delPStore(getAct());
        mStartActivity(LoginAct.class);
        // Same logout path as the phone screen: clear stored data, open LoginAct, close this
        // screen and AccountSecurityAct.
        ActManager.getInstance().finish(UpdatePwdAct.class);
        ActManager.getInstance().finish(AccountSecurityAct.class);
    }

    private void initData() {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_update_pwd;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
