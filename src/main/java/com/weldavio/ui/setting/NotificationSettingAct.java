/*
 * Notification settings screen with five SwitchViews. initFirst creates the presenter, the title
 * and listeners are set next, and initData runs last. $Click has only a default branch, initData
 * is empty, and no presenter method is called here. So a tap does only what SwitchView does
 * itself.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.NotificationSettingP;
import com.weldavio.widget.SwitchView;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class NotificationSettingAct extends BaseAct implements BaseView {

    @BindView(R.id.receive_letter_sw)  SwitchView         receive_letter_sw;
    @BindView(R.id.like_sw)            SwitchView         like_sw;
    @BindView(R.id.comment_sw)         SwitchView         comment_sw;
    @BindView(R.id.at_sw)              SwitchView         at_sw;
    @BindView(R.id.letter_msg_sw)      SwitchView         letter_msg_sw;
    private NotificationSettingP settingP;

    @Override
    protected BasePresenter initPresenter() {
        // This returns settingP as it is at call time. The field is set in initFirst.
        return settingP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initFirst runs first so the presenter exists before the UI is set up.
        initFirst();
        initTitle();
        initUi();
        initData();
    }
    /**初始化前准备**/
    private void initFirst() {
        settingP = new NotificationSettingP(getAct());//初始化p
    }
    /**初始化ui**/
    private void initUi() {
        initClick();

    }
    /**初始化监听**/
    private void initClick() {
        // Every switch routes its clicks to this activity's $Click.
        receive_letter_sw.setOnClickListener(this);
        like_sw.setOnClickListener(this);
        comment_sw.setOnClickListener(this);
        at_sw.setOnClickListener(this);
        letter_msg_sw.setOnClickListener(this);
    }
    /**初始化title**/
    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)//返回按钮
                .isCenterTitleBold(true)//设置居中标题是否粗体
                .setTitleText(getString(R.string.notification_set))//居中标题
                .setTitleTextLeft(getString(R.string.back))//返回按钮文字
                .setLeftIcoListening(view -> finish());
    }
    @Override
    public void $Click(View v) {
        // Every id falls into default, so no tap changes any setting from here.
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initData() {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_notification_setting;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * The BaseView callbacks are empty, so presenter results and connection changes have no effect
     * on the screen.
     */
    @Override
    public void succeed(List list) {

    }

    @Override
    public void net_fail(int type) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isNO_Connect) {

    }
}
