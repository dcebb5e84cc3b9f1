/*
 * Fills ManagePlaceAct's three @BindView fields by looking up their ids under a root view, after
 * the base class binding has run, and clears them on unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind may run once; a second call throws.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ManagePlaceAct_ViewBinding extends BaseAct_ViewBinding {
  private ManagePlaceAct target;

  @UiThread
  public ManagePlaceAct_ViewBinding(ManagePlaceAct target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePlaceAct_ViewBinding(ManagePlaceAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagePlaceAct target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice;
    // super.unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.bottom_title_tv = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
