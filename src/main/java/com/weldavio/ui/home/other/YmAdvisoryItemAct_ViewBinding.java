/*
 * Connects the detail screen's WebView field through ButterKnife's view lookup. unbind sets it
 * back to null and throws if called twice.
 */
package com.weldavio.ui.home.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class YmAdvisoryItemAct_ViewBinding extends BaseAct_ViewBinding {
  private YmAdvisoryItemAct target;

  @UiThread
  public YmAdvisoryItemAct_ViewBinding(YmAdvisoryItemAct target) {
    // Without a given root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YmAdvisoryItemAct_ViewBinding(YmAdvisoryItemAct target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails at once if the layout has no WebView with this id.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    YmAdvisoryItemAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;

    super.unbind();
  }
}
