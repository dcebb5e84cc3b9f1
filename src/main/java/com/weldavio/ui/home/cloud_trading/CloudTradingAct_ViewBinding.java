/*
 * Finds the four views CloudTradingAct marks with ids under its root, after the base binding has
 * run. unbind nulls them again and may be called only once.
 */
package com.weldavio.ui.home.cloud_trading;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CloudTradingAct_ViewBinding extends BaseAct_ViewBinding {
  private CloudTradingAct target;

  @UiThread
  public CloudTradingAct_ViewBinding(CloudTradingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudTradingAct_ViewBinding(CloudTradingAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another class;
    // the list view is found under the id x_recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.httpErrorIsGoneLl = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'httpErrorIsGoneLl'", LinearLayout.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CloudTradingAct target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.httpErrorIsGoneLl = null;
    target.connectFl = null;
    target.refresh = null;

    super.unbind();
  }
}
