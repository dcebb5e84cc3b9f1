/*
 * Binds EvaluateAct's annotated fields to views in its layout and routes clicks on the three
 * filter headers to onViewClicked, then undoes all of it in unbind(). The one-argument constructor
 * binds against the activity window's decor view. The base binding runs first in the constructor
 * and last in unbind(), so the work here happens inside the base class's.
 */
package com.weldavio.ui.mine.evaluate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class EvaluateAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Set while bound; unbind() clears it and uses it to detect a second call.
   */
  private EvaluateAct target;

  /**
   * The three header views are kept only so unbind() can remove their click listeners.
   */
  private View viewRlEvaluate;

  private View viewRlType;

  private View viewRlXing;

  @UiThread
  public EvaluateAct_ViewBinding(EvaluateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAct_ViewBinding(final EvaluateAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain every bound id.
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTvpe = Utils.findRequiredViewAsType(source, R.id.tv_tvpe, "field 'tvTvpe'", TextView.class);
    target.ivXing = Utils.findRequiredViewAsType(source, R.id.iv_xing, "field 'ivXing'", ImageView.class);
    target.tvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tvXing'", TextView.class);
    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.llPonNo = Utils.findRequiredViewAsType(source, R.id.ll_pon_no, "field 'llPonNo'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onViewClicked'");
    viewRlEvaluate = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xing, "method 'onViewClicked'");
    viewRlXing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateAct target = this.target;
    // A second unbind() throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so the activity must not touch them after unbinding.
    target.ivEvaluate = null;
    target.tvEvaluate = null;
    target.ivType = null;
    target.tvTvpe = null;
    target.ivXing = null;
    target.tvXing = null;
    target.xRecycler = null;
    target.llPonNo = null;
    target.tv_hint = null;

    viewRlEvaluate.setOnClickListener(null);
    viewRlEvaluate = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
    viewRlXing.setOnClickListener(null);
    viewRlXing = null;

    // The base class unbinds last, the reverse of the constructor.
    super.unbind();
  }
}
