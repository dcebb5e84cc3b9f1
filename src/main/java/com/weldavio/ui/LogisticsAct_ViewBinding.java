/*
 * Connects LogisticsAct's thirteen annotated view fields to the matching views in its layout, and
 * clears them again on unbind. The first constructor uses the window's decor view as the search
 * root and hands off to the second, which looks up, casts and assigns each view; unbind reverses
 * this and then lets the base binding release its own fields.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.DecimalsEditText;

public class LogisticsAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LogisticsAct target;

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target, View source) {
    // The base binding runs first so the fields declared in BaseAct are bound before this class's
    // own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops or retypes one of these ids fails here when
    // the screen opens.
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.car_hailing_send_ll = Utils.findRequiredViewAsType(source, R.id.car_hailing_send_ll, "field 'car_hailing_send_ll'", LinearLayout.class);
    target.car_hailing_receive_ll = Utils.findRequiredViewAsType(source, R.id.car_hailing_receive_ll, "field 'car_hailing_receive_ll'", LinearLayout.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", DecimalsEditText.class);
    target.cargo_tv = Utils.findRequiredViewAsType(source, R.id.cargo_tv, "field 'cargo_tv'", TextView.class);
    target.car_demand_tv = Utils.findRequiredViewAsType(source, R.id.car_demand_tv, "field 'car_demand_tv'", TextView.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.cargo_ll = Utils.findRequiredViewAsType(source, R.id.cargo_ll, "field 'cargo_ll'", LinearLayout.class);
    target.car_demand_ll = Utils.findRequiredViewAsType(source, R.id.car_demand_ll, "field 'car_demand_ll'", LinearLayout.class);
    target.car_hailing_send_tv = Utils.findRequiredViewAsType(source, R.id.car_hailing_send_tv, "field 'car_hailing_send_tv'", TextView.class);
    target.car_hailing_receive_tv = Utils.findRequiredViewAsType(source, R.id.car_hailing_receive_tv, "field 'car_hailing_receive_tv'", TextView.class);
    target.place_bool_receive_tv = Utils.findRequiredViewAsType(source, R.id.place_bool_receive_tv, "field 'place_bool_receive_tv'", TextView.class);
    target.place_bool_send_tv = Utils.findRequiredViewAsType(source, R.id.place_bool_send_tv, "field 'place_bool_send_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsAct target = this.target;
    // A second unbind is rejected instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_title_tv = null;
    target.car_hailing_send_ll = null;
    target.car_hailing_receive_ll = null;
    target.price_et = null;
    target.cargo_tv = null;
    target.car_demand_tv = null;
    target.remark_et = null;
    target.cargo_ll = null;
    target.car_demand_ll = null;
    target.car_hailing_send_tv = null;
    target.car_hailing_receive_tv = null;
    target.place_bool_receive_tv = null;
    target.place_bool_send_tv = null;

    // Runs last, after this class's fields are nulled, so the base class releases its bindings
    // only after the subclass has released its own.
    super.unbind();
  }
}
