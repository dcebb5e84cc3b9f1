/*
 * Binds a DialogAct's search and tv_name TextViews by id, looked up in its window's decor view
 * unless another root view is given; unbind sets both back to null.
 */
package com.weldavio.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;

public class DialogAct_ViewBinding implements Unbinder {
  private DialogAct target;

  @UiThread
  public DialogAct_ViewBinding(DialogAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAct_ViewBinding(DialogAct target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAct target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tv_name = null;
  }
}
