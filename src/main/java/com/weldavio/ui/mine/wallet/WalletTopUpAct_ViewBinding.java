/*
 * Binds the option list and the popup's anchor frame onto WalletTopUpAct's fields, using the
 * window's decor view when no root is given. unbind clears both fields and then the base binding.
 * Binding throws if either view is missing or has the wrong type.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletTopUpAct_ViewBinding extends BaseAct_ViewBinding {
  private WalletTopUpAct target;

  @UiThread
  public WalletTopUpAct_ViewBinding(WalletTopUpAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletTopUpAct_ViewBinding(WalletTopUpAct target, View source) {
    super(target, source);

    this.target = target;

    target.freightRecycler = Utils.findRequiredViewAsType(source, R.id.freight_recycler, "field 'freightRecycler'", XRecyclerView.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WalletTopUpAct target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freightRecycler = null;
    target.connectFl = null;

    super.unbind();
  }
}
