/*
 * Connects the recycler and the empty-state layout of BlackUserListAct from the given root view
 * and nulls them on unbind. The one-argument form searches the window's decor view. A missing view
 * or one of the wrong type makes the required lookup throw during binding.
 */
package com.weldavio.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BlackUserListAct_ViewBinding extends BaseAct_ViewBinding {
  private BlackUserListAct target;

  @UiThread
  public BlackUserListAct_ViewBinding(BlackUserListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackUserListAct_ViewBinding(BlackUserListAct target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlackUserListAct target = this.target;
    // Target is nulled right after this check, so a repeated unbind trips it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
