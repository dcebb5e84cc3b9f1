/*
 * Connects BankManageAct's recycler field to the x_recycler view and clears it again on unbind. A
 * missing view, or one of the wrong type, makes the lookup throw.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BankManageAct_ViewBinding extends BaseAct_ViewBinding {
  private BankManageAct target;

  @UiThread
  public BankManageAct_ViewBinding(BankManageAct target) {
    // With no source given, views are searched in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankManageAct_ViewBinding(BankManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BankManageAct target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
