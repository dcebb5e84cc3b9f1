/*
 * Connects LogoutOneDia's scan and search TextViews to its fields and sends taps on both to its
 * clic method; unbind later undoes this. The constructor finds each view by id under a root view,
 * casts it and stores it on the dialog. It also keeps its own reference to each view, so that
 * unbind can detach the click listener. unbind may run only once per binding.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class LogoutOneDia_ViewBinding implements Unbinder {
  private LogoutOneDia target;

  private View scanView;
  private View searchView;

  @UiThread
  public LogoutOneDia_ViewBinding(LogoutOneDia target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutOneDia_ViewBinding(final LogoutOneDia target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The text names the field and method that needed
    // the view, for the error message.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables it
    // after the previous tap. A fast double tap therefore reaches clic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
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
    LogoutOneDia target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // touching views it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.search = null;

    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
