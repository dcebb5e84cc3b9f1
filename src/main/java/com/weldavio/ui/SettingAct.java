/*
 * Settings screen with rows for about, help, version check, logout, account security, fingerprint
 * login, blocked users, user agreement and privacy policy, all routed through $Click. init builds
 * the title bar and click listeners once. onResume calls initUI each time the screen appears, so
 * the login state and fingerprint state are refreshed after the user returns from other screens.
 * The SettingP presenter handles the version check and logout, and its success callback clears the
 * stored login data and logs out of JMessage before closing.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.net.down.DownloadUtil;
import com.weldavio.ui.p.SettingP;
import com.weldavio.ui.setting.AccountSecurityAct;
import com.weldavio.ui.setting.BlackUserListAct;
import com.weldavio.ui.setting.FingerprintAct;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.InstallUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.fingerprint.BiometricPromptManager;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * desc   : 设置界面
 */
public class SettingAct extends BaseAct implements BaseView {

    @BindView(R.id.setting_about_company)
    RelativeLayout about_company;
    @BindView(R.id.setting_help_center)
    RelativeLayout help_center;
    @BindView(R.id.setting_version_update)
    RelativeLayout version_update;
    @BindView(R.id.setting_exit_login)
    RelativeLayout exit_login;
    @BindView(R.id.setting_fingerprint)
    RelativeLayout setting_fingerprint;
    @BindView(R.id.setting_join_black)
    RelativeLayout setting_join_black;
    @BindView(R.id.setting_about_user)
    RelativeLayout setting_about_user;//用户协议
    @BindView(R.id.setting_privacy)
    RelativeLayout setting_privacy;//隐私政策
    @BindView(R.id.fingerprint_state_tv)
    TextView fingerprint_state_tv;
    @BindView(R.id.account_security_rl)
    RelativeLayout account_security_rl;

    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    /**
     * Created in init and returned by initPresenter.
     */
    private SettingP settingP;

    @Override
    protected BasePresenter initPresenter() {
        return settingP;
    }

    @Override
    protected void init(Bundle savedInstance) {
        settingP = new SettingP(getAct());
        // The back icon only finishes this activity.
        new TitleBar(SettingAct.this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.setting))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening((v) ->
                        SettingAct.this.finish()
                );
        initClickListeners();
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_setting;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in init keeps the logout row and fingerprint label current
        // after changes made in FingerprintAct or at login.
        initUI();
    }

    /***
     * requestCode 请求码
     * resultCode 结果码
     * **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for InstallUtil.UNKNOWN_CODE that carries a non-null intent starts
        // installing the file held in DownloadUtil.fileS; any other result is ignored.
        if (requestCode == InstallUtil.UNKNOWN_CODE) {
            if (data != null) {
                DownloadUtil.installApks(DownloadUtil.fileS, getAct());
            }
        }
    }

    /***
     * 初始化UI
     * **/
    private void initUI() {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // When the user is not logged in, the logout row is greyed and disabled, so its click
        // never reaches $Click and outLogin runs only for a logged-in user.
        if (!CommKey.checkLogin(getActivity())) {
            tv_login_out.setTextColor(getResources().getColor(R.color.gray_finger));
            exit_login.setEnabled(false);
        } else {
            tv_login_out.setTextColor(getResources().getColor(R.color.font_pink));
            exit_login.setEnabled(true);
        }
        // The fingerprint checks need API 23 or later; below that the fingerprint row keeps
        // whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mManager = BiometricPromptManager.from(this);
            if (mManager.isHardwareDetected()) {//判断设备是否支持指纹识别
                setting_fingerprint.setVisibility(View.VISIBLE);
                // The label shows on only when all three hold: fingerprints are enrolled, the lock
                // screen is secure and the stored "fingerprint_state" flag is true. If any one is
                // missing it shows off.
                if (mManager.hasEnrolledFingerprints() && mManager.isKeyguardSecure() && //判断用户是否录入了指纹
                        PStoreUtils.getBoolean(getAct(), "fingerprint_state", false)) {//判断是否开启了指纹登录
                    fingerprint_state_tv.setText("已开启");
                    fingerprint_state_tv.setTextColor(getResources().getColor(R.color.green_finger));
                } else {
                    fingerprint_state_tv.setText("未开启");
                    fingerprint_state_tv.setTextColor(getResources().getColor(R.color.gray_finger));
                }
            } else {
                // Devices without fingerprint hardware do not show the row at all.
                setting_fingerprint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every row shares the activity as its listener, and the row's id picks the branch in $Click.
     */
    private void initClickListeners() {
        about_company.setOnClickListener(SettingAct.this);
        help_center.setOnClickListener(SettingAct.this);
        version_update.setOnClickListener(SettingAct.this);
        exit_login.setOnClickListener(SettingAct.this);
        account_security_rl.setOnClickListener(SettingAct.this);
        setting_fingerprint.setOnClickListener(SettingAct.this);
        setting_join_black.setOnClickListener(SettingAct.this);
        setting_about_user.setOnClickListener(SettingAct.this);
        setting_privacy.setOnClickListener(SettingAct.this);
    }

    /**
     * Set in initUI on API 23 and later; it stays null on older devices.
     */
    private BiometricPromptManager mManager;

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.setting_about_company://关于我们
                mStartActivity(AboutAct.class);
                break;
            case R.id.setting_help_center: {//帮助中心
                Bundle bundle = new Bundle();
                // Help content is a local asset page, opened in MyWebAct with "URL" and "TITLE"
                // extras.
                bundle.putString("URL", "file:///android_asset/account_help.html");
                bundle.putString("TITLE", "账号帮助");
                mStartActivity(MyWebAct.class, bundle);
                break;
            }
            case R.id.setting_version_update://检测版本
                settingP.getVersion();
                break;
            case R.id.setting_exit_login://安全退出
                settingP.outLogin();
                break;
            case R.id.setting_fingerprint://指纹登录
                // The fingerprint, blocked-user and account-security rows all send a user who is
                // not logged in to LoginAct instead.
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(FingerprintAct.class);
                break;
            case R.id.setting_join_black://拉黑用户列表
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(BlackUserListAct.class);
                break;
            case R.id.setting_about_user: {
                Bundle bundle = new Bundle();
                // The agreement and privacy rows load addresses from Api constants rather than
                // from local assets.
                bundle.putString("URL", Api.LOGIN_AGREEMENT);
                bundle.putString("TITLE", "示例网用户协议");
                mStartActivity(MyWebAct.class, bundle);
                break;
            }
            case R.id.setting_privacy: {
                Bundle bundle = new Bundle();
                bundle.putString("URL", Api.LOGIN_PRIVACY);
                bundle.putString("TITLE", "示例网隐私政策");
                mStartActivity(MyWebAct.class, bundle);
                break;
            }
            case R.id.account_security_rl:
                if (!CommKey.checkLogin(getActivity())) {
                    mStartActivity(LoginAct.class, null);
                    return;
                }
                mStartActivity(AccountSecurityAct.class);//账户安全
                break;
        }
    }

    /**
     * Success is handled as a finished logout: CommKey removes the stored login data, the JMessage
     * session is ended and the screen closes.
     */
    @Override
    public void succeed(List data) {
        ToastUtil.showMessage(getAct(), "已退出");
        CommKey.delPStore(getAct());
         //登出
        JMessageClient.logout();
        finish();
    }

    @Override
    public void fail(String message) {
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void net_fail(int status) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isShow) {

    }
}
