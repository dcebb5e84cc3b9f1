/*
 * Looks up 39 views of a CoalGoodsDetailsAct layout by id and assigns each one to a field of the
 * activity, then sets the same fields to null on unbind. The one-argument constructor searches
 * from the window's decor view. The two-argument constructor runs the base binding before its own
 * lookups. unbind is one-shot: it drops its reference to the activity first, so a repeat call
 * fails at the guard, and it calls the base unbind last.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CoalGoodsDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalGoodsDetailsAct target;

  @UiThread
  public CoalGoodsDetailsAct_ViewBinding(CoalGoodsDetailsAct target) {
    // The decor view is the root of the whole window, so any view inflated into the activity's
    // content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalGoodsDetailsAct_ViewBinding(CoalGoodsDetailsAct target, View source) {
    // The base binding runs before any of this class's lookups.
    super(target, source);

    this.target = target;

    // Every lookup below is required: a missing id, or a view of another type, throws at
    // construction with the quoted field name in the message. Removing a view from the layout
    // therefore means removing its binding and its field too.
    target.tvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'tvCouponOne'", TextView.class);
    target.tvCouponTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_two, "field 'tvCouponTwo'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.coal_price_tv = Utils.findRequiredViewAsType(source, R.id.coal_price_tv, "field 'coal_price_tv'", TextView.class);
    target.coal_num_tv = Utils.findRequiredViewAsType(source, R.id.coal_num_tv, "field 'coal_num_tv'", TextView.class);
    target.coal_address_tv = Utils.findRequiredViewAsType(source, R.id.coal_address_tv, "field 'coal_address_tv'", TextView.class);
    target.coal_date_tv = Utils.findRequiredViewAsType(source, R.id.coal_date_tv, "field 'coal_date_tv'", TextView.class);
    target.coal_company_tv = Utils.findRequiredViewAsType(source, R.id.coal_company_tv, "field 'coal_company_tv'", TextView.class);
    // Field and id names cross over here: the field type_tv takes the ada_coal_norm_type_tv view,
    // and the view with id type_tv goes to type_tag two lines below. Renaming either one needs
    // care.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.ada_coal_norm_type_tv, "field 'type_tv'", TextView.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.type_tag = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tag'", TextView.class);
    target.customer_ll = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customer_ll'", LinearLayout.class);
    // coal_discount_tv is looked up apart from the other coal_*_tv fields; the order has no effect
    // on the result, since each call is independent.
    target.coal_discount_tv = Utils.findRequiredViewAsType(source, R.id.coal_discount_tv, "field 'coal_discount_tv'", TextView.class);
    target.tvIndexCategory = Utils.findRequiredViewAsType(source, R.id.tv_index_category, "field 'tvIndexCategory'", TextView.class);
    target.tvIndexCalorific = Utils.findRequiredViewAsType(source, R.id.tv_index_calorific, "field 'tvIndexCalorific'", TextView.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.tvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNo'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The five grade images are bound as separate ImageView fields rather than as a group, so each
    // one must exist in the layout.
    target.ivGradeOne = Utils.findRequiredViewAsType(source, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
    target.ivGradeTwo = Utils.findRequiredViewAsType(source, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
    target.ivGradeThree = Utils.findRequiredViewAsType(source, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
    target.ivGradeFore = Utils.findRequiredViewAsType(source, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
    target.ivGradeFive = Utils.findRequiredViewAsType(source, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tvCommentOne = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'tvCommentOne'", TextView.class);
    target.tvCommentTwo = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'tvCommentTwo'", TextView.class);
    target.tv_evaluate_no = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_no, "field 'tv_evaluate_no'", TextView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPlatformTime = Utils.findRequiredViewAsType(source, R.id.tv_platform_time, "field 'tvPlatformTime'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    // rlvSale is bound as a RecyclerView; only the view is looked up here, and this binding sets
    // no adapter or layout manager.
    target.rlvSale = Utils.findRequiredViewAsType(source, R.id.rlv_sale, "field 'rlvSale'", RecyclerView.class);
    target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", RelativeLayout.class);
    // follow_iv is the last lookup; the constructor finishes only if all 39 lookups succeed.
    target.follow_iv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'follow_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoalGoodsDetailsAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added to
    // the constructor needs a matching line here, or the activity keeps its reference to that view
    // after unbinding.
    target.tvCouponOne = null;
    target.tvCouponTwo = null;
    target.tvContentThree = null;
    target.rlCoupon = null;
    target.tv_goods_price = null;
    target.coal_price_tv = null;
    target.coal_num_tv = null;
    target.coal_address_tv = null;
    target.coal_date_tv = null;
    target.coal_company_tv = null;
    target.type_tv = null;
    target.order_ll = null;
    target.type_tag = null;
    target.customer_ll = null;
    target.coal_discount_tv = null;
    target.tvIndexCategory = null;
    target.tvIndexCalorific = null;
    target.llIndex = null;
    target.tvCouponNo = null;
    target.llCoupon = null;
    target.ivIndex = null;
    target.tvGrade = null;
    target.ivGradeOne = null;
    target.ivGradeTwo = null;
    target.ivGradeThree = null;
    target.ivGradeFore = null;
    target.ivGradeFive = null;
    target.llGrade = null;
    target.ll_comment = null;
    target.tvCommentOne = null;
    target.tvCommentTwo = null;
    target.tv_evaluate_no = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvPlatformTime = null;
    target.tvSaleCount = null;
    target.rlvSale = null;
    target.rl_evaluation = null;
    target.follow_iv = null;

    // The base unbind runs after this class's fields are cleared, the reverse of the order in
    // construction.
    super.unbind();
  }
}
