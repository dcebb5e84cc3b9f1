/*
 * Binds GpManageAct's filter header, list, search overlay and empty-state layout into its fields
 * by resource id, after the base activity binding has run. unbind clears those fields before the
 * base binding is released. The single-argument constructor searches the window's decor view, so
 * the content view must be set first.
 */
package com.weldavio.ui.gp_manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GpManageAct_ViewBinding extends BaseAct_ViewBinding {
  private GpManageAct target;

  @UiThread
  public GpManageAct_ViewBinding(GpManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpManageAct_ViewBinding(GpManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    // background_v is declared as a plain View, so it is looked up without a type check.
    target.background_v = Utils.findRequiredView(source, R.id.background_v, "field 'background_v'");
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.gp_search_edit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gp_search_edit'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GpManageAct target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_tv = null;
    target.all_ll = null;
    target.mRecyclerView = null;
    target.background_v = null;
    target.search_ll = null;
    target.search_edit = null;
    target.gp_search_edit = null;
    target.cancel = null;
    target.http_error_is_gone_ll = null;

    // Base bindings are released after this screen's own fields.
    super.unbind();
  }
}
