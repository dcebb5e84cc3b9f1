/*
 * Extends BaseFrg_ViewBinding to bind the fragment's required XRecyclerView (R.id.x_recycler) and
 * empty-state LinearLayout (R.id.http_error_is_gone_ll). The superclass binds first. unbind throws
 * if repeated, nulls both fields, then lets the superclass clear its own bindings.
 */
package com.weldavio.ui.mine.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class MineGroupFrg_ViewBinding extends BaseFrg_ViewBinding {
  private MineGroupFrg target;

  @UiThread
  public MineGroupFrg_ViewBinding(MineGroupFrg target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineGroupFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.http_error_is_gone_ll = null;

    // Runs after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
