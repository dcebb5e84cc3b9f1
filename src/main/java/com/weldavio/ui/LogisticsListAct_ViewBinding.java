/*
 * Connects LogisticsListAct's recycler, issue icon and empty-state layout to their views by id,
 * and nulls them on unbind. The constructor that takes only the activity searches the window's
 * decor view.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class LogisticsListAct_ViewBinding extends BaseAct_ViewBinding {
  private LogisticsListAct target;

  @UiThread
  public LogisticsListAct_ViewBinding(LogisticsListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListAct_ViewBinding(LogisticsListAct target, View source) {
    super(target, source);

    this.target = target;

    // The layout id x_recycler is bound to the field named recycler; the lookup throws if the view
    // is missing or is not an XRecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.issue_logistics_iv = Utils.findRequiredViewAsType(source, R.id.issue_logistics_iv, "field 'issue_logistics_iv'", ImageView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsListAct target = this.target;
    // Calling unbind twice throws; this class's fields are nulled before the base binding releases
    // its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.issue_logistics_iv = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
