/*
 * Binds the deposit activity's views to its fields and sends their clicks to one handler. The
 * constructor looks up each required view under the source root and stores it on the target
 * activity. For each clickable view it also keeps the view in a private field and sets a listener
 * that calls target.onViewClicked. unbind reverses this: it clears the target's fields, removes
 * each listener and then calls super.unbind. A second unbind throws.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletDepositAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses it to
   * tell whether the bindings were already cleared.
   */
  private WalletDepositAct target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. The view bound to
   * ll_select_zhi, ll_select_wei and tv_xie has no target field, so these private fields are its
   * only reference.
   */
  private View tvBindingZhiView;
  private View tvBindingWeiView;
  private View tv2000View;
  private View tv5000View;
  private View tv10000View;
  private View tv12000View;
  private View tv15000View;
  private View tvDepositView;
  private View llSelectZhiView;
  private View llSelectWeiView;
  private View tvXieView;

  @UiThread
  public WalletDepositAct_ViewBinding(WalletDepositAct target) {
    // Uses the window's decor view as the search root, so every required id must be found
    // somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDepositAct_ViewBinding(final WalletDepositAct target, View source) {
    // The base binding runs first and binds whatever BaseAct declares, before this class binds its
    // own views.
    super(target, source);

    this.target = target;

    // The view must exist and be an ImageView, or ButterKnife throws. The quoted description names
    // the field in that error message.
    target.ivSelectZhi = Utils.findRequiredViewAsType(source, R.id.iv_select_zhi, "field 'ivSelectZhi'", ImageView.class);
    View view;
    // The view is found untyped and then cast. The untyped reference is needed for the listener
    // and the private field, the typed one for the target field.
    view = Utils.findRequiredView(source, R.id.tv_binding_zhi, "field 'tvBindingZhi' and method 'onViewClicked'");
    target.tvBindingZhi = Utils.castView(view, R.id.tv_binding_zhi, "field 'tvBindingZhi'", TextView.class);
    tvBindingZhiView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been processed. This guards against a double tap firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onViewClicked, so the activity must tell the buttons
        // apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi, "field 'tvZhi'", TextView.class);
    target.ivSelectWei = Utils.findRequiredViewAsType(source, R.id.iv_select_wei, "field 'ivSelectWei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_wei, "field 'tvBindingWei' and method 'onViewClicked'");
    target.tvBindingWei = Utils.castView(view, R.id.tv_binding_wei, "field 'tvBindingWei'", TextView.class);
    tvBindingWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2000, "field 'tv2000' and method 'onViewClicked'");
    target.tv2000 = Utils.castView(view, R.id.tv_2000, "field 'tv2000'", TextView.class);
    tv2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5000, "field 'tv5000' and method 'onViewClicked'");
    target.tv5000 = Utils.castView(view, R.id.tv_5000, "field 'tv5000'", TextView.class);
    tv5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10000, "field 'tv10000' and method 'onViewClicked'");
    target.tv10000 = Utils.castView(view, R.id.tv_10000, "field 'tv10000'", TextView.class);
    tv10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12000, "field 'tv12000' and method 'onViewClicked'");
    target.tv12000 = Utils.castView(view, R.id.tv_12000, "field 'tv12000'", TextView.class);
    tv12000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_15000, "field 'tv15000' and method 'onViewClicked'");
    target.tv15000 = Utils.castView(view, R.id.tv_15000, "field 'tv15000'", TextView.class);
    tv15000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    tvDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhif = Utils.findRequiredViewAsType(source, R.id.tv_zhif, "field 'tvZhif'", TextView.class);
    target.tvWeix = Utils.findRequiredViewAsType(source, R.id.tv_weix, "field 'tvWeix'", TextView.class);
    // This row is bound only for its click, so the lookup description mentions just the method and
    // no target field is set.
    view = Utils.findRequiredView(source, R.id.ll_select_zhi, "method 'onViewClicked'");
    llSelectZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_wei, "method 'onViewClicked'");
    llSelectWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xie, "method 'onViewClicked'");
    tvXieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and then nulls the field. This means a second call reaches the throw
    // instead of nulling the views twice.
    WalletDepositAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectZhi = null;
    target.tvBindingZhi = null;
    target.tvZhi = null;
    target.ivSelectWei = null;
    target.tvBindingWei = null;
    target.tvWei = null;
    target.tv2000 = null;
    target.tv5000 = null;
    target.tv10000 = null;
    target.tv12000 = null;
    target.tv15000 = null;
    target.tvDeposit = null;
    target.tvZhif = null;
    target.tvWeix = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the target,
    // before the view reference is released.
    tvBindingZhiView.setOnClickListener(null);
    tvBindingZhiView = null;
    tvBindingWeiView.setOnClickListener(null);
    tvBindingWeiView = null;
    tv2000View.setOnClickListener(null);
    tv2000View = null;
    tv5000View.setOnClickListener(null);
    tv5000View = null;
    tv10000View.setOnClickListener(null);
    tv10000View = null;
    tv12000View.setOnClickListener(null);
    tv12000View = null;
    tv15000View.setOnClickListener(null);
    tv15000View = null;
    tvDepositView.setOnClickListener(null);
    tvDepositView = null;
    llSelectZhiView.setOnClickListener(null);
    llSelectZhiView = null;
    llSelectWeiView.setOnClickListener(null);
    llSelectWeiView = null;
    tvXieView.setOnClickListener(null);
    tvXieView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
