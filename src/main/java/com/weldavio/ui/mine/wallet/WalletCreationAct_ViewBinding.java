/*
 * Binds the wallet creation screen's views to fields of its activity by finding each id in a
 * source view, and sets those fields back to null on unbind. The base binding does its own work
 * first in the constructor and last in unbind. Unbind may run only once per binding.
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

public class WalletCreationAct_ViewBinding extends BaseAct_ViewBinding {
  private WalletCreationAct target;

  @UiThread
  public WalletCreationAct_ViewBinding(WalletCreationAct target) {
    // With no explicit source, the window's decor view is searched, so every id must exist in the
    // activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCreationAct_ViewBinding(WalletCreationAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given type.
    target.tvCoal = Utils.findRequiredViewAsType(source, R.id.tv_coal, "field 'tvCoal'", TextView.class);
    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", RecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    target.tvMing = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tvMing'", TextView.class);
    target.tv_money_iv = Utils.findRequiredViewAsType(source, R.id.tv_money_iv, "field 'tv_money_iv'", TextView.class);
    target.tv_mei_iv = Utils.findRequiredViewAsType(source, R.id.tv_mei_iv, "field 'tv_mei_iv'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletCreationAct target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoal = null;
    target.xRecycler = null;
    target.llPonNo = null;
    target.srl = null;
    target.tvShou = null;
    target.tvMing = null;
    target.tv_money_iv = null;
    target.tv_mei_iv = null;

    super.unbind();
  }
}
