/*
 * Finds InvitIssueDia's scan and search buttons, assigns them to the dialog, and forwards both
 * buttons' clicks to InvitIssueDia.clic. unbind clears the fields and listeners once. The
 * one-argument constructor looks in the window's decor view, so the dialog's content must already
 * be set. A missing id or wrong view type makes the required lookups throw, naming the field.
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

public class InvitIssueDia_ViewBinding implements Unbinder {
  private InvitIssueDia target;

  /**
   * Held so unbind can detach the scan listener. view2131297709 does the same for search.
   */
  private View view2131297700;

  private View view2131297709;

  @UiThread
  public InvitIssueDia_ViewBinding(InvitIssueDia target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitIssueDia_ViewBinding(final InvitIssueDia target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    view2131297700 = view;
    // A double tap is debounced, so the listener's search() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131297709 = view;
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
    InvitIssueDia target = this.target;
    // Only the first unbind succeeds. Later ones throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.search = null;

    // Listeners are removed after the fields are cleared, so no tap reaches clic afterwards.
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
