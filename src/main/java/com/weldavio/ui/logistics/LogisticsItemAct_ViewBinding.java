/*
 * ButterKnife binding for LogisticsItemAct: the constructor finds each of the fourteen views the
 * activity reads by id, casts it, and stores it on the matching field. The views get no listeners
 * here, because the activity sets its click handlers itself. unbind sets the same fields to null
 * and throws if it is called a second time.
 */
package com.weldavio.ui.logistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.CircleImageView;

public class LogisticsItemAct_ViewBinding extends BaseAct_ViewBinding {
  private LogisticsItemAct target;

  @UiThread
  public LogisticsItemAct_ViewBinding(LogisticsItemAct target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsItemAct_ViewBinding(LogisticsItemAct target, View source) {
    // The base binding runs before these fields and is cleared after them in unbind.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so the layout must contain all fourteen ids.
    target.head_ic = Utils.findRequiredViewAsType(source, R.id.head_ic, "field 'head_ic'", CircleImageView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.auth_iv = Utils.findRequiredViewAsType(source, R.id.auth_iv, "field 'auth_iv'", ImageView.class);
    target.auth_tv = Utils.findRequiredViewAsType(source, R.id.auth_tv, "field 'auth_tv'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
    target.cargo_name_tv = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'cargo_name_tv'", TextView.class);
    target.car_demand_tv = Utils.findRequiredViewAsType(source, R.id.car_demand_tv, "field 'car_demand_tv'", TextView.class);
    target.ctime_tv = Utils.findRequiredViewAsType(source, R.id.ctime_tv, "field 'ctime_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.customer_ll = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customer_ll'", LinearLayout.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsItemAct target = this.target;
    // Setting target to null right after the check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_ic = null;
    target.company_name_tv = null;
    target.auth_iv = null;
    target.auth_tv = null;
    target.start_tv = null;
    target.end_tv = null;
    target.freight_tv = null;
    target.cargo_name_tv = null;
    target.car_demand_tv = null;
    target.ctime_tv = null;
    target.remark_tv = null;
    target.customer_ll = null;
    target.order_ll = null;
    target.bottom_ll = null;

    super.unbind();
  }
}
