/*
 * Binds the cloud detail screen's views to the fields of a CloudDetailAct, and sends clicks on
 * nine of them to that activity's onViewClicked(View), after letting the base binding bind its own
 * part. The constructor looks each view up by id under one root view and casts it where the field
 * has a narrower type. It also keeps a second reference to every clickable view in a private
 * field. unbind reverses this: it nulls every activity field, detaches the nine listeners through
 * those kept references, and then calls the base unbind, so it can run only once per binding.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CloudDetailAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CloudDetailAct target;

  /**
   * Kept apart from target.rlBack so that unbind can still reach the view and detach its listener
   * after the activity field has been nulled; the other view fields below follow the same pattern.
   */
  private View viewRlBack;

  private View viewCancel;

  private View viewGpHomeSearchLl;

  private View viewBackgroundV;

  private View viewAllTvs;

  private View viewAccountTvs;

  private View viewDisposeTvs;

  private View viewLlScreen;

  private View viewLlTime;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, otherwise the required lookups throw.
   */
  @UiThread
  public CloudDetailAct_ViewBinding(CloudDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDetailAct_ViewBinding(final CloudDetailAct target, View source) {
    // Runs the base binding first, so the inherited fields are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field in the quoted description,
    // when the id is absent under source; findRequiredViewAsType and castView also throw when the
    // view has a different type.
    target.statusHeight = Utils.findRequiredView(source, R.id.status_height, "field 'statusHeight'");
    View view;
    // For each clickable view the found View is used three ways: cast into the activity field,
    // kept in a private field for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick; every handler here passes the clicked view, so onViewClicked
    // can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popStatusBarLine = Utils.findRequiredView(source, R.id.pop_status_bar_line, "field 'popStatusBarLine'");
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchDelIcon = Utils.findRequiredViewAsType(source, R.id.search_del_icon, "field 'searchDelIcon'", ImageView.class);
    target.homeSearchLl = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'homeSearchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dismissV = Utils.findRequiredView(source, R.id.dismiss_v, "field 'dismissV'");
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.gpSearchEdit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gpSearchEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gp_home_search_ll, "field 'gpHomeSearchLl' and method 'onViewClicked'");
    target.gpHomeSearchLl = Utils.castView(view, R.id.gp_home_search_ll, "field 'gpHomeSearchLl'", LinearLayout.class);
    viewGpHomeSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.rlDing = Utils.findRequiredViewAsType(source, R.id.rl_ding, "field 'rlDing'", RelativeLayout.class);
    target.errorTipsTv = Utils.findRequiredViewAsType(source, R.id.error_tips_tv, "field 'errorTipsTv'", TextView.class);
    target.noConnectRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_connect_refresh_tv, "field 'noConnectRefreshTv'", TextView.class);
    target.noConnectLl = Utils.findRequiredViewAsType(source, R.id.no_connect_ll, "field 'noConnectLl'", LinearLayout.class);
    // background_v is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.background_v, "field 'background_v' and method 'onViewClicked'");
    target.background_v = view;
    viewBackgroundV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tvs, "field 'allTvs' and method 'onViewClicked'");
    target.allTvs = Utils.castView(view, R.id.all_tvs, "field 'allTvs'", TextView.class);
    viewAllTvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_tvs, "field 'accountTvs' and method 'onViewClicked'");
    target.accountTvs = Utils.castView(view, R.id.account_tvs, "field 'accountTvs'", TextView.class);
    viewAccountTvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispose_tvs, "field 'disposeTvs' and method 'onViewClicked'");
    target.disposeTvs = Utils.castView(view, R.id.dispose_tvs, "field 'disposeTvs'", TextView.class);
    viewDisposeTvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain lookups from here on bind display-only views; none of them gets a listener in this
    // binding.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cloudExpendTv = Utils.findRequiredViewAsType(source, R.id.cloud_expend_tv, "field 'cloudExpendTv'", TextView.class);
    target.walletShouTv = Utils.findRequiredViewAsType(source, R.id.wallet_shou_tv, "field 'walletShouTv'", TextView.class);
    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", RecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'll_screen' and method 'onViewClicked'");
    target.ll_screen = Utils.castView(view, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    viewLlScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudDetailAct target = this.target;
    // Guards against a second call: target is nulled just below, so a repeated unbind fails fast
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops the activity's references into the view tree, so a
    // destroyed layout is not kept alive through them.
    target.statusHeight = null;
    target.rlBack = null;
    target.popStatusBarLine = null;
    target.searchEdit = null;
    target.searchDelIcon = null;
    target.homeSearchLl = null;
    target.cancel = null;
    target.dismissV = null;
    target.searchLl = null;
    target.gpSearchEdit = null;
    target.gpHomeSearchLl = null;
    target.searchRl = null;
    target.rlDing = null;
    target.errorTipsTv = null;
    target.noConnectRefreshTv = null;
    target.noConnectLl = null;
    target.background_v = null;
    target.allTvs = null;
    target.accountTvs = null;
    target.disposeTvs = null;
    target.tvScreen = null;
    target.tvTime = null;
    target.cloudExpendTv = null;
    target.walletShouTv = null;
    target.xRecycler = null;
    target.llPonNo = null;
    target.ll_screen = null;
    target.ll_time = null;
    target.srl = null;
    target.ivs = null;

    // Listeners are removed before the kept references are dropped; each anonymous listener
    // captures the activity, so a listener left on a view would keep the activity reachable from
    // that view.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewGpHomeSearchLl.setOnClickListener(null);
    viewGpHomeSearchLl = null;
    viewBackgroundV.setOnClickListener(null);
    viewBackgroundV = null;
    viewAllTvs.setOnClickListener(null);
    viewAllTvs = null;
    viewAccountTvs.setOnClickListener(null);
    viewAccountTvs = null;
    viewDisposeTvs.setOnClickListener(null);
    viewDisposeTvs = null;
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
