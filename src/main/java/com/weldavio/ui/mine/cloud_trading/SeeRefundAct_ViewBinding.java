/*
 * Binds each annotated view field of SeeRefundAct to the view with the matching id, and clears
 * those fields again on unbind. The base class binding runs first in both directions: its
 * constructor is called before these lookups, and its unbind is called after these fields are
 * cleared.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SeeRefundAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Holds the activity until unbind; null marks a binding that has already been cleared.
   */
  private SeeRefundAct target;

  @UiThread
  public SeeRefundAct_ViewBinding(SeeRefundAct target) {
    // Searches the whole window through its decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeRefundAct_ViewBinding(SeeRefundAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, with
    // the quoted field name in the message. Every bound id must therefore exist in
    // activity_see_refund.
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // The two connector fields are typed as plain View, so they are looked up without a type
    // check.
    target.vvOne = Utils.findRequiredView(source, R.id.vv_one, "field 'vvOne'");
    target.vvTwo = Utils.findRequiredView(source, R.id.vv_two, "field 'vvTwo'");
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeRefundAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views after unbind.
    target.tvYes = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.vvOne = null;
    target.vvTwo = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvOneTime = null;
    target.tvTwoTime = null;
    target.tvThreeTime = null;
    target.llRefund = null;
    target.connectFl = null;

    super.unbind();
  }
}
