/*
 * Butter Knife binding for the customer-service chat activity. The constructor looks up each view
 * by id, stores it in the activity's fields and gives the send, back and agent views debounced
 * click listeners that all call onViewClicked. unbind clears those fields and listeners and then
 * lets the base class unbind its own.
 */
package com.weldavio.ui.customer_service;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class IntellCustomerAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind reads null as a sign it was already called.
   */
  private IntellCustomerAct target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View tvSendView;
  private View ivBackView;
  private View tvArtificialView;

  @UiThread
  public IntellCustomerAct_ViewBinding(IntellCustomerAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntellCustomerAct_ViewBinding(final IntellCustomerAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method from
    // this string.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops a second click that arrives before the reset it posts to the
    // main thread after the first has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artificial, "field 'tvArtificial' and method 'onViewClicked'");
    target.tvArtificial = Utils.castView(view, R.id.tv_artificial, "field 'tvArtificial'", TextView.class);
    tvArtificialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status bar line needs no cast, so it is bound as a plain View.
    target.status_bar_line = Utils.findRequiredView(source, R.id.status_height, "field 'status_bar_line'");
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.etDialog = Utils.findRequiredViewAsType(source, R.id.et_dialog, "field 'etDialog'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntellCustomerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.rlInput = null;
    target.ivBack = null;
    target.tvArtificial = null;
    target.status_bar_line = null;
    target.rlv = null;
    target.etDialog = null;
    target.refresh = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvArtificialView.setOnClickListener(null);
    tvArtificialView = null;

    super.unbind();
  }
}
