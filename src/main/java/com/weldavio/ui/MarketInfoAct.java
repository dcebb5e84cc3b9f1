/*
 * Shows three market tables, ocean price, electricity inventory and port inventory, each in its
 * own vertical RecyclerView with a MarketAda adapter. MarketInfoP is created in init and delivers
 * each table through a separate callback: oceanPrice, electricityInventory, and succeed for port
 * inventory. Each of these callbacks clears the error state, replaces the activity's list field
 * with the received list, and pushes it into the matching adapter. After a lost connection,
 * setNoConnectRefresh asks the presenter for all market data again.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.MarketAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.MarketDataBean;
import com.weldavio.ui.p.MarketInfoP;
import com.weldavio.ui.v.MarketInfoV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MarketInfoAct extends BaseAct implements MarketInfoV {

  @BindView(R.id.x_recycler_ocean_price)
  RecyclerView x_recycler_ocean_price;
  @BindView(R.id.x_recycler_electricity_inventory)
  RecyclerView x_recycler_electricity_inventory;
  @BindView(R.id.x_recycler_port_inventory)
  RecyclerView x_recycler_port_inventory;

  private MarketInfoP infoP;
  /**
   * All three use the same adapter class; only the list and the third constructor argument (0, 1
   * or 2) differ.
   */
  private MarketAda oceanPriceAda,electricityInventoryAda,portInventoryAda;
  private List<MarketDataBean> oceanPriceList = new ArrayList<>();
  private List<MarketDataBean> electricityInventoryList = new ArrayList<>();
  private List<MarketDataBean> portInventoryList = new ArrayList<>();

  private int tab_navigation_line_color = R.color.bg_x;

  @Override
  protected int getLayout() {
    return R.layout.act_market_info;
  }

  @Override
  protected BasePresenter initPresenter() {
    return infoP;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    infoP=new MarketInfoP(getAct());

    initTitle();
    initRecycler();
  }

  private void initRecycler() {
    // Each RecyclerView gets its own LayoutManager because one LayoutManager cannot be attached to
    // two RecyclerViews.
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(OrientationHelper.VERTICAL);
    x_recycler_ocean_price.setLayoutManager(manager);
    x_recycler_ocean_price.addItemDecoration(
            new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1,
                    tab_navigation_line_color));

    LinearLayoutManager electricityManager = new LinearLayoutManager(getActivity());
    electricityManager.setOrientation(OrientationHelper.VERTICAL);
    x_recycler_electricity_inventory.setLayoutManager(electricityManager);
    x_recycler_electricity_inventory.addItemDecoration(
            new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1,
                    tab_navigation_line_color));
    LinearLayoutManager portManager = new LinearLayoutManager(getActivity());
    portManager.setOrientation(OrientationHelper.VERTICAL);
    x_recycler_port_inventory.setLayoutManager(portManager);
    x_recycler_port_inventory.addItemDecoration(
            new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1,
                    tab_navigation_line_color));

    // Adapters start on the empty lists and are rebound to the presenter's lists as each callback
    // arrives.
    oceanPriceAda=new MarketAda(getApplicationContext(),oceanPriceList,0);
    x_recycler_ocean_price.setAdapter(oceanPriceAda);

    electricityInventoryAda=new MarketAda(getApplicationContext(),electricityInventoryList,1);
    x_recycler_electricity_inventory.setAdapter(electricityInventoryAda);

    portInventoryAda=new MarketAda(getApplicationContext(),portInventoryList,2);
    x_recycler_port_inventory.setAdapter(portInventoryAda);

  }

  @Override
  public void setNoConnectRefresh() {
    // Retries through the same presenter call that feeds all three callbacks.
    infoP.getMarketInfo();
  }

  private void initTitle() {
    new TitleBar(this)
            .setLeftIco(R.mipmap.back)
            .setTitleTextLeft(getString(R.string.back))
            .setTitleText(getString(R.string.market))
            .isCenterTitleBold(true)
            .setLeftIcoListening(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                    finish();
              }
            });
  }

  @Override
  public void $Click(View v) {

  }


  @Override
  public void fail(String e) {
    // A reported failure turns the no-connection state off and shows the message; the tables keep
    // their current rows.
    ErrorConnect(false);
    showMsg(e);
  }

  @Override
  public void net_fail(int e) {
    // Only a network failure switches the no-connection state on.
    ErrorConnect(true);
  }

  @Override
  public void succeed(List data) {
    ErrorConnect(false);
   // The field now points at the presenter's list; the empty list created at construction is no
   // longer used.
   portInventoryList=data;
    if (portInventoryAda != null) {
      portInventoryAda.setList(portInventoryList);
      portInventoryAda.notifyDataSetChanged();
    }
  }

  @Override
  public void oceanPrice(List data) {
    ErrorConnect(false);
    oceanPriceList=data;
    if (oceanPriceAda != null) {
      oceanPriceAda.setList(oceanPriceList);
      oceanPriceAda.notifyDataSetChanged();
    }
  }

  @Override
  public void electricityInventory(List data) {
    ErrorConnect(false);
    electricityInventoryList=data;
    if (electricityInventoryAda != null) {
      electricityInventoryAda.setList(electricityInventoryList);
      electricityInventoryAda.notifyDataSetChanged();
    }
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
  public void setNo_connect(boolean no_connect) {

  }
}
