/*
 * Butter Knife binding for GpManageItemAct. The constructor looks up each bound view by id and
 * stores it in the matching activity field, and unbind sets those fields back to null. It extends
 * BaseAct_ViewBinding, so the base bindings are made before these and released after them.
 */
package com.weldavio.ui.gp_manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GpManageItemAct_ViewBinding extends BaseAct_ViewBinding {
  private GpManageItemAct target;

  @UiThread
  public GpManageItemAct_ViewBinding(GpManageItemAct target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpManageItemAct_ViewBinding(GpManageItemAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change shows up here at bind time.
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.head_search_ll = Utils.findRequiredViewAsType(source, R.id.head_search_ll, "field 'head_search_ll'", RelativeLayout.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.gp_search_edit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gp_search_edit'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // background_v is declared as a plain View, so it needs no type check.
    target.background_v = Utils.findRequiredView(source, R.id.background_v, "field 'background_v'");
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GpManageItemAct target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_tv = null;
    target.head_search_ll = null;
    target.all_ll = null;
    target.mRecyclerView = null;
    target.search_edit = null;
    target.gp_search_edit = null;
    target.cancel = null;
    target.background_v = null;
    target.search_ll = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
