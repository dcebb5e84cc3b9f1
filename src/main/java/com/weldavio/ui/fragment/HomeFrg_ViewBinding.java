/*
 * Attaches the views of a HomeFrg's inflated layout to that fragment's fields, and later detaches
 * them. The constructor runs the base binding first. It then looks up each id in the source view
 * through ButterKnife's Utils and writes the result straight into the fragment. unbind reverses
 * this by nulling the same fields, then hands off to the base class. The private target field
 * holds the fragment and also records whether unbind has run, so the constructor must come first
 * and unbind may be called once.
 */
package com.weldavio.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;
import com.weldavio.widget.MyViewPager;
import com.weldavio.widget.NoticeView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFrg_ViewBinding extends BaseFrg_ViewBinding {
  /**
   * Non-null from the constructor until unbind; the null left behind is what makes a second unbind
   * fail.
   */
  private HomeFrg target;

  @UiThread
  public HomeFrg_ViewBinding(HomeFrg target, View source) {
    // Runs before the lookups below, so the base class binds its own fields from the same source
    // view first.
    super(target, source);

    this.target = target;

    // Each call searches the source tree for the id and throws IllegalStateException, naming the
    // quoted field, if the view is absent. It then casts to the given class and throws the same
    // way on a type mismatch. A layout that drops or retypes any of these ids therefore fails at
    // bind time rather than later with a null field.
    target.ivDingOne = Utils.findRequiredViewAsType(source, R.id.iv_ding_one, "field 'ivDingOne'", ImageView.class);
    target.tvMessageOne = Utils.findRequiredViewAsType(source, R.id.tv_message_one, "field 'tvMessageOne'", TextView.class);
    target.ivDingTwo = Utils.findRequiredViewAsType(source, R.id.iv_ding_two, "field 'ivDingTwo'", ImageView.class);
    target.tvMessageTwo = Utils.findRequiredViewAsType(source, R.id.tv_message_two, "field 'tvMessageTwo'", TextView.class);
    target.ivDingThree = Utils.findRequiredViewAsType(source, R.id.iv_ding_three, "field 'ivDingThree'", ImageView.class);
    target.tvMessageThree = Utils.findRequiredViewAsType(source, R.id.tv_message_three, "field 'tvMessageThree'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    // findRequiredView with no class argument returns a plain View, so only the view's presence is
    // checked, not its type.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rlIndicator'", RelativeLayout.class);
    target.tv_closes = Utils.findRequiredViewAsType(source, R.id.tv_closes, "field 'tv_closes'", TextView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    // The quoted text carries the field name, not the id, so a missing home_banner view is
    // reported as field 'banner'.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", MZBannerView.class);
    target.home_msg_dot = Utils.findRequiredView(source, R.id.home_msg_dot, "field 'home_msg_dot'");
    target.msg_fl = Utils.findRequiredViewAsType(source, R.id.msg_fl, "field 'msg_fl'", FrameLayout.class);
    target.home_search_et = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'home_search_et'", EditText.class);
    target.refresh_home = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refresh_home'", SwipeRefreshLayout.class);
    target.notice_more = Utils.findRequiredViewAsType(source, R.id.home_notice_more, "field 'notice_more'", TextView.class);
    target.search_location_icon = Utils.findRequiredViewAsType(source, R.id.home_head_location_icon, "field 'search_location_icon'", ImageView.class);
    target.location_city_tv = Utils.findRequiredViewAsType(source, R.id.home_location_city_tv, "field 'location_city_tv'", TextView.class);
    target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
    target.status_bar_line = Utils.findRequiredView(source, R.id.home_status_height, "field 'status_bar_line'");
    target.tab_recycler = Utils.findRequiredViewAsType(source, R.id.home_tab_recycler, "field 'tab_recycler'", RecyclerView.class);
    target.rec_tab_card_ll = Utils.findRequiredViewAsType(source, R.id.rec_tab_card_ll, "field 'rec_tab_card_ll'", RelativeLayout.class);
    target.notice_scroller = Utils.findRequiredViewAsType(source, R.id.notice_scroller, "field 'notice_scroller'", NoticeView.class);
    target.home_scan_im = Utils.findRequiredViewAsType(source, R.id.home_scan_im, "field 'home_scan_im'", ImageView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.half_tp_v = Utils.findRequiredView(source, R.id.half_tp_v, "field 'half_tp_v'");
    target.half_tp_vs = Utils.findRequiredView(source, R.id.half_tp_vs, "field 'half_tp_vs'");
    target.half_tp_va = Utils.findRequiredView(source, R.id.half_tp_va, "field 'half_tp_va'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The cast uses ViewFlipper.class, so the layout must hold a ViewFlipper at both iv_one and
    // iv_two.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ViewFlipper.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ViewFlipper.class);
    target.home_scroller = Utils.findRequiredViewAsType(source, R.id.home_scroller, "field 'home_scroller'", NoticeView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is cleared on the next lines.
    HomeFrg target = this.target;
    // The first unbind nulls target, so a second call throws here before it touches the fragment
    // or the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the constructor's assignments one for one, so any field added there needs
    // a matching null here, or the fragment keeps a view it no longer owns.
    target.ivDingOne = null;
    target.tvMessageOne = null;
    target.ivDingTwo = null;
    target.tvMessageTwo = null;
    target.ivDingThree = null;
    target.tvMessageThree = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mainLine = null;
    target.rlIndicator = null;
    target.tv_closes = null;
    target.iv_new = null;
    target.banner = null;
    target.home_msg_dot = null;
    target.msg_fl = null;
    target.home_search_et = null;
    target.refresh_home = null;
    target.notice_more = null;
    target.search_location_icon = null;
    target.location_city_tv = null;
    target.home_search_ll = null;
    target.status_bar_line = null;
    target.tab_recycler = null;
    target.rec_tab_card_ll = null;
    target.notice_scroller = null;
    target.home_scan_im = null;
    target.ll_message = null;
    target.half_tp_v = null;
    target.half_tp_vs = null;
    target.half_tp_va = null;
    target.appBar = null;
    target.iv_one = null;
    target.iv_two = null;
    target.home_scroller = null;

    // Called only after this class's own fields are cleared.
    super.unbind();
  }
}
