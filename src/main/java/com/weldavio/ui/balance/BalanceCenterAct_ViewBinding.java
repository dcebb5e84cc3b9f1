/*
 * Binds BalanceCenterAct's x_recycler and http_error_is_gone_ll fields to the views with matching
 * ids under a source view, and sets them back to null on unbind.
 */
package com.weldavio.ui.balance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BalanceCenterAct_ViewBinding extends BaseAct_ViewBinding {
  private BalanceCenterAct target;

  @UiThread
  public BalanceCenterAct_ViewBinding(BalanceCenterAct target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceCenterAct_ViewBinding(BalanceCenterAct target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the id is absent or has the wrong type; the quoted text names the field in that
    // error.
    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceCenterAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
