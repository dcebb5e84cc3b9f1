/*
 * Binds the notice activity's content text view and error layout, from the window's decor view or
 * a given root, and nulls both on unbind. As with the other bindings, a missing or mistyped id
 * makes construction throw.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BiddingNoticeAct_ViewBinding extends BaseAct_ViewBinding {
  private BiddingNoticeAct target;

  @UiThread
  public BiddingNoticeAct_ViewBinding(BiddingNoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingNoticeAct_ViewBinding(BiddingNoticeAct target, View source) {
    super(target, source);

    this.target = target;

    target.b_n_content = Utils.findRequiredViewAsType(source, R.id.b_n_content, "field 'b_n_content'", TextView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BiddingNoticeAct target = this.target;
    // The null check makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.b_n_content = null;
    target.http_error_is_gone_ll = null;

    super.unbind();
  }
}
