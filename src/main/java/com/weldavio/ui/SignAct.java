/*
 * Registration screen. The user enters a phone number, requests a verification code, then submits
 * phone, code and password to the SignP presenter. Three text watchers keep the submit button
 * enabled only while all three fields are non-empty. A successful code request starts a 60-second
 * countdown on the code button, and a successful registration stores the phone number in
 * MyApplication.LOGIN and closes both this screen and LoginAct.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.SignP;
import com.weldavio.ui.v.SignV;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.util.List;

/**
 * desc   : 注册
 */
@SuppressLint("Registered")
public class SignAct extends BaseAct implements SignV {

    @BindView(R.id.forget_pwd_phone_et)
    EditText mobile;
    @BindView(R.id.et_code)
    EditText code;
    @BindView(R.id.et_psw)
    EditText pwd;
    @BindView(R.id.get_code)
    Button get_code;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.to_login)
    TextView to_login;
    @BindView(R.id.iv_left_icon)
    ImageView login_del_icon;
    @BindView(R.id.status_height)
    View status_bar_line;

    private SignP signP;

    /**
     * Created in initUi and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected BasePresenter initPresenter() {
        return signP;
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
    protected void init(Bundle savedInstance) {
        signP = new SignP(getAct());
        initUi();
        initData();
    }

    private void initData() {
        // Each watcher checks its own new text and the other two fields, so the result is the same
        // whichever field changes. For example, with phone and code filled, typing one password
        // character enables the button and deleting it disables the button again.
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && mobile.getText().length() > 0 && code.getText().length() > 0) {
                    // The background image changes together with the enabled state.
                    btn_login.setBackgroundResource(R.mipmap.login_bg_y);
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setBackgroundResource(R.mipmap.login_bg_btn);
                    btn_login.setEnabled(false);
                }
            }
        });
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && pwd.getText().length() > 0 && code.getText().length() > 0) {
                    btn_login.setBackgroundResource(R.mipmap.login_bg_y);
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setBackgroundResource(R.mipmap.login_bg_btn);
                    btn_login.setEnabled(false);
                }
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && pwd.getText().length() > 0 && mobile.getText().length() > 0) {
                    btn_login.setBackgroundResource(R.mipmap.login_bg_y);
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setBackgroundResource(R.mipmap.login_bg_btn);
                    btn_login.setEnabled(false);
                }
            }
        });
    }

    private void initUi() {
        // The cast requires the spacer's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams statusBarLineLayoutParam = (LinearLayout.LayoutParams) status_bar_line.getLayoutParams();
        int statusBarHeight = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        // Sizing the spacer to the status bar height keeps the content below the status bar.
        statusBarLineLayoutParam.height = statusBarHeight;
        status_bar_line.setLayoutParams(statusBarLineLayoutParam);
        // Runs 60000 ms in 1000 ms steps and is bound to the code button; it starts only when
        // getCode is called back.
        timeCount = new TimeCount(60000L, 1000L, get_code, getAct());
        login_del_icon.setOnClickListener(this);
        get_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        to_login.setOnClickListener(this);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_sign;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
            // Both the back icon and the login link just close this screen, returning to whatever
            // started it.
            case R.id.to_login:
                finish();
                break;
            case R.id.get_code:
                // Trimmed values are sent, and the outcome comes back through the SignV callbacks.
                signP.getCode(mobile.getText().toString().trim());
                break;
            case R.id.btn_login:
                signP.submitSign(mobile.getText().toString().trim(), code.getText().toString().trim(), pwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void succeed(List list) {
        ToastUtil.showMessage(getAct(), "注册成功");
        // Keeps the phone number in MyApplication.LOGIN, then closes LoginAct as well as this
        // screen.
        MyApplication.LOGIN = mobile.getText().toString();
        ActManager.getInstance().finish(LoginAct.class);
        finish();
    }

    @Override
    public void fail(String message) {
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void getCode(String phone_or_code) {
        // The countdown starts only after the presenter reports success, so a failed request does
        // not start it.
        timeCount.start();
        ToastUtil.showMessage(getAct(), phone_or_code);
    }

    @Override
    public void getTestCode(String code) {
        // Fills the code field with the value the presenter supplies; this also runs the code
        // watcher, which may enable the button.
        this.code.setText(code);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initUi ran, and cancelling keeps the countdown
        // from running after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
