/*
 * Generated view binding for SocialAct that assigns eight view fields from the layout and nulls
 * them on unbind. Unlike the other bindings it implements Unbinder directly, so there is no base
 * binding to construct or release. The target field marks whether the binding is still active.
 */
package com.weldavio.ui.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.MyViewPager;
import com.weldavio.widget.SocialView;

public class SocialAct_ViewBinding implements Unbinder {
  private SocialAct target;

  @UiThread
  public SocialAct_ViewBinding(SocialAct target) {
    // The decor view is the search root, so the activity's layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialAct_ViewBinding(SocialAct target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the quoted field when the id is missing or the
    // view type does not match.
    target.socialView = Utils.findRequiredViewAsType(source, R.id.social_view, "field 'socialView'", SocialView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewContainer'", MyViewPager.class);
    target.issue_info_iv = Utils.findRequiredViewAsType(source, R.id.issue_info_iv, "field 'issue_info_iv'", ImageView.class);
    target.no_connect_ll = Utils.findRequiredViewAsType(source, R.id.no_connect_ll, "field 'no_connect_ll'", LinearLayout.class);
    target.no_connect_refresh_tv = Utils.findRequiredViewAsType(source, R.id.no_connect_refresh_tv, "field 'no_connect_refresh_tv'", TextView.class);
    target.connect_fl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connect_fl'", ViewGroup.class);
    target.error_tips_tv = Utils.findRequiredViewAsType(source, R.id.error_tips_tv, "field 'error_tips_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAct target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialView = null;
    target.tabLayout = null;
    target.mViewContainer = null;
    target.issue_info_iv = null;
    target.no_connect_ll = null;
    target.no_connect_refresh_tv = null;
    target.connect_fl = null;
    target.error_tips_tv = null;
  }
}
