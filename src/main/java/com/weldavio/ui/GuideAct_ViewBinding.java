/*
 * Looks up three required views of a GuideAct by id and writes them into its fields, then clears
 * those fields again on unbind. The base binding is set up first in the constructor and released
 * last in unbind, so the subclass fields live inside the base binding's lifetime.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GuideAct_ViewBinding extends BaseAct_ViewBinding {
  private GuideAct target;

  @UiThread
  public GuideAct_ViewBinding(GuideAct target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAct_ViewBinding(GuideAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only appears in that error.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRedPoint'", ImageView.class);
    target.start_btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'start_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideAct target = this.target;
    // Because target is nulled on the first call, a second unbind throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivRedPoint = null;
    target.start_btn = null;

    super.unbind();
  }
}
