/*
 * Butter Knife binding that looks up `CoalPriceInfoAct`'s list, title text and empty-state views
 * in the inflated layout and clears those fields on unbind. The parent binding handles the base
 * class's own fields.
 */
package com.weldavio.ui.home.coal_price;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalPriceInfoAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalPriceInfoAct target;

  @UiThread
  public CoalPriceInfoAct_ViewBinding(CoalPriceInfoAct target) {
    // With no explicit root, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalPriceInfoAct_ViewBinding(CoalPriceInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has a different type.
    target.rec = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rec'", RecyclerView.class);
    target.title_coal = Utils.findRequiredViewAsType(source, R.id.title_coal, "field 'title_coal'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoalPriceInfoAct target = this.target;
    // A second `unbind` throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.title_coal = null;
    target.http_error_is_gone_ll = null;

    // The subclass fields are cleared first, then the parent releases its own bindings.
    super.unbind();
  }
}
