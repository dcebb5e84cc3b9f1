/*
 * Binds CloudRefundAct's seven view fields under one root view and wires the submit view to
 * onViewClicked(), after the base binding has bound its own part. unbind clears them, then the
 * base binding, and can be called only once.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CloudRefundAct_ViewBinding extends BaseAct_ViewBinding {
  private CloudRefundAct target;

  /**
   * Second reference to the submit view, so that unbind can remove its listener after
   * target.sumbetTv has been nulled.
   */
  private View viewSumbetTv;

  @UiThread
  public CloudRefundAct_ViewBinding(CloudRefundAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudRefundAct_ViewBinding(final CloudRefundAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sumbet_tv, "field 'sumbetTv' and method 'onViewClicked'");
    target.sumbetTv = Utils.castView(view, R.id.sumbet_tv, "field 'sumbetTv'", TextView.class);
    viewSumbetTv = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then calls the activity's submit handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.wayTv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'wayTv'", TextView.class);
    target.yuanTv = Utils.findRequiredViewAsType(source, R.id.yuan_tv, "field 'yuanTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.fadeRl = Utils.findRequiredViewAsType(source, R.id.fade_rl, "field 'fadeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CloudRefundAct target = this.target;
    // Fails on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sumbetTv = null;
    target.wayTv = null;
    target.yuanTv = null;
    target.moneyEt = null;
    target.vv = null;
    target.nameEt = null;
    target.fadeRl = null;

    // Removing the listener cuts the view's path back to the activity captured by the anonymous
    // class.
    viewSumbetTv.setOnClickListener(null);
    viewSumbetTv = null;

    super.unbind();
  }
}
