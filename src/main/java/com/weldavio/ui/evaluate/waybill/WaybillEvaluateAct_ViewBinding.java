/*
 * Finds the activity's views in a root view, stores them in its fields, and clears them again on
 * unbind. Views that also carry the @OnClick handler get a DebouncingOnClickListener forwarding to
 * onViewClicked, and are kept in their own fields so unbind can detach those listeners. A missing
 * id or wrong view type makes the Utils lookup fail with the quoted field description. The base
 * class binds its own views first through super and is unbound last.
 */
package com.weldavio.ui.evaluate.waybill;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.mentions_edit.MentionEditText;

public class WaybillEvaluateAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private WaybillEvaluateAct target;

  /**
   * These six fields are kept only so unbind can detach their click listeners.
   */
  private View viewIvGradeOne;
  private View viewIvGradeTwo;
  private View viewIvGradeThree;
  private View viewIvGradeFore;
  private View viewIvGradeFive;
  private View viewRlSelect;

  @UiThread
  public WaybillEvaluateAct_ViewBinding(WaybillEvaluateAct target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillEvaluateAct_ViewBinding(final WaybillEvaluateAct target, View source) {
    // Base class views are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both uses so
    // a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_grade_one, "field 'ivGradeOne' and method 'onViewClicked'");
    target.ivGradeOne = Utils.castView(view, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
    viewIvGradeOne = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade_two, "field 'ivGradeTwo' and method 'onViewClicked'");
    target.ivGradeTwo = Utils.castView(view, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
    viewIvGradeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade_three, "field 'ivGradeThree' and method 'onViewClicked'");
    target.ivGradeThree = Utils.castView(view, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
    viewIvGradeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade_fore, "field 'ivGradeFore' and method 'onViewClicked'");
    target.ivGradeFore = Utils.castView(view, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
    viewIvGradeFore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grade_five, "field 'ivGradeFive' and method 'onViewClicked'");
    target.ivGradeFive = Utils.castView(view, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
    viewIvGradeFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llGrade, contentEt and ivSelect have no click handler, so only their id and type are
    // checked.
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MentionEditText.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The whole rl_select row, not the ivSelect image, receives the anonymity tap.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    viewRlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the views are released.
    WaybillEvaluateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivName = null;
    target.tvName = null;
    target.ivGradeOne = null;
    target.ivGradeTwo = null;
    target.ivGradeThree = null;
    target.ivGradeFore = null;
    target.ivGradeFive = null;
    target.llGrade = null;
    target.contentEt = null;
    target.ivSelect = null;
    target.rlSelect = null;

    // Detaching listeners stops late taps from reaching onViewClicked after the activity's view
    // fields are null.
    viewIvGradeOne.setOnClickListener(null);
    viewIvGradeOne = null;
    viewIvGradeTwo.setOnClickListener(null);
    viewIvGradeTwo = null;
    viewIvGradeThree.setOnClickListener(null);
    viewIvGradeThree = null;
    viewIvGradeFore.setOnClickListener(null);
    viewIvGradeFore = null;
    viewIvGradeFive.setOnClickListener(null);
    viewIvGradeFive = null;
    viewRlSelect.setOnClickListener(null);
    viewRlSelect = null;

    // The base class is unbound last, the reverse of the constructor order.
    super.unbind();
  }
}
