/*
 * Connects MineWalletAct's annotated fields to views found under a root view, and sends clicks on
 * the deposit and top-up views to its onViewClicked. The two click views are also kept here so
 * that unbind can remove their listeners and null every bound field; unbind works only once.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MineWalletAct_ViewBinding extends BaseAct_ViewBinding {
  private MineWalletAct target;

  private View llDepositView;

  private View llTopView;

  @UiThread
  public MineWalletAct_ViewBinding(MineWalletAct target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletAct_ViewBinding(final MineWalletAct target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // layout change shows up at bind time.
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onViewClicked'");
    target.llDeposit = Utils.castView(view, R.id.ll_deposit, "field 'llDeposit'", TextView.class);
    // Kept so unbind can later remove the click listener from this exact view.
    llDepositView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap doesn't open
    // the deposit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", TextView.class);
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvWallet = Utils.findRequiredViewAsType(source, R.id.rlv_wallet, "field 'rlvWallet'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MineWalletAct target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWallet = null;
    target.llDeposit = null;
    target.llTop = null;
    target.rlvWallet = null;
    target.tv_money = null;

    // Listeners are removed so the detached views no longer reference the activity through the
    // anonymous listener.
    llDepositView.setOnClickListener(null);
    llDepositView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
