/*
 * Binds the four views of the sticky-record screen onto WalletStickAct's fields, using the
 * window's decor view when no root is given. unbind nulls those fields and then delegates to the
 * base binding. Each view must exist with the declared type, or binding throws.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletStickAct_ViewBinding extends BaseAct_ViewBinding {
  private WalletStickAct target;

  @UiThread
  public WalletStickAct_ViewBinding(WalletStickAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletStickAct_ViewBinding(WalletStickAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletStickAct target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.tvHint = null;
    target.llPonNo = null;
    target.srl = null;

    super.unbind();
  }
}
