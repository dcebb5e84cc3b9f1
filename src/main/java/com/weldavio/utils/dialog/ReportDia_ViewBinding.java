/*
 * Binds ReportDia's feedback edit text and its scan and search TextViews onto the dialog's fields,
 * and sends taps on both buttons to clic. The two button views are also kept here so that unbind
 * can remove their click listeners. unbind then clears all three fields. A second unbind call
 * throws.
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
import com.weldavio.widget.mentions_edit.MentionEditText;

public class ReportDia_ViewBinding implements Unbinder {
  private ReportDia target;

  private View scanView;
  private View searchView;

  @UiThread
  public ReportDia_ViewBinding(ReportDia target) {
    // Searches from the decor view of the dialog's window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDia_ViewBinding(final ReportDia target, View source) {
    this.target = target;

    View view;
    // The edit text has no click binding, so it only needs to be found and cast, and no view is
    // saved for it.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", MentionEditText.class);
    // Throws if the id is missing. The text names the field and method that required it.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    // The debouncing listener ignores taps until the main thread re-enables it, so a double tap on
    // either button reaches clic once.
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
    ReportDia target = this.target;
    // Since target is nulled immediately after this check, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are dropped, so the dialog no longer refers to the views after unbind.
    target.etFeedback = null;
    target.scan = null;
    target.search = null;

    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
