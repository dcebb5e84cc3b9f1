/*
 * Hosts an OrderView whose presenter OrderP drives the order list, passing the "type" extra to
 * OrderP when the intent has extras. The title bar's search icon opens a SearchDialog, and the
 * text entered there is posted on EventBus under the "order_goods" tag. The activity registers
 * with EventBus in init and unregisters in onDestroy. Its BaseView callbacks are empty.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.OrderP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.OrderView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MyOrderAct extends BaseFrgAct implements BaseView {

  @BindView(R.id.order_view)
  OrderView orderView;

  private OrderP orderP;

  private int type;

  @Override
  protected int getLayout() {
    return R.layout.act_order;
  }

  @Override
  protected BasePresenter initPresenter() {
    return orderP;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Registration here is paired with unregister in onDestroy; both run once per activity
    // instance.
    EventBus.getDefault().register(this);
    setSwipeBackEnable(true);
    StatusBarTextColor.setLightStatusBar(getActivity(), true);
    if (getIntent().getExtras() != null) {
      // getInt returns 0 if the extras lack a "type" key.
      type = getIntent().getExtras().getInt("type");
      orderP = new OrderP(orderView, this, type);
    } else {
      orderP = new OrderP(orderView, this);
    }
    new TitleBar(this).setLeftIco(R.mipmap.back)
        .setTitleText(getString(R.string.mall_orders))
        .setRightIco(R.mipmap.search_icon)
        .setTitleTextLeft(getString(R.string.back))
        .setRightIcoListening(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The search text goes out as an EventBus post rather than to OrderP directly, so any
            // subscriber to "order_goods" receives it.
            new SearchDialog(getActivity(), new GeneralV<String>() {
              @Override
              public void backData(String data) {
                EventBus.getDefault().post(data, "order_goods");
              }
            }).setHint("请输入订单号或收货地");
          }
        })
        .setLeftIcoListening(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering after super.onDestroy still removes this activity from the default bus.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void viewClick(View view) {

  }

  @Override
  public void succeed(List data) {

  }

  @Override
  public void fail(String e) {

  }

  @Override
  public void net_fail(int e) {

  }

  @Override
  protected Activity getAct() {
    return this;
  }

  @Override
  protected BaseView getV() {
    return this;
  }
}
