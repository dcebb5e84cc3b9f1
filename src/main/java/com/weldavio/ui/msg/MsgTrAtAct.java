/*
 * Shows an OrderView under a spacer sized to the status bar, with swipe-back enabled and dark
 * status-bar text. The back icon and viewClick both finish the activity, and fail shows the
 * message as a toast. init registers with the simple EventBus, and onDestroy unregisters it. init
 * creates MsgTrAtP with the OrderView and this activity as its view. initPresenter returns
 * whatever msgTrAtP holds when it is called, and that field is assigned only in init.
 */
package com.weldavio.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.MsgTrAtP;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.OrderView;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MsgTrAtAct extends BaseFrgAct implements BaseView {
    private MsgTrAtP msgTrAtP;
    @BindView(R.id.order_view)
    OrderView orderView;
    @BindView(R.id.iv_left_icon)
    ImageView iv_left_icon;
    @BindView(R.id.line_height_t)
    View line_height_t;


    @Override
    protected BasePresenter initPresenter() {
        return msgTrAtP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //注册eventbus
        EventBus.getDefault().register(this);
        this.setSwipeBackEnable(true);
        //状态栏文字黑色字体
        StatusBarTextColor.setLightStatusBar(getActivity(), true);
        // The cast needs line_height_t's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line_height_t.getLayoutParams();
        params.height = StatusBarCompatUtils.getStatusBarHeight(getAct());
        line_height_t.setLayoutParams(params);
        msgTrAtP = new MsgTrAtP(orderView, this);
        // A method reference, so a tap on the back icon runs viewClick and finishes the activity.
        iv_left_icon.setOnClickListener(this::viewClick);
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void succeed(List t) {
    }

    @Override
    public void viewClick(View v) {
        getAct().finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }


    @Override
    protected void onDestroy() {
        // Unregistering in onDestroy pairs with the registration in init and stops event delivery
        // to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_at_tr;
    }

    @Override
    protected BaseView getV() {
        return this;
    }
}
