/*
 * Connects the list screen's three annotated fields to their views through ButterKnife's view
 * lookup. The constructor finds each view by id under the given root and assigns it to the
 * activity's package-visible field. unbind clears those fields and then lets the base binding
 * clear its own.
 */
package com.weldavio.ui.home.other;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class YmAdvisoryAct_ViewBinding extends BaseAct_ViewBinding {
  private YmAdvisoryAct target;

  @UiThread
  public YmAdvisoryAct_ViewBinding(YmAdvisoryAct target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YmAdvisoryAct_ViewBinding(YmAdvisoryAct target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view is of another type.
    // Errors therefore show up here rather than later as a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YmAdvisoryAct target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
