/*
 * Binds the order-message screen's list and its empty-state layout into the activity's fields,
 * after the base binding has run. The one-argument constructor uses the window's decor view as the
 * root for the lookups. unbind clears both fields and then the base bindings, and it can succeed
 * only once per instance.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.SlideRecyclerView;

public class OrderMsgAct_ViewBinding extends BaseAct_ViewBinding {
  private OrderMsgAct target;

  @UiThread
  public OrderMsgAct_ViewBinding(OrderMsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMsgAct_ViewBinding(OrderMsgAct target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is not
    // of the requested type, so layout and field type must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMsgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind reaches the null check
    // above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
