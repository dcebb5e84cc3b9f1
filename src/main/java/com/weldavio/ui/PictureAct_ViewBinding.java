/*
 * Binds four views of a PictureAct screen to its fields by resource id, then clears those fields
 * and the base-class bindings on unbind, keeping the target only between the two calls.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class PictureAct_ViewBinding extends BaseAct_ViewBinding {
  private PictureAct target;

  @UiThread
  public PictureAct_ViewBinding(PictureAct target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureAct_ViewBinding(PictureAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and casts it; a missing view fails here, naming the
    // field in the error.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRedPoint'", ImageView.class);
    target.start_btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'start_btn'", TextView.class);
    target.dot_rl = Utils.findRequiredViewAsType(source, R.id.dot_rl, "field 'dot_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureAct target = this.target;
    // Target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivRedPoint = null;
    target.start_btn = null;
    target.dot_rl = null;

    super.unbind();
  }
}
