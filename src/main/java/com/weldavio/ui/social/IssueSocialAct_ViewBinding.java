/*
 * Binds the views of an IssueSocialAct layout to that activity's fields and clears them again. The
 * one-argument constructor searches from the activity's window decor view. The two-argument
 * constructor lets the base binding run first, then looks up each required view by id and expected
 * type and stores it on the activity. unbind reverses this: it drops its reference, nulls each
 * bound field, then lets the base class release its own bindings; calling it twice throws.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.mentions_edit.MentionEditText;

public class IssueSocialAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Set only between construction and unbind; unbind nulls it, which is how a repeated unbind is
   * detected.
   */
  private IssueSocialAct target;

  @UiThread
  public IssueSocialAct_ViewBinding(IssueSocialAct target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSocialAct_ViewBinding(IssueSocialAct target, View source) {
    // Base-class fields are bound before the subclass fields, and unbind releases them in the
    // opposite order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", MentionEditText.class);
    target.select_picture_im = Utils.findRequiredViewAsType(source, R.id.select_picture_im, "field 'select_picture_im'", ImageView.class);
    target.select_video_im = Utils.findRequiredViewAsType(source, R.id.select_video_im, "field 'select_video_im'", ImageView.class);
    target.select_aite_im = Utils.findRequiredViewAsType(source, R.id.select_aite_im, "field 'select_aite_im'", ImageView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
    // The id here is location_ims while the field is location_im, so renaming either one means
    // updating this line by hand.
    target.location_im = Utils.findRequiredViewAsType(source, R.id.location_ims, "field 'location_im'", ImageView.class);
    target.close_location_ll = Utils.findRequiredViewAsType(source, R.id.close_location_ll, "field 'close_location_ll'", LinearLayout.class);
    target.share_coal_ll = Utils.findRequiredViewAsType(source, R.id.share_coal_ll, "field 'share_coal_ll'", LinearLayout.class);
    target.share_goods_ll = Utils.findRequiredViewAsType(source, R.id.share_goods_ll, "field 'share_goods_ll'", LinearLayout.class);
    target.share_logistics_ll = Utils.findRequiredViewAsType(source, R.id.share_logistics_ll, "field 'share_logistics_ll'", LinearLayout.class);
    target.share_goods_cop_name_txt = Utils.findRequiredViewAsType(source, R.id.share_goods_cop_name_txt, "field 'share_goods_cop_name_txt'", TextView.class);
    target.share_goods_norm_txt = Utils.findRequiredViewAsType(source, R.id.share_goods_norm_txt, "field 'share_goods_norm_txt'", TextView.class);
    target.share_goods_price_txt = Utils.findRequiredViewAsType(source, R.id.share_goods_price_txt, "field 'share_goods_price_txt'", TextView.class);
    target.share_im = Utils.findRequiredViewAsType(source, R.id.share_im, "field 'share_im'", ImageView.class);
    target.share_cop_name_txt = Utils.findRequiredViewAsType(source, R.id.share_cop_name_txt, "field 'share_cop_name_txt'", TextView.class);
    target.share_norm_txt = Utils.findRequiredViewAsType(source, R.id.share_norm_txt, "field 'share_norm_txt'", TextView.class);
    target.share_price_txt = Utils.findRequiredViewAsType(source, R.id.share_price_txt, "field 'share_price_txt'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.f_price_tv = Utils.findRequiredViewAsType(source, R.id.f_price_tv, "field 'f_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueSocialAct target = this.target;
    // A second unbind fails loudly instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.recycler = null;
    target.content_et = null;
    target.select_picture_im = null;
    target.select_video_im = null;
    target.select_aite_im = null;
    target.location_tv = null;
    target.location_ll = null;
    target.location_im = null;
    target.close_location_ll = null;
    target.share_coal_ll = null;
    target.share_goods_ll = null;
    target.share_logistics_ll = null;
    target.share_goods_cop_name_txt = null;
    target.share_goods_norm_txt = null;
    target.share_goods_price_txt = null;
    target.share_im = null;
    target.share_cop_name_txt = null;
    target.share_norm_txt = null;
    target.share_price_txt = null;
    target.start_tv = null;
    target.end_tv = null;
    target.f_price_tv = null;

    // The base unbind comes last, mirroring the constructor where the base binding came first.
    super.unbind();
  }
}
