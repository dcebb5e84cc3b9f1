/*
 * Wires the views of a goods-details screen into fields of a GroupGoodsDetailsAct, then clears
 * them again on unbind. The constructor lets the base binding run first. It then looks up each
 * view by resource id inside a source view, checks its class, and assigns it to the matching
 * target field. unbind reverses this: it nulls the same fields and then hands over to the base
 * class. The constructor must run before unbind, and unbind may run only once, because a second
 * call throws.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class GroupGoodsDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the sign that the bindings were already cleared.
   */
  private GroupGoodsDetailsAct target;

  @UiThread
  public GroupGoodsDetailsAct_ViewBinding(GroupGoodsDetailsAct target) {
    // Binds against the window's decor view, so every id is searched in the whole window
    // hierarchy. The activity's layout must already be set, or the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsDetailsAct_ViewBinding(GroupGoodsDetailsAct target, View source) {
    // The base binding runs first, so the views it binds are in place before these; in unbind the
    // base class is cleared last.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or if the view found is not of the named
    // class. The quoted text only names the field in that error message.
    target.tvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'tvCouponOne'", TextView.class);
    target.tvCouponTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_two, "field 'tvCouponTwo'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNo'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvIndexCategory = Utils.findRequiredViewAsType(source, R.id.tv_index_category, "field 'tvIndexCategory'", TextView.class);
    target.tvIndexCalorific = Utils.findRequiredViewAsType(source, R.id.tv_index_calorific, "field 'tvIndexCalorific'", TextView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluateNo = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_no, "field 'tvEvaluateNo'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivGradeOne = Utils.findRequiredViewAsType(source, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
    target.ivGradeTwo = Utils.findRequiredViewAsType(source, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
    target.ivGradeThree = Utils.findRequiredViewAsType(source, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
    target.ivGradeFore = Utils.findRequiredViewAsType(source, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
    target.ivGradeFive = Utils.findRequiredViewAsType(source, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.tvCommentOne = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'tvCommentOne'", TextView.class);
    target.tvCommentTwo = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'tvCommentTwo'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
    target.group_icon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'group_icon'", ImageView.class);
    target.customer_ll = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customer_ll'", LinearLayout.class);
    // Field names and resource ids differ here: act_name_tv is read from ada_coal_norm_type_tv and
    // restrictions_num from ada_coal_price_tv. Renaming either id in the layout breaks these two
    // bindings.
    target.act_name_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'act_name_tv'", TextView.class);
    target.restrictions_num = Utils.findRequiredViewAsType(source, R.id.ada_coal_price_tv, "field 'restrictions_num'", TextView.class);
    target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
    target.group_price = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'group_price'", TextView.class);
    target.market_price = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
    target.bottom_right_tv = Utils.findRequiredViewAsType(source, R.id.bottom_right_tv, "field 'bottom_right_tv'", TextView.class);
    target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", RelativeLayout.class);
    target.coal_customer_tv = Utils.findRequiredViewAsType(source, R.id.coal_customer_tv, "field 'coal_customer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the clears below still reach the
    // activity.
    GroupGoodsDetailsAct target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the view tree can be released while the activity object lives
    // on. Any code that reads these fields after unbind sees null.
    target.tvCouponOne = null;
    target.tvCouponTwo = null;
    target.tvContentThree = null;
    target.rlCoupon = null;
    target.tvCouponNo = null;
    target.llCoupon = null;
    target.tvIndexCategory = null;
    target.tvIndexCalorific = null;
    target.ivIndex = null;
    target.llIndex = null;
    target.tvEvaluate = null;
    target.ivEvaluate = null;
    target.tvEvaluateNo = null;
    target.tvGrade = null;
    target.ivGradeOne = null;
    target.ivGradeTwo = null;
    target.ivGradeThree = null;
    target.ivGradeFore = null;
    target.ivGradeFive = null;
    target.llGrade = null;
    target.tvCommentOne = null;
    target.tvCommentTwo = null;
    target.llComment = null;
    target.followIv = null;
    target.group_icon = null;
    target.customer_ll = null;
    target.act_name_tv = null;
    target.restrictions_num = null;
    target.coal_norm_tv = null;
    target.group_price = null;
    target.market_price = null;
    target.phone_tv = null;
    target.phone_ll = null;
    target.bottom_right_tv = null;
    target.rl_evaluation = null;
    target.coal_customer_tv = null;

    // The base class clears its own bindings last, mirroring the order used in the constructor.
    super.unbind();
  }
}
