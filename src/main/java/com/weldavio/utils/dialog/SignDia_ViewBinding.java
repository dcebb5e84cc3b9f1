/*
 * Installs click listeners on SignDia's tv_close and iv_close views, both leading to clic. The
 * views are kept here only so that unbind can remove those listeners. No dialog fields are set or
 * cleared. A second unbind call throws.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class SignDia_ViewBinding implements Unbinder {
  private SignDia target;

  private View tvCloseView;
  private View ivCloseView;

  @UiThread
  public SignDia_ViewBinding(SignDia target) {
    // Searches under the window's decor view, so the dialog's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDia_ViewBinding(final SignDia target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method, because this view is not stored in a field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clic'");
    tvCloseView = view;
    // Debounced, so a tap arriving before the main thread re-enables the listener is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clic'");
    ivCloseView = view;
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
    // There are no dialog fields to clear, so target is only checked and nulled, as the guard
    // against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
