/*
 * Connects the Alipay binding activity to its layout. The constructor finds the account, name,
 * phone and code views, assigns them to the activity's fields, and puts debouncing click listeners
 * on the code and confirm buttons, which both call onViewClicked. unbind nulls every field,
 * removes both listeners, then lets the parent clear its part. A second unbind throws.
 */
package com.weldavio.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class WalletBinDingZFBAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private WalletBinDingZFBAct target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  private View btCodeView;

  private View tvConfirmView;

  @UiThread
  public WalletBinDingZFBAct_ViewBinding(WalletBinDingZFBAct target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBinDingZFBAct_ViewBinding(final WalletBinDingZFBAct target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.etCodeZhi = Utils.findRequiredViewAsType(source, R.id.et_code_zhi, "field 'etCodeZhi'", EditText.class);
    target.et_name_zhi = Utils.findRequiredViewAsType(source, R.id.et_name_zhi, "field 'et_name_zhi'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeView = view;
    // The debouncing listener ignores repeat taps that come in quick succession before passing the
    // click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletBinDingZFBAct target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodeZhi = null;
    target.et_name_zhi = null;
    target.tvPhone = null;
    target.btCode = null;
    target.etCode = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
