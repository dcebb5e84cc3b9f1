/*
 * Extends the BaseAct binding with BaseRefAct's optional pull-to-refresh view. unbind clears that
 * field before the parent binding clears its own.
 */
package com.weldavio.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.weldavio.R;

public class BaseRefAct_ViewBinding extends BaseAct_ViewBinding {
  private BaseRefAct target;

  @UiThread
  public BaseRefAct_ViewBinding(BaseRefAct target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefAct_ViewBinding(BaseRefAct target, View source) {
    super(target, source);

    this.target = target;

    // optional: a layout without the pull-to-refresh just has none
    target.refresh = Utils.findOptionalViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;

    super.unbind();
  }
}
