/*
 * Shows the order-process page, which is its layout plus a title bar whose back icon closes the
 * activity. The presenter does nothing, and every BaseView callback is empty, so the screen never
 * loads data or reacts to results.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class OrderProcessAct extends BaseAct implements BaseView {

    @Override
    protected BasePresenter initPresenter() {
        // The anonymous presenter leaves both lifecycle hooks empty, so the base class always gets
        // a non-null presenter that has no effect.
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The builder calls are chained on one TitleBar; the back icon's listener only finishes
        // the activity, with no result returned.
        new TitleBar(getAct()).setLeftIco(R.mipmap.back).setTitleTextLeft("返回").setTitleText("下单流程").isCenterTitleBold(true).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_order_process;
    }

    @Override
    public void setNo_connect(boolean blean) {

    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void fail(String text) {

    }

    @Override
    public void net_fail(int ResultCode) {

    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
