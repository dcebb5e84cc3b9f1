/*
 * Shows a confirmation screen whose only control is a title bar with a back icon that closes it.
 * It sends no requests, so the list callbacks, $Click and setNoConnectRefresh have empty bodies.
 * initPresenter returns an anonymous presenter whose onCreate and onSaveInstanceState do nothing.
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

/**
 * @名称： 提交成功
 */
public class SubmitSucceedAcT extends BaseAct implements BaseView {

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_sub_succeed;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title bar is the only setup this screen needs.
        initTile();

    }

    private void initTile() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.submit_succeed))
                .setLeftIcoListening(new View.OnClickListener() {      //关闭
                    @Override
                    public void onClick(View v) {
                        // Only closes this screen; no result is passed back to the caller.
                        finish();
                    }
                });
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns a new no-op presenter on each call, since the screen has no data to load and no
        // state to save.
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
    public void succeed(List result) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }

    /**
     * Empty because no view is given this activity as its click listener.
     */
    @Override
    public void $Click(View v) {
    }

    @Override
    public void setNo_connect(boolean flag) {

    }

}
