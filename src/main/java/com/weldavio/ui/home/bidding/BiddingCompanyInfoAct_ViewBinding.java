/*
 * Fills the activity's recycler, submit_btn and is_click_ll fields from the views with matching
 * ids, and clears them again on unbind before handing over to the base class binding through
 * super.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseRefAct_ViewBinding;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class BiddingCompanyInfoAct_ViewBinding extends BaseRefAct_ViewBinding {
  private BiddingCompanyInfoAct target;

  @UiThread
  public BiddingCompanyInfoAct_ViewBinding(BiddingCompanyInfoAct target) {
    // When no root view is given, views are looked up in the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingCompanyInfoAct_ViewBinding(BiddingCompanyInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has a different type, so the
    // layout and the field types must agree.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.is_click_ll = Utils.findRequiredViewAsType(source, R.id.is_click_ll, "field 'is_click_ll'", ViewOnClickLinearLayout.class);
  }

  @Override
  public void unbind() {
    BiddingCompanyInfoAct target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.submit_btn = null;
    target.is_click_ll = null;

    super.unbind();
  }
}
