/*
 * Changes the account's phone number in two steps. The get-code button asks UpdatePhoneP for a
 * code for the typed new number, and submit sends the password, the new number and the code. The
 * presenter answers through the UpdatePhoneV callbacks: yesCode starts the button countdown and
 * fills in the code, yes shows success and asks the presenter to log out, and xiu clears stored
 * data, opens LoginAct and closes this screen and AccountSecurityAct.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.UpdatePhoneP;
import com.weldavio.ui.setting.AccountSecurityAct;
import com.weldavio.ui.v.UpdatePhoneV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 修改手机号码
 */
public class UpdatePhoneAct extends BaseAct implements UpdatePhoneV {

    @BindView(R.id.old_mobile_tv)
    TextView old_mobile_tv;//旧手机号码

    @BindView(R.id.pwd_et)
    EditText pwd_et;//输入的密码

    @BindView(R.id.new_mobile_et)
    EditText new_mobile_et;//新手机号码

    @BindView(R.id.get_code_et)
    EditText get_code_et;//验证码

    @BindView(R.id.get_code_btn)
    Button get_code_btn;//获取验证码按钮

    @BindView(R.id.submit_btn)
    TextView submit_btn;//提交按钮

    /**
     * Created in initUi; onDestroy cancels it.
     */
    private TimeCount timeCount;
    private UpdatePhoneP phoneP;

    @Override
    protected BasePresenter initPresenter() {
        return phoneP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The login flags and the presenter are set before the views are wired, so clicks always
        // find phoneP.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        phoneP = new UpdatePhoneP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        get_code_btn.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Countdown of 60000 ms in steps of 1000 ms, tied to the get-code button.
        timeCount = new TimeCount(60000L, 1000L, get_code_btn, getAct());
        // Shows the stored old number, or blank when none is stored.
        old_mobile_tv.setText(PStoreUtils.getString(getAct(), "mobile", ""));
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("修改手机号")
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                // Only the trimmed new number is sent when asking for a code.
                phoneP.getCode(new_mobile_et.getText().toString().trim());
                break;
            case R.id.submit_btn:
                // Argument order is password, new number, code, each trimmed.
                phoneP.putMobile(pwd_et.getText().toString().trim(), new_mobile_et.getText().toString().trim(), get_code_et.getText().toString().trim());
                break;
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_update_phone;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initData() {

    }

    @Override
    public void succeed(List bean) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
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
    public void yes(String str) {
        ToastUtil.showMessage(getAct(), "修改成功");
        // After success, the session is ended through the presenter.
        phoneP.outLogin();
    }

    @Override
    public void yesCode(String code) {
        // The countdown starts only once a code has arrived, not when the button is pressed.
        timeCount.start();
        get_code_et.setText(code);
    }

    @Override
    public void getCode(String str) {
        // Shows the given text as a short toast.
        Toast.makeText(getAct(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登出
     */
    @Override
    public void xiu(String str) {
        // Clears stored preferences before opening the login screen.
        CommKey.delPStore(getAct());
        mStartActivity(LoginAct.class);
        ActManager.getInstance().finish(UpdatePhoneAct.class);
        // Closes both this screen and the account-security screen through ActManager.
        ActManager.getInstance().finish(AccountSecurityAct.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown; timeCount is null if initUi never ran.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
