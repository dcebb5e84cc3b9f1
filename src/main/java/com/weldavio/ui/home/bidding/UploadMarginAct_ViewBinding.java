/*
 * Binds the views that UploadMarginAct uses. After the base class binds its own views, the
 * constructor looks up each required view by id under the given root and assigns it to the
 * matching field. unbind reverses this, nulling those fields before the base unbind, and it may
 * run only once.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class UploadMarginAct_ViewBinding extends BaseAct_ViewBinding {
  private UploadMarginAct target;

  @UiThread
  public UploadMarginAct_ViewBinding(UploadMarginAct target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMarginAct_ViewBinding(UploadMarginAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, naming the quoted field in the
    // message.
    target.margin_im = Utils.findRequiredViewAsType(source, R.id.margin_im, "field 'margin_im'", ImageView.class);
    target.num_ll = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'num_ll'", LinearLayout.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.is_click_ll = Utils.findRequiredViewAsType(source, R.id.is_click_ll, "field 'is_click_ll'", ViewOnClickLinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadMarginAct target = this.target;
    // Because the first unbind clears target, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.margin_im = null;
    target.num_ll = null;
    target.txt_num = null;
    target.submit_btn = null;
    target.is_click_ll = null;

    super.unbind();
  }
}
