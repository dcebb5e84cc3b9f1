/*
 * Hosts the cloud order list: the layout's OrderView is handed to a MineCloudP presenter, together
 * with an integer "type" when the launching intent has extras. The title bar's search icon opens a
 * SearchDialog. The text it returns is posted on the default EventBus under the tag "order_gp"
 * instead of being passed to the presenter directly. The activity registers with EventBus in init
 * and unregisters in onDestroy, so the two calls must stay paired.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.MineCloudP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.OrderView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我的 -> 云购单
 */
public class MineCloudAct extends BaseFrgAct implements BaseView{
    @BindView(R.id.order_view)
    OrderView orderView;

    private MineCloudP orderP;
    /**
     * Value of the "type" extra; stays 0 when the intent has no extras.
     */
    private int type;

    @Override
    protected BasePresenter initPresenter() {
        return orderP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setSwipeBackEnable(true);
        StatusBarTextColor.setLightStatusBar(getActivity(), true);
        // When extras are present, getInt returns 0 if "type" itself is missing, and the
        // three-argument presenter constructor is used; without extras the two-argument one is
        // used.
        if(getIntent().getExtras() != null){
            type = getIntent().getExtras().getInt("type");
            orderP = new MineCloudP(orderView, this, type);
        }else{
            orderP = new MineCloudP(orderView, this);
        }
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.cloud_order))
                .setRightIco(R.mipmap.search_icon)
                .setTitleTextLeft(getString(R.string.back))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SearchDialog(MineCloudAct.this.getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String data) {
                                // The search text goes out as an event tagged "order_gp"; any
                                // subscriber registered for that tag receives it.
                                EventBus.getDefault().post(data, "order_gp");
                            }
                        })
                                .setHint("请输入订单号或收货地");
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_cloud;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public void net_fail(int s) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void viewClick(View v) {

    }
}
