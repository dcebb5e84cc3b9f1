/*
 * Binds MotorcadeGpManageAct's three annotated views by id under a root view, which defaults to
 * the window's decor view. unbind nulls those fields, refuses a second call and then releases the
 * base-class bindings.
 */
package com.weldavio.ui.motorcade;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MotorcadeGpManageAct_ViewBinding extends BaseAct_ViewBinding {
  private MotorcadeGpManageAct target;

  @UiThread
  public MotorcadeGpManageAct_ViewBinding(MotorcadeGpManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorcadeGpManageAct_ViewBinding(MotorcadeGpManageAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the view is missing from the layout or has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.add_gp_ll = Utils.findRequiredViewAsType(source, R.id.add_gp_ll, "field 'add_gp_ll'", LinearLayout.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MotorcadeGpManageAct target = this.target;
    // target is cleared before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.add_gp_ll = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
