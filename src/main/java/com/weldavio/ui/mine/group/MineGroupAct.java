/*
 * Runs the group-orders screen: a bound OrderView, a title bar with back and search icons, and a
 * MineGroupP presenter that init builds from the optional "type" intent extra. The search icon
 * opens a SearchDialog, and the text the user enters is posted on the EventBus under the tag
 * "order_gp". MineGroupFrg's subscriber on that tag picks it up and reloads its list. The activity
 * registers with the EventBus in init and unregisters in onDestroy, so the two calls must stay
 * paired. The BaseView callbacks are left empty.
 */
package com.weldavio.ui.mine.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.MineGroupP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.OrderView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MineGroupAct extends BaseFrgAct implements BaseView {

    private int type;

    @BindView(R.id.order_view)
    OrderView orderView;

    private MineGroupP orderP;

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever orderP holds when called; init is the only place that assigns it.
        return orderP;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setSwipeBackEnable(true);
        StatusBarTextColor.setLightStatusBar(getActivity(), true);
        // Bundle.getInt gives 0 when the key is absent, so extras without "type" still yield type
        // 0.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            orderP = new MineGroupP(orderView,this,type);
        } else {
            orderP = new MineGroupP(orderView,this);
        }
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.group_orders))
                .setRightIco(R.mipmap.search_icon)
                .setTitleTextLeft(getString(R.string.back))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SearchDialog(getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String data) {
                                // The tag must match the @Subscriber tag in MineGroupFrg, or the
                                // search text is dropped.
                                EventBus.getDefault().post(data, "order_gp");
                            }
                        }).setHint("请输入订单号或收货地");

                    }
                }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the EventBus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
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
    public void net_fail(int tag) {
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_group;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }
}
