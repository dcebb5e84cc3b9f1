/*
 * Fills the activity's http_error_is_gone_ll and mRecyclerView fields from their views by id, and
 * clears both fields on unbind before calling the base class binding's unbind.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BiddingHistoryAct_ViewBinding extends BaseAct_ViewBinding {
  private BiddingHistoryAct target;

  @UiThread
  public BiddingHistoryAct_ViewBinding(BiddingHistoryAct target) {
    // When no root view is given, the lookup uses the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingHistoryAct_ViewBinding(BiddingHistoryAct target, View source) {
    super(target, source);

    this.target = target;

    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    // The field is named mRecyclerView but the lookup uses the layout id x_recycler, so renaming
    // the id means changing this line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BiddingHistoryAct target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.http_error_is_gone_ll = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
