/*
 * Binds sixteen fields of MineSocialAct to views in its layout through ButterKnife's Utils, and
 * unbind releases them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches any given view, after first passing target and source to
 * BaseAct_ViewBinding. view_line and line_view are taken as plain View; every other field is cast
 * to its declared type.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.CircleImageView;

public class MineSocialAct_ViewBinding extends BaseAct_ViewBinding {
  private MineSocialAct target;

  @UiThread
  public MineSocialAct_ViewBinding(MineSocialAct target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSocialAct_ViewBinding(MineSocialAct target, View source) {
    super(target, source);

    this.target = target;

    // A missing id makes the lookup throw, with the quoted field name in the message.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.go_back_im = Utils.findRequiredViewAsType(source, R.id.go_back_im, "field 'go_back_im'", ImageView.class);
    target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
    target.head_rl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.send_letter_tv = Utils.findRequiredViewAsType(source, R.id.send_letter_tv, "field 'send_letter_tv'", TextView.class);
    target.iv_right_iv = Utils.findRequiredViewAsType(source, R.id.iv_right_iv, "field 'iv_right_iv'", ImageView.class);
    target.my_msg_right_ft = Utils.findRequiredViewAsType(source, R.id.my_msg_right_ft, "field 'my_msg_right_ft'", FrameLayout.class);
    target.other_title_ll = Utils.findRequiredViewAsType(source, R.id.other_title_ll, "field 'other_title_ll'", LinearLayout.class);
    target.issue_info_iv = Utils.findRequiredViewAsType(source, R.id.issue_info_iv, "field 'issue_info_iv'", ImageView.class);
    target.head_follow_tv = Utils.findRequiredViewAsType(source, R.id.head_follow_tv, "field 'head_follow_tv'", TextView.class);
    target.head_msg_fl = Utils.findRequiredViewAsType(source, R.id.head_msg_fl, "field 'head_msg_fl'", FrameLayout.class);
    // head_title_icon_im must be a CircleImageView, or the typed lookup fails.
    target.head_title_icon_im = Utils.findRequiredViewAsType(source, R.id.head_title_icon_im, "field 'head_title_icon_im'", CircleImageView.class);
    target.search_im = Utils.findRequiredViewAsType(source, R.id.search_im, "field 'search_im'", ImageView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineSocialAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.view_line = null;
    target.go_back_im = null;
    target.x_recycler = null;
    target.head_rl = null;
    target.line_view = null;
    target.send_letter_tv = null;
    target.iv_right_iv = null;
    target.my_msg_right_ft = null;
    target.other_title_ll = null;
    target.issue_info_iv = null;
    target.head_follow_tv = null;
    target.head_msg_fl = null;
    target.head_title_icon_im = null;
    target.search_im = null;
    target.http_error_is_gone_ll = null;
    target.refresh = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
