/*
 * Binds the AptitudeAct screen's views to its fields after the base binding runs, and sends taps
 * on the two image views to the activity's single onViewClicked handler. The constructor finds
 * each view by id in source. unbind undoes that work: it nulls the fields, removes the two click
 * listeners it kept references to, and then calls the base unbind. A binding can be used once,
 * because unbind clears target and a second call throws.
 */
package com.weldavio.ui.mine.shopping;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AptitudeAct_ViewBinding extends BaseAct_ViewBinding {
  private AptitudeAct target;

  /**
   * Kept only so that unbind can remove this view's click listener, because the target's
   * ivBusiness field is nulled separately.
   */
  private View businessView;

  private View drivingView;

  @UiThread
  public AptitudeAct_ViewBinding(AptitudeAct target) {
    // Uses the window's decor view as source, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudeAct_ViewBinding(final AptitudeAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    // The same View is stored as the typed field and receives the listener, so that one lookup
    // serves both. A missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onViewClicked'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    businessView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driving = Utils.findRequiredViewAsType(source, R.id.driving, "field 'driving'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driving, "field 'ivDriving' and method 'onViewClicked'");
    target.ivDriving = Utils.castView(view, R.id.iv_driving, "field 'ivDriving'", ImageView.class);
    drivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AptitudeAct target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentity = null;
    target.address = null;
    target.tvAddress = null;
    target.business = null;
    target.ivBusiness = null;
    target.driving = null;
    target.ivDriving = null;

    businessView.setOnClickListener(null);
    businessView = null;
    drivingView.setOnClickListener(null);
    drivingView = null;

    super.unbind();
  }
}
