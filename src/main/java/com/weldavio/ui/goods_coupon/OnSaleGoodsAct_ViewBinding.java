/*
 * Connects OnSaleGoodsAct's annotated fields to views in its layout and routes taps on tv_relation
 * to onViewClicked. The constructor looks up each view by id and casts it, throwing if a view is
 * missing or of the wrong type, so the layout must contain every id listed. unbind later clears
 * each of those fields and the click listener.
 */
package com.weldavio.ui.goods_coupon;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class OnSaleGoodsAct_ViewBinding extends BaseAct_ViewBinding {
  private OnSaleGoodsAct target;

  private View tvRelationView;

  @UiThread
  public OnSaleGoodsAct_ViewBinding(OnSaleGoodsAct target) {
    // With only the activity given, lookups search its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSaleGoodsAct_ViewBinding(final OnSaleGoodsAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivGradeOne = Utils.findRequiredViewAsType(source, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
    target.ivGradeTwo = Utils.findRequiredViewAsType(source, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
    target.ivGradeThree = Utils.findRequiredViewAsType(source, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
    target.ivGradeFore = Utils.findRequiredViewAsType(source, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
    target.ivGradeFive = Utils.findRequiredViewAsType(source, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    // The view is kept in tvRelationView so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", LinearLayout.class);
    tvRelationView = view;
    // The debouncing listener ignores taps that arrive in quick succession after one has been
    // handled, so a burst of taps starts a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.xrlvOnSale = Utils.findRequiredViewAsType(source, R.id.xrlv_on_sale, "field 'xrlvOnSale'", XRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnSaleGoodsAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGrade = null;
    target.ivGradeOne = null;
    target.ivGradeTwo = null;
    target.ivGradeThree = null;
    target.ivGradeFore = null;
    target.ivGradeFive = null;
    target.llGrade = null;
    target.tvRelation = null;
    target.xrlvOnSale = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;

    super.unbind();
  }
}
