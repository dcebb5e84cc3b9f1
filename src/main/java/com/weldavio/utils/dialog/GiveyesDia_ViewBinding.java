/*
 * Attaches debounced click listeners to GiveyesDia's tv_close and iv_close views and forwards both
 * to clic. unbind removes them. No dialog fields are assigned, because the dialog declares none.
 * The one-argument constructor needs the dialog's content to be set already.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class GiveyesDia_ViewBinding implements Unbinder {
  private GiveyesDia target;

  private View view2131298006;

  private View view2131297022;

  @UiThread
  public GiveyesDia_ViewBinding(GiveyesDia target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveyesDia_ViewBinding(final GiveyesDia target, View source) {
    this.target = target;

    View view;
    // Throws if tv_close is absent from the layout. The quoted text names clic in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clic'");
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clic'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a repeat call fails at the check above.
    target = null;

    // Removing both listeners means no tap can reach clic after unbind.
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
