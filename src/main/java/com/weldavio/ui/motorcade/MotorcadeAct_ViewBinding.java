/*
 * Binds MotorcadeAct's annotated view fields by id under a given root view, and clears them again
 * in unbind.
 */
package com.weldavio.ui.motorcade;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.pinnedheader.PinnedHeaderRecyclerView;

/**
 * The base-class binding is built first. Then the eight fields of the activity are assigned, and
 * unbind reverses this in the opposite order.
 */
public class MotorcadeAct_ViewBinding extends BaseAct_ViewBinding {
  private MotorcadeAct target;

  @UiThread
  public MotorcadeAct_ViewBinding(MotorcadeAct target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorcadeAct_ViewBinding(MotorcadeAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view has another type. The quoted
    // field name goes into that error message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_pinned, "field 'mRecycler'", PinnedHeaderRecyclerView.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.send_msg_tv = Utils.findRequiredViewAsType(source, R.id.send_msg_tv, "field 'send_msg_tv'", TextView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.send_gp_msg_tv = Utils.findRequiredViewAsType(source, R.id.send_gp_msg_tv, "field 'send_gp_msg_tv'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.refresh_srt = Utils.findRequiredViewAsType(source, R.id.refresh_srt, "field 'refresh_srt'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MotorcadeAct target = this.target;
    // A second unbind fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.search_rl = null;
    target.search_edit = null;
    target.send_msg_tv = null;
    target.search_tv = null;
    target.send_gp_msg_tv = null;
    target.http_error_is_gone_ll = null;
    target.refresh_srt = null;

    // The base class's bindings are released after this class's fields.
    super.unbind();
  }
}
