/*
 * Assigns AboutAct's about_top_log field from the view with the same id under the given root, and
 * clears it on unbind; a missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class AboutAct_ViewBinding extends BaseAct_ViewBinding {
  private AboutAct target;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAct_ViewBinding(AboutAct target, View source) {
    super(target, source);

    this.target = target;

    target.about_top_log = Utils.findRequiredViewAsType(source, R.id.about_top_log, "field 'about_top_log'", TextView.class);

  }

  @Override
  public void unbind() {
    AboutAct target = this.target;
    // Because target is cleared just below, a second unbind fails here at once instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.about_top_log = null;


    super.unbind();
  }
}
