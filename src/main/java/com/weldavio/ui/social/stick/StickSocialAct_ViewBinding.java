/*
 * Finds the pay button, the preview image, the text view and the option list in the activity's
 * layout and assigns them to the activity's fields. It sends pay-button clicks to onViewClicked,
 * and unbind releases all of it.
 */
package com.weldavio.ui.social.stick;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class StickSocialAct_ViewBinding extends BaseAct_ViewBinding {
  private StickSocialAct target;

  private View viewTvPay;

  @UiThread
  public StickSocialAct_ViewBinding(StickSocialAct target) {
    // With no explicit root, the window's decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickSocialAct_ViewBinding(final StickSocialAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked, so
    // one tap does not send a duplicate payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvStick = Utils.findRequiredViewAsType(source, R.id.rlv_stick, "field 'rlvStick'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StickSocialAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.ivContent = null;
    target.tvContent = null;
    target.rlvStick = null;

    // Removing the listener drops the captured activity reference held by the click handler.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;

    super.unbind();
  }
}
