/*
 * Binds SupplyInfoAct's annotated fields to views looked up by id in a source view and routes nine
 * clickable views to its onViewClicked. The constructor lets the superclass bind first, then fills
 * each field and attaches a DebouncingOnClickListener that forwards the clicked view. It keeps its
 * own reference to every clickable view so unbind can detach the listeners later. unbind clears
 * the activity's fields, detaches those listeners and then lets the superclass clear its part; it
 * can run only once.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SupplyInfoAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private SupplyInfoAct target;

  /**
   * These view references exist only so unbind can remove the click listeners. For
   * gp_home_search_ll, cancel, rl_back1 and fabu they are the only references, because the
   * activity has no field for those views.
   */
  private View viewBackground;

  private View viewTvIssue;

  private View viewRlBack;

  private View viewTvGoods;

  private View viewTvCloud;

  private View viewGpHomeSearch;

  private View viewCancel;

  private View viewRlBack1;

  private View viewFabu;

  @UiThread
  public SupplyInfoAct_ViewBinding(SupplyInfoAct target) {
    // Binds against the activity's decor view, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyInfoAct_ViewBinding(final SupplyInfoAct target, View source) {
    // The superclass binds the base activity's views before the fields below are filled.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'll_title_bar'", LinearLayout.class);
    target.gp_search_edit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gp_search_edit'", TextView.class);
    // background_v is kept as a plain View, so no cast is needed; the same lookup also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.background_v, "field 'background_v' and method 'onViewClicked'");
    target.background_v = view;
    viewBackground = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap does
    // not, for example, start IssueSupplyAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    viewTvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    viewTvGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Cloud, "field 'tvCloud' and method 'onViewClicked'");
    target.tvCloud = Utils.castView(view, R.id.tv_Cloud, "field 'tvCloud'", TextView.class);
    viewTvCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; the activity attaches its own behaviour to some of
    // them, such as the recycler and the search editor.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
    target.statusHeight = Utils.findRequiredView(source, R.id.status_height, "field 'statusHeight'");
    target.rl_vv = Utils.findRequiredViewAsType(source, R.id.rl_vv, "field 'rl_vv'", RelativeLayout.class);
    target.ll_fa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'll_fa'", LinearLayout.class);
    target.rl_ding = Utils.findRequiredViewAsType(source, R.id.rl_ding, "field 'rl_ding'", RelativeLayout.class);
    // These ids have no field in the activity; they are looked up only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.gp_home_search_ll, "method 'onViewClicked'");
    viewGpHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onViewClicked'");
    viewRlBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onViewClicked'");
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyInfoAct target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referring to views after unbinding.
    target.ll_title_bar = null;
    target.gp_search_edit = null;
    target.background_v = null;
    target.search_rl = null;
    target.search_ll = null;
    target.tvIssue = null;
    target.rlBack = null;
    target.tvGoods = null;
    target.tvCloud = null;
    target.mRecycler = null;
    target.http_error_is_gone_ll = null;
    target.search_edit = null;
    target.home_search_ll = null;
    target.statusHeight = null;
    target.rl_vv = null;
    target.ll_fa = null;
    target.rl_ding = null;

    // Each listener captures target, so it is detached before the reference to its view is
    // dropped.
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewTvIssue.setOnClickListener(null);
    viewTvIssue = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvGoods.setOnClickListener(null);
    viewTvGoods = null;
    viewTvCloud.setOnClickListener(null);
    viewTvCloud = null;
    viewGpHomeSearch.setOnClickListener(null);
    viewGpHomeSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRlBack1.setOnClickListener(null);
    viewRlBack1 = null;
    viewFabu.setOnClickListener(null);
    viewFabu = null;

    // The superclass is unbound last, once this class has cleared its own fields and listeners.
    super.unbind();
  }
}
