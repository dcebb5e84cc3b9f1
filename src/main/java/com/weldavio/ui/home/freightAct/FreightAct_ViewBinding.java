/*
 * Binds FreightAct's views from its inflated layout by id through Butter Knife helpers, storing
 * each one in a field on the activity and routing clicks on eight of them to the activity's single
 * onViewClicked(View) handler. The constructor runs the base binding first and then looks up every
 * required view, so a missing id or a wrong view type fails when the binding is created.
 * References to the clickable views are kept so that unbind can detach their listeners. unbind may
 * run only once: it clears the activity's fields, removes the listeners, and then lets the base
 * class release its own bindings.
 */
package com.weldavio.ui.home.freightAct;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class FreightAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private FreightAct target;

  /**
   * Each ...View field keeps the raw clickable view so unbind can remove its listener after the
   * activity's typed field has been nulled.
   */
  private View rlBackView;

  private View tvFreightAutomobileView;

  private View tvFreightTransView;

  private View rlQiView;

  private View rlZhongView;

  private View rlTransLieView;

  private View rlQiTransView;

  private View rlZhongTransView;

  @UiThread
  public FreightAct_ViewBinding(FreightAct target) {
    // Convenience form for an activity: it binds against the window's decor view, so every id is
    // searched within the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightAct_ViewBinding(final FreightAct target, View source) {
    // The base binding runs first, so fields declared on the shared base activity are set before
    // this class's fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the typed field,
    // remembered for unbind, and given a listener.
    View view;
    // findRequiredView throws if the id is not in source. findRequiredViewAsType also throws if
    // the view is not of the given class. The quoted text only names the field in that error
    // message.
    target.statusHeight = Utils.findRequiredView(source, R.id.status_height, "field 'statusHeight'");
    target.freightRecycler = Utils.findRequiredViewAsType(source, R.id.freight_recycler, "field 'freightRecycler'", XRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debounced listener drops a rapid repeat click. Each accepted click passes the clicked view
    // to onViewClicked, which must tell the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_automobile, "field 'tvFreightAutomobile' and method 'onViewClicked'");
    target.tvFreightAutomobile = Utils.castView(view, R.id.tv_freight_automobile, "field 'tvFreightAutomobile'", TextView.class);
    tvFreightAutomobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_trans, "field 'tvFreightTrans' and method 'onViewClicked'");
    target.tvFreightTrans = Utils.castView(view, R.id.tv_freight_trans, "field 'tvFreightTrans'", TextView.class);
    tvFreightTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the layout id it is bound to, so renaming either one needs the
    // other checked.
    target.httpErrorIsGoneLl = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'httpErrorIsGoneLl'", LinearLayout.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tvQi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qi, "field 'rlQi' and method 'onViewClicked'");
    target.rlQi = Utils.castView(view, R.id.rl_qi, "field 'rlQi'", RelativeLayout.class);
    rlQiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tvZhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhong, "field 'rlZhong' and method 'onViewClicked'");
    target.rlZhong = Utils.castView(view, R.id.rl_zhong, "field 'rlZhong'", RelativeLayout.class);
    rlZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only through findRequiredViewAsType, such as these, get no click listener from
    // this binding.
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", FrameLayout.class);
    target.rlAutomobile = Utils.findRequiredViewAsType(source, R.id.rl_automobile, "field 'rlAutomobile'", RelativeLayout.class);
    target.tvLieTrans = Utils.findRequiredViewAsType(source, R.id.tv_lie_trans, "field 'tvLieTrans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trans_lie, "field 'rlTransLie' and method 'onViewClicked'");
    target.rlTransLie = Utils.castView(view, R.id.rl_trans_lie, "field 'rlTransLie'", RelativeLayout.class);
    rlTransLieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQiTrans = Utils.findRequiredViewAsType(source, R.id.tv_qi_trans, "field 'tvQiTrans'", TextView.class);
    target.tvZhongTrans = Utils.findRequiredViewAsType(source, R.id.tv_zhong_trans, "field 'tvZhongTrans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qi_trans, "field 'rlQiTrans' and method 'onViewClicked'");
    target.rlQiTrans = Utils.castView(view, R.id.rl_qi_trans, "field 'rlQiTrans'", RelativeLayout.class);
    rlQiTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhong_trans, "field 'rlZhongTrans' and method 'onViewClicked'");
    target.rlZhongTrans = Utils.castView(view, R.id.rl_zhong_trans, "field 'rlZhongTrans'", RelativeLayout.class);
    rlZhongTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These image views are bound for the activity's use only; none of them is given a listener
    // here.
    target.llTrans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'llTrans'", LinearLayout.class);
    target.ivQi = Utils.findRequiredViewAsType(source, R.id.iv_qi, "field 'ivQi'", ImageView.class);
    target.ivZhong = Utils.findRequiredViewAsType(source, R.id.iv_zhong, "field 'ivZhong'", ImageView.class);
    target.ivLieTrans = Utils.findRequiredViewAsType(source, R.id.iv_lie_trans, "field 'ivLieTrans'", ImageView.class);
    target.ivQiTrans = Utils.findRequiredViewAsType(source, R.id.iv_qi_trans, "field 'ivQiTrans'", ImageView.class);
    target.ivZhongTrans = Utils.findRequiredViewAsType(source, R.id.iv_zhong_trans, "field 'ivZhongTrans'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be nulled before the rest of the
    // teardown. A second call then finds null and throws.
    FreightAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled so it no longer holds views of the torn-down
    // hierarchy.
    target.statusHeight = null;
    target.freightRecycler = null;
    target.refresh = null;
    target.rlBack = null;
    target.tvFreightAutomobile = null;
    target.tvFreightTrans = null;
    target.httpErrorIsGoneLl = null;
    target.tvQi = null;
    target.rlQi = null;
    target.tvZhong = null;
    target.rlZhong = null;
    target.connectFl = null;
    target.rlAutomobile = null;
    target.tvLieTrans = null;
    target.rlTransLie = null;
    target.tvQiTrans = null;
    target.tvZhongTrans = null;
    target.rlQiTrans = null;
    target.rlZhongTrans = null;
    target.llTrans = null;
    target.ivQi = null;
    target.ivZhong = null;
    target.ivLieTrans = null;
    target.ivQiTrans = null;
    target.ivZhongTrans = null;

    // Listener removal goes through the stored views, not the activity fields, which were nulled
    // just above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvFreightAutomobileView.setOnClickListener(null);
    tvFreightAutomobileView = null;
    tvFreightTransView.setOnClickListener(null);
    tvFreightTransView = null;
    rlQiView.setOnClickListener(null);
    rlQiView = null;
    rlZhongView.setOnClickListener(null);
    rlZhongView = null;
    rlTransLieView.setOnClickListener(null);
    rlTransLieView = null;
    rlQiTransView.setOnClickListener(null);
    rlQiTransView = null;
    rlZhongTransView.setOnClickListener(null);
    rlZhongTransView = null;

    // The base class's unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
