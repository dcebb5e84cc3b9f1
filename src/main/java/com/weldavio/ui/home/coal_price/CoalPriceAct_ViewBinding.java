/*
 * Butter Knife binding that fills `CoalPriceAct`'s list and empty-state fields from the inflated
 * layout and nulls them on unbind. The parent binding handles the base class's own fields.
 */
package com.weldavio.ui.home.coal_price;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalPriceAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalPriceAct target;

  @UiThread
  public CoalPriceAct_ViewBinding(CoalPriceAct target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalPriceAct_ViewBinding(CoalPriceAct target, View source) {
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given type, so
    // a layout mismatch fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoalPriceAct target = this.target;
    // Unbinding works once only; the target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
