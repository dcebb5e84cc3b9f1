/*
 * Looks up FreightFeedBackDia's price label, input field and two buttons, assigns them to the
 * dialog's fields, and routes clicks on both buttons to the dialog's clic method. unbind undoes
 * all of this. The one-argument constructor searches the window's decor view, so the dialog's
 * content must already be set. Each required lookup throws if its id is absent or the view has the
 * wrong type, and the quoted text names the field in that error.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class FreightFeedBackDia_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FreightFeedBackDia target;

  /**
   * Held only so unbind can detach the scan button's listener. view2131297709 does the same for
   * search.
   */
  private View view2131297700;

  private View view2131297709;

  @UiThread
  public FreightFeedBackDia_ViewBinding(FreightFeedBackDia target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightFeedBackDia_ViewBinding(final FreightFeedBackDia target, View source) {
    this.target = target;

    View view;
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    view2131297700 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches clic once.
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
    FreightFeedBackDia target = this.target;
    // unbind may succeed only once. Later calls throw because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYun = null;
    target.etFeedback = null;
    target.scan = null;
    target.search = null;

    // Listeners are removed so these buttons no longer call into a dialog whose view fields are
    // now null.
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
