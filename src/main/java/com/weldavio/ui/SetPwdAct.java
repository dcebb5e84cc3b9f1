/*
 * Lets the user set a new password after a verification step. Type 0 is the forgotten-password
 * path and sends the mobile number and verification code from the intent extras; any other type
 * binds the password with an openid instead. init reads the type and extras before wiring the
 * views, so the fields that setNetPwd uses are filled before the button can be clicked. A button
 * click goes through $Click to setNetPwd, which checks both fields and calls the SetPwdP
 * presenter, and the presenter answers through succeed or fail.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mob.secverify.SecVerify;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.ui.login.FingerLoginAct;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.ui.p.SetPwdP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class SetPwdAct extends BaseAct implements BaseView {

    /**
     * Created in init; initPresenter hands this field back to the base class.
     */
    private SetPwdP setPwdP;
    /**
     * openid starts as "" and keeps that value on the type 0 path, while v_code stays null unless
     * type is 0.
     */
    private String mobile, v_code,openid ="";
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psws)
    EditText et_psws;
    @BindView(R.id.btn_login)
    TextView btn_login;
    private Bundle bundle;
    private  int type = -1;//类型 0表遇忘密码
    @Override
    protected BasePresenter initPresenter() {
        return setPwdP;
    }

    @Override
    protected void init(Bundle savedInstance) {
        setPwdP = new SetPwdP(getAct());
        // A missing "type" extra yields 0, so the forgotten-password path is the default.
        type = getIntent().getIntExtra("type", 0);
        initUi();
        initTitle();
    }

    private void initUi() {
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so whoever starts this screen must supply at least "mobile".
        bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        if (type == 0) {
            v_code = bundle.getString("v_code");
        } else {
            openid = bundle.getString("openid");
        }
        et_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The activity itself is the listener, and the click arrives in $Click.
        btn_login.setOnClickListener(this);
    }

    private void initTitle() {
        String right = "";
        // The right title text is shown only when SecVerify reports support; otherwise it stays
        // empty.
        if(SecVerify.isVerifySupport()){
            right = "一键登录";
        }
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleRight(right)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes each of the listed login-related screens through ActManager,
                        // including this one.
                        ActManager.getInstance().finish(FingerLoginAct.class);
                        ActManager.getInstance().finish(NoteLoginAct.class);
                        ActManager.getInstance().finish(AccountLoginAct.class);
                        ActManager.getInstance().finish(SetPwdAct.class);
                        ActManager.getInstance().finish(ForgetPwdAct.class);
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: new password empty, shorter
     * than 6 characters, confirmation empty, then the two not matching. All checks use trimmed
     * text, so " abc123 " and "abc123" count as the same six-character password, while "abc12"
     * fails the length check.
     */
    private void setNetPwd() {
        if (StringUtils.isEmpty(et_psw.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请填写修改密码");
            return;
        }
        if (et_psw.getText().toString().trim().length() < 6) {
            ToastUtil.showMessage(getAct(), "密码长度必须大于或等于6位");
            return;
        }
        if (StringUtils.isEmpty(et_psws.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请填写确认密码");
            return;
        }
        if (!et_psw.getText().toString().trim().equals(et_psws.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "两次输入的密码不同");
            return;
        }
        // type chooses which presenter call is made and whether v_code or openid is sent with the
        // mobile number.
        if(type == 0){
            setPwdP.setPwd(mobile, v_code, et_psw.getText().toString().trim());
        } else {
            setPwdP.bindWxPws(mobile, openid, et_psw.getText().toString().trim());
        }

    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                setNetPwd();
                break;
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_set_pwd;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void net_fail(int status) {

    }

    @Override
    public void setNo_connect(boolean isShow) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void succeed(List data) {
        // For type 0 the stored flags "isSave" and "fingerprint_state" are set to false, so
        // SettingAct shows fingerprint login as off until it is turned on again.
        String message = "";
        if (type == 0) {
            PStoreUtils.putBoolean(getAct(), "isSave", false);
            PStoreUtils.putBoolean(getAct(), "fingerprint_state", false);
            message = "重叠成功";
        } else {
            message = "绑定成功";
        }
        ToastUtil.showMessage(getAct(), message);
        // Also closes ForgetPwdAct, so the user returns past the earlier step rather than to it.
        ActManager.getInstance().finish(ForgetPwdAct.class);
        finish();
    }

    @Override
    public void fail(String message) {
        ToastUtil.showMessage(getAct(), message);
    }


}
