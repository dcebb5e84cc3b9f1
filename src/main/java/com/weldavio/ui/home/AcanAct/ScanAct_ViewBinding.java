/*
 * Butter Knife binding that finds the required QRCodeView in the source view (the decor view by
 * default), assigns it to ScanAct.zxingview, and clears it on unbind.
 */
package com.weldavio.ui.home.AcanAct;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ScanAct_ViewBinding extends BaseAct_ViewBinding {
  private ScanAct target;

  @UiThread
  public ScanAct_ViewBinding(ScanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAct_ViewBinding(ScanAct target, View source) {
    super(target, source);

    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", QRCodeView.class);
  }

  @Override
  public void unbind() {
    ScanAct target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;

    super.unbind();
  }
}
