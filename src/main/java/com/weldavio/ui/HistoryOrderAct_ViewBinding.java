/*
 * Binds the two required views of HistoryOrderAct, the recycler list and the empty or error
 * layout, into its fields, and nulls them on unbind. The base binding is created before these
 * lookups and released after them. The one-argument constructor searches the activity's decor
 * view.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class HistoryOrderAct_ViewBinding extends BaseAct_ViewBinding {
  private HistoryOrderAct target;

  @UiThread
  public HistoryOrderAct_ViewBinding(HistoryOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderAct_ViewBinding(HistoryOrderAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or has a different view type, naming the field in the
    // message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOrderAct target = this.target;
    // unbind works only once; target is nulled below so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
