/*
 * Butter Knife binding for the collection activity: the constructor looks up both required views
 * in the source view (the window's decor view by default) and assigns them to the activity's
 * fields. unbind clears those fields and then lets the base class clear its own.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CollectAct_ViewBinding extends BaseAct_ViewBinding {
  private CollectAct target;

  @UiThread
  public CollectAct_ViewBinding(CollectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectAct_ViewBinding(CollectAct target, View source) {
    super(target, source);

    this.target = target;

    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectAct target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
