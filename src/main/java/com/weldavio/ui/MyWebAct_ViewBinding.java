/*
 * Finds MyWebAct's WebView and ProgressBar by id and stores them in its fields, failing if either
 * view is missing; unbind clears them and then the base class bindings.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class MyWebAct_ViewBinding extends BaseAct_ViewBinding {
  private MyWebAct target;

  @UiThread
  public MyWebAct_ViewBinding(MyWebAct target) {
    // With no root given, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebAct_ViewBinding(MyWebAct target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_show_web, "field 'webview'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.web_my_progress_bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyWebAct target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.bar = null;

    super.unbind();
  }
}
