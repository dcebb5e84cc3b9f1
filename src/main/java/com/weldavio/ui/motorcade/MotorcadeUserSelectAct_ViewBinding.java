/*
 * Binds the pinned-header list and the empty/error layout of MotorcadeUserSelectAct by id after
 * the base binding has set up its own views. unbind nulls both fields and then unbinds the base;
 * calling it a second time throws.
 */
package com.weldavio.ui.motorcade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.pinnedheader.PinnedHeaderRecyclerView;

public class MotorcadeUserSelectAct_ViewBinding extends BaseAct_ViewBinding {
  private MotorcadeUserSelectAct target;

  @UiThread
  public MotorcadeUserSelectAct_ViewBinding(MotorcadeUserSelectAct target) {
    // This searches the activity's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorcadeUserSelectAct_ViewBinding(MotorcadeUserSelectAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recycle_pinned is missing or is not a PinnedHeaderRecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_pinned, "field 'mRecycler'", PinnedHeaderRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MotorcadeUserSelectAct target = this.target;
    // This guard stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
