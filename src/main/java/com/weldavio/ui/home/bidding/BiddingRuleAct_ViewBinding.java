/*
 * Binds the agreement activity's WebView, progress bar and submit button, from the window's decor
 * view or a given root, and clears them on unbind. A second unbind throws IllegalStateException,
 * because the stored target is already null.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class BiddingRuleAct_ViewBinding extends BaseAct_ViewBinding {
  private BiddingRuleAct target;

  @UiThread
  public BiddingRuleAct_ViewBinding(BiddingRuleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingRuleAct_ViewBinding(BiddingRuleAct target, View source) {
    super(target, source);

    this.target = target;

    // Field names differ from the ids: webview comes from web_show_web, and bar from
    // web_my_progress_bar.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_show_web, "field 'webview'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.web_my_progress_bar, "field 'bar'", ProgressBar.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    BiddingRuleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.bar = null;
    target.submit_btn = null;

    super.unbind();
  }
}
