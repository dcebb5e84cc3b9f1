/*
 * Butter Knife binding that finds the evaluation list, the empty-state panel and its hint text by
 * id and stores them in the activity's fields. It sets no click listeners; unbind clears the three
 * fields before the base class unbinds its own.
 */
package com.weldavio.ui.evaluate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class EvaluationDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private EvaluationDetailsAct target;

  @UiThread
  public EvaluationDetailsAct_ViewBinding(EvaluationDetailsAct target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDetailsAct_ViewBinding(EvaluationDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.ll_pon_no = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'll_pon_no'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationDetailsAct target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.ll_pon_no = null;
    target.tv_hint = null;

    super.unbind();
  }
}
