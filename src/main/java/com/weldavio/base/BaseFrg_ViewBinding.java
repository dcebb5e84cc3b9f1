/*
 * ButterKnife binding for BaseFrg: it looks up the three connection views in the fragment's root
 * and sends refresh-button taps to setRefresh_tv. unbind clears the same fields, and it can run
 * only once.
 */
package com.weldavio.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class BaseFrg_ViewBinding implements Unbinder {
  private BaseFrg target;

  @UiThread
  public BaseFrg_ViewBinding(final BaseFrg target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, so every BaseFrg layout must contain these
    // three views.
    target.connect_fl = Utils.findRequiredView(source, R.id.connect_fl, "field 'connect_fl'");
    target.no_connect_ll = Utils.findRequiredView(source, R.id.no_connect_ll, "field 'no_connect_ll'");
    target.no_connect_refresh_tv = Utils.findRequiredViewAsType(source, R.id.no_connect_refresh_tv, "field 'no_connect_refresh_tv' and method 'setRefresh_tv'", TextView.class);
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one double tap does
    // not fire setRefresh_tv twice.
    target.no_connect_refresh_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRefresh_tv(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFrg target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed while the field still points at the view.
    target.no_connect_refresh_tv.setOnClickListener(null);
    target.connect_fl = null;
    target.no_connect_ll = null;
    target.no_connect_refresh_tv = null;
  }
}
