/*
 * Attaches the views of a MineFrg's layout to that fragment's fields, and detaches them again on
 * unbind. The constructor first lets BaseFrg_ViewBinding bind its share of the same source view.
 * It then resolves each id below with ButterKnife's Utils and assigns it into the fragment. unbind
 * nulls exactly those fields and only then calls the base unbind, so the base layer is set up
 * first and torn down last. The private target reference is both the fragment to clear and the
 * marker that stops unbind from running twice.
 */
package com.weldavio.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.scroll.MyScrollView;

public class MineFrg_ViewBinding extends BaseFrg_ViewBinding {
  /**
   * Set once in the constructor and nulled by the first unbind; every later unbind sees null and
   * throws.
   */
  private MineFrg target;

  @UiThread
  public MineFrg_ViewBinding(MineFrg target, View source) {
    // The base lookups run before any of the ones below, on the same source view.
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and throws IllegalStateException if it is missing or
    // is not the requested class. The message uses the quoted field name, such as 'tv_wallet_num',
    // so a broken layout can be traced to the field that needed it.
    target.tv_wallet_num = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tv_wallet_num'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.tv_points_num = Utils.findRequiredViewAsType(source, R.id.tv_points_num, "field 'tv_points_num'", TextView.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // The declared class here is FrameLayout, so changing the container type at head_icon_fl in
    // the layout makes this cast check throw.
    target.headIconFl = Utils.findRequiredViewAsType(source, R.id.head_icon_fl, "field 'headIconFl'", FrameLayout.class);
    target.tvMallOrders = Utils.findRequiredViewAsType(source, R.id.tv_mall_orders, "field 'tvMallOrders'", TextView.class);
    target.ivMallOrders = Utils.findRequiredViewAsType(source, R.id.iv_mall_orders, "field 'ivMallOrders'", ImageView.class);
    target.tvMallAll = Utils.findRequiredViewAsType(source, R.id.tv_mall_all, "field 'tvMallAll'", TextView.class);
    target.rlvGroup = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'rlvGroup'", RecyclerView.class);
    // Only presence is checked for viewMall and viewCloud, since the untyped findRequiredView
    // returns a plain View with no class check.
    target.viewMall = Utils.findRequiredView(source, R.id.view_mall, "field 'viewMall'");
    target.rlvMall = Utils.findRequiredViewAsType(source, R.id.rlv_mall, "field 'rlvMall'", RecyclerView.class);
    target.ivWaybillOrders = Utils.findRequiredViewAsType(source, R.id.iv_waybill_orders, "field 'ivWaybillOrders'", ImageView.class);
    target.tvWaybillAll = Utils.findRequiredViewAsType(source, R.id.tv_waybill_all, "field 'tvWaybillAll'", TextView.class);
    target.ivGroupOrders = Utils.findRequiredViewAsType(source, R.id.iv_group_orders, "field 'ivGroupOrders'", ImageView.class);
    target.tvGroupAll = Utils.findRequiredViewAsType(source, R.id.tv_group_all, "field 'tvGroupAll'", TextView.class);
    target.tvCloudOrders = Utils.findRequiredViewAsType(source, R.id.tv_cloud_orders, "field 'tvCloudOrders'", TextView.class);
    target.ivCloudOrders = Utils.findRequiredViewAsType(source, R.id.iv_cloud_orders, "field 'ivCloudOrders'", ImageView.class);
    target.tvCloudAll = Utils.findRequiredViewAsType(source, R.id.tv_cloud_all, "field 'tvCloudAll'", TextView.class);
    target.viewCloud = Utils.findRequiredView(source, R.id.view_cloud, "field 'viewCloud'");
    target.rlvCloud = Utils.findRequiredViewAsType(source, R.id.rlv_cloud, "field 'rlvCloud'", RecyclerView.class);
    target.mine_setting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mine_setting'", ImageView.class);
    target.mine_service = Utils.findRequiredViewAsType(source, R.id.mine_service, "field 'mine_service'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.company_name_ll = Utils.findRequiredViewAsType(source, R.id.company_name_ll, "field 'company_name_ll'", LinearLayout.class);
    target.login_sign_ll = Utils.findRequiredViewAsType(source, R.id.login_sign_ll, "field 'login_sign_ll'", LinearLayout.class);
    // The requested class is CircleImageView, so the layout must use that widget at head_icon, not
    // a plain ImageView.
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.identification_iv = Utils.findRequiredViewAsType(source, R.id.identification_iv, "field 'identification_iv'", ImageView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.head_show_icon = Utils.findRequiredViewAsType(source, R.id.head_show_icon, "field 'head_show_icon'", ImageView.class);
    // The check follows the class argument, not the field name, so go_back_tv must be an ImageView
    // in the layout.
    target.go_back_tv = Utils.findRequiredViewAsType(source, R.id.go_back_tv, "field 'go_back_tv'", ImageView.class);
    target.follow_ll = Utils.findRequiredViewAsType(source, R.id.follow_ll, "field 'follow_ll'", LinearLayout.class);
    target.issue_social_ll = Utils.findRequiredViewAsType(source, R.id.issue_social_ll, "field 'issue_social_ll'", LinearLayout.class);
    target.follower_ll = Utils.findRequiredViewAsType(source, R.id.follower_ll, "field 'follower_ll'", LinearLayout.class);
    target.follow_num_tv = Utils.findRequiredViewAsType(source, R.id.follow_num_tv, "field 'follow_num_tv'", TextView.class);
    target.issue_social_num_tv = Utils.findRequiredViewAsType(source, R.id.issue_social_num_tv, "field 'issue_social_num_tv'", TextView.class);
    target.follower_num_tv = Utils.findRequiredViewAsType(source, R.id.follower_num_tv, "field 'follower_num_tv'", TextView.class);
    // The last lookup; if it throws, the fields assigned above stay set on the fragment, because
    // nothing undoes them on failure.
    target.my_scroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'my_scroll'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local because this.target is cleared on the next lines, while the fragment's
    // fields still have to be nulled.
    MineFrg target = this.target;
    // A second unbind on the same binding fails here, so callers must call unbind once per
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 40 assignments below mirror the 40 lookups in the constructor, in the same order, so the
    // fragment keeps no view after unbind; any field added to the constructor needs its null here
    // too.
    target.tv_wallet_num = null;
    target.tv_coupon_num = null;
    target.tv_points_num = null;
    target.llWallet = null;
    target.llPoints = null;
    target.llCoupon = null;
    target.headIconFl = null;
    target.tvMallOrders = null;
    target.ivMallOrders = null;
    target.tvMallAll = null;
    target.rlvGroup = null;
    target.viewMall = null;
    target.rlvMall = null;
    target.ivWaybillOrders = null;
    target.tvWaybillAll = null;
    target.ivGroupOrders = null;
    target.tvGroupAll = null;
    target.tvCloudOrders = null;
    target.ivCloudOrders = null;
    target.tvCloudAll = null;
    target.viewCloud = null;
    target.rlvCloud = null;
    target.mine_setting = null;
    target.mine_service = null;
    target.recycler = null;
    target.company_name_ll = null;
    target.login_sign_ll = null;
    target.head_icon = null;
    target.phone_tv = null;
    target.identification_iv = null;
    target.company_name_tv = null;
    target.head_show_icon = null;
    target.go_back_tv = null;
    target.follow_ll = null;
    target.issue_social_ll = null;
    target.follower_ll = null;
    target.follow_num_tv = null;
    target.issue_social_num_tv = null;
    target.follower_num_tv = null;
    target.my_scroll = null;

    // Comes after every subclass field is cleared, the reverse of the constructor, which called
    // super before binding its own fields.
    super.unbind();
  }
}
