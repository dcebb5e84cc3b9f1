/*
 * Shows one group-purchase order. init reads the int "id" extra and builds MyTrorderFrmItemP from
 * the bound OrderView, this activity and that id, and initPresenter returns that presenter. The
 * loading and display are left to the presenter and OrderView, so the callbacks here do nothing.
 */
package com.weldavio.ui.tr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.MyTrorderFrmItemP;
import com.weldavio.widget.OrderView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.util.List;

/**
 * 我的拼团订单
 */
public class MyTrOrderItemAct extends BaseFrgAct implements BaseView {

    @BindView(R.id.order_view)
    OrderView orderView;

    private MyTrorderFrmItemP orderP;
    private int id;

    @Override
    protected BasePresenter initPresenter() {
        return orderP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarTextColor.setLightStatusBar(getActivity(),true);
        // Bundle.getInt returns 0 when the "id" key is absent, and that 0 is then passed to the
        // presenter.
        id = getIntent().getExtras().getInt("id");//我的拼团id
        // orderView is read here, so view binding must have run before init.
        orderP = new MyTrorderFrmItemP(orderView, this, id);
        TitleBar bar = new TitleBar(this);
        bar.setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.tr_item))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back only closes this page; unlike the payment pages it does not open
                        // the order list.
                        MyTrOrderItemAct.this.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void viewClick(View view) {

    }


    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_group;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

}
