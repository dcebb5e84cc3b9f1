/*
 * Shows the account-security settings screen, made of a title bar whose back icon closes the
 * screen and four tappable rows. The rows open separate screens for changing the password, the
 * phone number or the name, or for logging out. All four rows register this activity as their
 * click listener, and $Click chooses the target screen by view id. On every resume the screen sets
 * the login flags on the application and on itself. It then rereads the stored "is_pawess" flag to
 * relabel the password row, so the label reflects a change made on a pushed screen once the user
 * comes back.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.UpdateNameAct;
import com.weldavio.ui.UpdatePhoneAct;
import com.weldavio.ui.UpdatePwdAct;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class AccountSecurityAct extends BaseAct {


    @BindView(R.id.setting_update_password)
    RelativeLayout settingUpdatePassword;
    @BindView(R.id.setting_update_phone)
    RelativeLayout settingUpdatePhone;
    @BindView(R.id.setting_name_setting)
    RelativeLayout settingNameSetting;
    @BindView(R.id.setting_logout)
    RelativeLayout settingLogout;
    @BindView(R.id.tv_pawss)
    TextView tvPawss;

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        onClickView();
    }

    /**
     * Registers this activity for all four rows; a row left out here gets no click handling from
     * this activity even though $Click has a case for it.
     */
    private void onClickView() {
        settingUpdatePassword.setOnClickListener(this);
        settingLogout.setOnClickListener(this);
        settingNameSetting.setOnClickListener(this);
        settingUpdatePhone.setOnClickListener(this);

    }

    //标题栏
    private void initTitle() {

        // Only the left icon closes the screen; the title and left text come from string
        // resources, and the centre title is drawn bold.
        new TitleBar(this).setLeftIco(R.mipmap.back).isCenterTitleBold(true).setTitleText(getString(R.string.account_security)).setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void $Click(View v) {
        // Each case matches one row registered in onClickView; any other id matches no case and
        // nothing happens.
        switch (v.getId()) {
            case R.id.setting_update_password:

                mStartActivity(UpdatePwdAct.class);
                break;
            case R.id.setting_update_phone:
                mStartActivity(UpdatePhoneAct.class);
                break;
            case R.id.setting_name_setting:
                mStartActivity(UpdateNameAct.class);
                break;
            case R.id.setting_logout:
                mStartActivity(LogoutAct.class);
                break;

        }
    }


    @Override
    protected BasePresenter initPresenter() {
        // This screen loads no data, so the presenter's lifecycle hooks and the view's result
        // callbacks below are left empty.
        return new BasePresenter() {
            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onCreate() {

            }
        };
    }

    @Override
    protected BaseView getView() {
        return new BaseView() {
            @Override
            public void succeed(List be) {

            }

            @Override
            public void fail(String errMsg) {

            }

            @Override
            public void net_fail(int color) {

            }
        };
    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not just on creation, so returning from UpdatePwdAct reapplies the
        // flags and refreshes the label.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initUI();
    }

    private void initUI() {
        // A missing key reads as false, so a user with no stored flag sees "设置密码" (set password);
        // true shows "修改密码" (change password).
        boolean is_pawess = PStoreUtils.getBoolean(getAct(), "is_pawess", false);
        if (is_pawess) {
            tvPawss.setText("修改密码");
        } else {
            tvPawss.setText("设置密码");
        }
    }
}
