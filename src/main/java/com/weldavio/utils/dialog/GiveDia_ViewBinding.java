/*
 * Finds GiveDia's two buttons, the name label and the amount field, and assigns them to the
 * dialog's fields. Taps on both buttons are forwarded to GiveDia.clic, and unbind detaches
 * everything once. The one-argument constructor searches the window's decor view, so the dialog's
 * content must be set first. A missing id or a view of the wrong type makes a required lookup
 * throw, with the quoted text naming the field.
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

public class GiveDia_ViewBinding implements Unbinder {
  private GiveDia target;

  private View view2131297700;

  private View view2131297709;

  @UiThread
  public GiveDia_ViewBinding(GiveDia target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveDia_ViewBinding(final GiveDia target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    // Kept only so unbind can remove the scan listener. view2131297709 plays the same role for
    // search.
    view2131297700 = view;
    // The debouncing listener lets a rapid double tap reach clic once, so topUp or search is not
    // fired twice in a row.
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
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_dia, "field 'tv_name'", TextView.class);
    // et_give is cast to TextView, so any TextView subclass with this id satisfies the lookup.
    target.et_give = Utils.findRequiredViewAsType(source, R.id.et_give, "field 'et_give'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveDia target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.search = null;
    target.tv_name = null;
    target.et_give = null;

    // Detaching stops the buttons from calling clic on a dialog whose fields have just been set to
    // null.
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
