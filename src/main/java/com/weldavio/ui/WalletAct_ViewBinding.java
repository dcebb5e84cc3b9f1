/*
 * Connects WalletAct's annotated view fields to the views in its layout, and releases them again.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor lets the superclass bind its own views first, then looks up each id and casts it to
 * the field's type; findRequiredViewAsType throws if a view is absent. unbind detaches the target
 * before nulling the fields, so a second unbind fails.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletAct_ViewBinding extends BaseAct_ViewBinding {
  private WalletAct target;

  @UiThread
  public WalletAct_ViewBinding(WalletAct target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAct_ViewBinding(WalletAct target, View source) {
    // Base-class views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.history_order_rl = Utils.findRequiredViewAsType(source, R.id.history_order_rl, "field 'history_order_rl'", RelativeLayout.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobile_tv'", TextView.class);
    target.bank_manage_rl = Utils.findRequiredViewAsType(source, R.id.bank_manage_rl, "field 'bank_manage_rl'", RelativeLayout.class);
    target.money_rl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'money_rl'", RelativeLayout.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    // The layout id head_icon is stored in the field wallet_head_icon; the names differ, so the
    // mapping lives only here.
    target.wallet_head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'wallet_head_icon'", ImageView.class);
    target.bank_manage_tv = Utils.findRequiredViewAsType(source, R.id.bank_manage_tv, "field 'bank_manage_tv'", TextView.class);
    target.bank_manage_iv = Utils.findRequiredViewAsType(source, R.id.bank_manage_iv, "field 'bank_manage_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletAct target = this.target;
    // Guards against a double unbind: after the first call target is null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.history_order_rl = null;
    target.mobile_tv = null;
    target.bank_manage_rl = null;
    target.money_rl = null;
    target.money_tv = null;
    target.http_error_is_gone_ll = null;
    target.wallet_head_icon = null;
    target.bank_manage_tv = null;
    target.bank_manage_iv = null;

    // Base-class bindings are released last, mirroring the order used in the constructor.
    super.unbind();
  }
}
