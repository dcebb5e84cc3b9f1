/*
 * Butter Knife binding for NoticeDetailsAct: after the base class binds its own views, it finds
 * the required TextView tv_notice in the given view tree and stores it in tvNotice. unbind clears
 * that field and throws if called a second time.
 */
package com.weldavio.ui.home.notice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class NoticeDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private NoticeDetailsAct target;

  @UiThread
  public NoticeDetailsAct_ViewBinding(NoticeDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsAct_ViewBinding(NoticeDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_notice or if that view is not a TextView.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;

    super.unbind();
  }
}
