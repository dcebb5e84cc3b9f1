/*
 * Connects each of FreAutomDetailsAct's twelve view fields to the view with the matching id under
 * a root view, and nulls them all again on unbind. Every lookup is required: binding fails if an
 * id is missing from the root or if the view found there is not of the field's type, including the
 * ChartView at line_v. Unbinding is allowed once per binding.
 */
package com.weldavio.ui.home.freightAct;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ChartView;

public class FreAutomDetailsAct_ViewBinding extends BaseAct_ViewBinding {
  private FreAutomDetailsAct target;

  @UiThread
  public FreAutomDetailsAct_ViewBinding(FreAutomDetailsAct target) {
    // The one-argument form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreAutomDetailsAct_ViewBinding(FreAutomDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field names only label the error raised when a lookup fails. Each found view is
    // cast to the field's declared type.
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
    target.tvDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_details_start, "field 'tvDetailsStart'", TextView.class);
    target.tvDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_details_end, "field 'tvDetailsEnd'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsMileage = Utils.findRequiredViewAsType(source, R.id.tv_details_mileage, "field 'tvDetailsMileage'", TextView.class);
    target.tvDetailsOther = Utils.findRequiredViewAsType(source, R.id.tv_details_other, "field 'tvDetailsOther'", TextView.class);
    target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", ChartView.class);
    target.rlZhe = Utils.findRequiredViewAsType(source, R.id.rl_zhe, "field 'rlZhe'", RelativeLayout.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
    target.showItemRt = Utils.findRequiredViewAsType(source, R.id.show_item_rt, "field 'showItemRt'", RelativeLayout.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
  }

  @Override
  public void unbind() {
    FreAutomDetailsAct target = this.target;
    // target is cleared just below, so calling unbind a second time throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to the bound views after
    // unbind.
    target.tvDetailsTime = null;
    target.tvDetailsStart = null;
    target.tvDetailsEnd = null;
    target.tvDetailsMoney = null;
    target.tvDetailsMileage = null;
    target.tvDetailsOther = null;
    target.lineV = null;
    target.rlZhe = null;
    target.itemDateTv = null;
    target.itemPriceTv = null;
    target.showItemRt = null;
    target.tvJia = null;

    // The base class unbinds only after this class's own fields have been cleared.
    super.unbind();
  }
}
