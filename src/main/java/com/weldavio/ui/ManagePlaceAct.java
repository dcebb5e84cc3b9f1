/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets them add, edit or
 * delete one, make one the default, or pick one to hand back to the caller. The presenter
 * ManagePlaceActP fetches or changes addresses, and its results come back through the ManagePlaceV
 * callbacks succeed, fail, net_fail and delSucceed. The list-ending callbacks stop the refresh
 * indicator. The places list is shared with the adapter, refilled on each accepted load, and its
 * size caps new addresses at eight. The "type" extra read at launch decides whether picking an
 * address closes the screen with it as the result.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ItemClickListenerStrBool;
import com.weldavio.adapter.ManagePlaceAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.ManagePlaceActP;
import com.weldavio.ui.v.ManagePlaceV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the adapter's click listener, so row taps and presenter
 * results both land in this class.
 */
public class ManagePlaceAct extends BaseAct implements ManagePlaceV,
    ItemClickListenerStrBool {

  @BindView(R.id.x_recycler)
  XRecyclerView mRecycler;
  @BindView(R.id.bottom_title_tv)
  TextView bottom_title_tv;
  @BindView(R.id.http_error_is_gone_ll)
  LinearLayout http_error_is_gone_ll;

  private ManagePlaceAda mAdapter;
  /**
   * Same list instance given to the adapter at construction; its size is what the add button
   * checks against the limit of eight.
   */
  private List<PlaceBean> places = new ArrayList<>();

  private MyDialog myDialog;
  private ManagePlaceActP placeActP;
  private int tab_navigation_line_color = R.color.bg_x;
  /**
   * Stays -1 when no "type" extra arrives; only 1 or 2 make selectPlace return an address and
   * finish, and any other value leaves the screen open.
   */
  private int selectOrManage = -1;

  @Override
  protected int getLayout() {
    return R.layout.act_manage_place;
  }

  @Override
  protected BasePresenter initPresenter() {
    return placeActP;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Created before anything else because the refresh listener, onResume and every row action
    // call through placeActP.
    placeActP = new ManagePlaceActP(getAct());
    initTitle();
    initRecycler();
    initData();
  }

  @Override
  public void setNoConnectRefresh() {
    getNetPlace();
  }

  private void initData() {
    bottom_title_tv.setOnClickListener(this);
  }

  private void initRecycler() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(OrientationHelper.VERTICAL);
    bottom_title_tv.setText("新增收货地址");
    mRecycler.setLayoutManager(manager);
    mRecycler.setRefreshProgressStyle(22);
    mRecycler.setLoadingMoreProgressStyle(7);
    mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
    mRecycler.setPullRefreshEnabled(true);
    // Only pull-to-refresh is used; onLoadMore does nothing, so every reload goes through
    // getNetPlace and replaces the whole list.
    mRecycler.setLoadingMoreEnabled(false);
    mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    mRecycler.getDefaultFootView().setLoadingHint("正在加载");
    mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
    mRecycler.addItemDecoration(
        new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7,
            tab_navigation_line_color));
    mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        getNetPlace();
      }

      @Override
      public void onLoadMore() {

      }
    });
    // The adapter is also given this activity as its ManagePlaceV, which is how selectPlace and
    // updatePlace are reached from a row.
    mAdapter = new ManagePlaceAda(getAct(), places);
    mAdapter.setClickListenerStr(this);
    mAdapter.setManagePlaceV(this);
    mRecycler.setAdapter(mAdapter);
  }

  private void getNetPlace() {
    placeActP.getPlace();
  }

  private void initTitle() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getInt falls back to -1 when the bundle has no "type" key.
      selectOrManage = bundle.getInt("type", -1);
    }
    new TitleBar(this).setTitleTextLeft(getString(R.string.back))
        .setLeftIco(R.mipmap.back)
        .isCenterTitleBold(true)
        .setTitleText(getString(R.string.address_manage))
        .setLeftIcoListening(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }

  @Override
  public void $Click(View v) {
    switch (v.getId()) {
      case R.id.bottom_title_tv:
        // With eight addresses loaded, a toast is shown and AddPlaceAct is not opened; with seven
        // it opens.
        if (places.size() >= 8) {
          ToastUtil.showMessage(getAct(), "添加地址8个为上限");
          return;
        }
        mStartActivity(AddPlaceAct.class);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads when CommKey.checkLogin passes, or otherwise when isIsnoLoget() is false; it skips
    // loading only when the check fails and that flag is set.
    if (CommKey.checkLogin(getAct())) {
      getNetPlace();
    } else if (!isIsnoLoget()) {
      getNetPlace();
    }
  }

  @Override
  public void succeed(List data) {
    // While the stored "is_succeed" flag is true, the new data is ignored: the old list stays and
    // only the refresh indicators are stopped.
    if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
      mRecycler.refreshComplete();
      mRecycler.loadMoreComplete();
      return;
    }
    // Records a successful load in the application-wide flag and in this screen's flag, then
    // clears any error display.
    MyApplication.setIsNoLogin(true);
    setIsnoLoget(true);
    ErrorConnect(false);
    LogUtils.e("SysMsgAct", "成功");
    places.clear();
    // Each element is cast to PlaceBean, so an element of another type throws ClassCastException
    // here.
    for (int i = 0; i < data.size(); i++) {
      PlaceBean p = (PlaceBean) data.get(i);
      places.add(p);
    }
    // An empty result shows the http_error_is_gone_ll panel; any address hides it again.
    if (data.isEmpty()) {
      http_error_is_gone_ll.setVisibility(View.VISIBLE);
    } else {
      http_error_is_gone_ll.setVisibility(View.GONE);
    }
    mRecycler.refreshComplete();
    mRecycler.loadMoreComplete();
    if (mAdapter != null) {
      mAdapter.setList(places);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void fail(String e) {
    // A reported failure keeps the no-connection state off (false) and shows the message, unlike
    // net_fail.
    ErrorConnect(false);
    showMsg(e);
    mRecycler.refreshComplete();
    mRecycler.loadMoreComplete();
  }

  @Override
  public void net_fail(int e) {
    // Passing true switches on the no-connection state; no message is shown and the current list
    // is kept.
    ErrorConnect(true);
    mRecycler.refreshComplete();
    mRecycler.loadMoreComplete();
  }

  /**
   * placeId is the address key handed to the presenter. isTop marks the entry that is already top.
   */
  @Override
  public void onItemClick(View view, final String placeId, boolean isTop) {
    switch (view.getId()) {
      case R.id.res_default_tv:
      case R.id.res_default_img:
        // Tapping the entry that is already top sends no request.
        if (!isTop) {
          placeActP.putTop(placeId);
        }
        break;
      case R.id.res_delete_btn:
        // Deletion waits for the dialog's OK; placeId is final so the listener can capture it, and
        // both buttons dismiss the dialog.
        myDialog = new MyDialog(getAct()).setTitleText("您确定要删除此地址信息吗？")
            .setOkListening(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                placeActP.delPlace(placeId);
                myDialog.dismissDialog();
              }
            })
            .setCancelListening(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                myDialog.dismissDialog();
              }
            })
            .setCanceled(true);

        myDialog.showDialog();
        break;
    }
  }

  private void resultPlace(PlaceBean p) {
    Intent i = new Intent();
    i.putExtra("place", p);
    setResult(RESULT_OK, i);
    finish();
  }

  @Override
  public void delSucceed(String e) {
    Toast.makeText(getAct(), e, Toast.LENGTH_SHORT).show();
    // Reloads after a delete so the list and its count for the eight-address limit match the
    // server.
    getNetPlace();
  }

  @Override
  public void selectPlace(PlaceBean p) {
    // Only types 1 and 2 return the picked address, both as the "place" extra with RESULT_OK.
    if (selectOrManage == 1) {
      resultPlace(p);
    } else if (selectOrManage == 2) {
      resultPlaces(p);
    }
  }

  private void resultPlaces(PlaceBean p) {
    Intent i = new Intent();
    i.putExtra("place", p);
    setResult(RESULT_OK, i);
    finish();
  }

  @Override
  public void updatePlace(PlaceBean bean) {
    // Editing reuses AddPlaceAct, passing the bean under "address"; adding passes no bundle.
    Bundle bundle = new Bundle();
    bundle.putSerializable("address", bean);
    mStartActivity(AddPlaceAct.class,bundle);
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

  @Override
  public void putSucceed(String status) {
  }
}
