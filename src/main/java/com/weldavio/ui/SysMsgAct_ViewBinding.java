/*
 * Finds the two views SysMsgAct needs in a root view, assigns them to its fields, and clears them
 * again in unbind.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SysMsgAct_ViewBinding extends BaseAct_ViewBinding {
  private SysMsgAct target;

  @UiThread
  public SysMsgAct_ViewBinding(SysMsgAct target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgAct_ViewBinding(SysMsgAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name is used in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SysMsgAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
