/*
 * Finds the thirteen views that DriverAct declares with @BindView by id in source and stores them
 * in the activity's fields after the base binding has run. unbind reverses this by nulling each
 * field and then calling the base unbind. Each lookup fails with an exception naming the field if
 * the id is missing or the view has another type, so removing or changing the type of one of these
 * ids in the layout breaks the screen at bind time. No listeners are attached here.
 */
package com.weldavio.ui.mine.tracking;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class DriverAct_ViewBinding extends BaseAct_ViewBinding {
  private DriverAct target;

  @UiThread
  public DriverAct_ViewBinding(DriverAct target) {
    // Uses the window's decor view as source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAct_ViewBinding(DriverAct target, View source) {
    super(target, source);

    this.target = target;

    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPlate = Utils.findRequiredViewAsType(source, R.id.tv_driver_plate, "field 'tvDriverPlate'", TextView.class);
    target.ivGradeOne = Utils.findRequiredViewAsType(source, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
    target.ivGradeTwo = Utils.findRequiredViewAsType(source, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
    target.ivGradeThree = Utils.findRequiredViewAsType(source, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
    target.ivGradeFore = Utils.findRequiredViewAsType(source, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
    target.ivGradeFive = Utils.findRequiredViewAsType(source, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
    target.tvEnterDriverDay = Utils.findRequiredViewAsType(source, R.id.tv_enter_driver_day, "field 'tvEnterDriverDay'", TextView.class);
    target.tvDriverCom = Utils.findRequiredViewAsType(source, R.id.tv_driver_com, "field 'tvDriverCom'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.scrollNsv = Utils.findRequiredViewAsType(source, R.id.scroll_nsv, "field 'scrollNsv'", NestedScrollView.class);
    // refresh_srl is bound from R.id.connect_fl, so this id does not follow the field's name.
    target.refresh_srl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'refresh_srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriverAct target = this.target;
    // Clearing target first makes a second unbind throw here instead of clearing fields that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriver = null;
    target.tvDriverName = null;
    target.tvDriverPlate = null;
    target.ivGradeOne = null;
    target.ivGradeTwo = null;
    target.ivGradeThree = null;
    target.ivGradeFore = null;
    target.ivGradeFive = null;
    target.tvEnterDriverDay = null;
    target.tvDriverCom = null;
    target.recycler = null;
    target.scrollNsv = null;
    target.refresh_srl = null;

    // The base fields are released after this class's own fields, which reverses the order the
    // constructor used.
    super.unbind();
  }
}
