/*
 * Looks up each view that CloudOrderActivity binds inside one root view and stores it in the
 * matching field of that activity. Later it nulls those fields again. Construction must wait until
 * the activity's layout exists, because every lookup requires its view to be present with the
 * stated type. unbind undoes the work once and then hands off to the base binding.
 */
package com.weldavio.ui.home.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class CloudOrderActivity_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Set only between construction and unbind; null here means the bindings were already cleared.
   */
  private CloudOrderActivity target;

  @UiThread
  public CloudOrderActivity_ViewBinding(CloudOrderActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudOrderActivity_ViewBinding(CloudOrderActivity target, View source) {
    // The base binding runs first with the same target and root, so the fields it handles are set
    // before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup uses ButterKnife's Utils and throws with the quoted field name if the id is
    // absent or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails at bind time, not later in the activity.
    target.noConnectRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_connect_refresh_tv, "field 'noConnectRefreshTv'", TextView.class);
    target.noConnectLl = Utils.findRequiredViewAsType(source, R.id.no_connect_ll, "field 'noConnectLl'", LinearLayout.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", RelativeLayout.class);
    target.placeIcon = Utils.findRequiredViewAsType(source, R.id.place_icon, "field 'placeIcon'", ImageView.class);
    target.nonePlaceTv = Utils.findRequiredViewAsType(source, R.id.none_place_tv, "field 'nonePlaceTv'", TextView.class);
    target.resConsignee = Utils.findRequiredViewAsType(source, R.id.res_consignee, "field 'resConsignee'", TextView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.resPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'resPhone'", TextView.class);
    target.resReceivingPlace = Utils.findRequiredViewAsType(source, R.id.res_receiving_place, "field 'resReceivingPlace'", TextView.class);
    target.resReceivingPlaceTv = Utils.findRequiredViewAsType(source, R.id.res_receiving_place_tv, "field 'resReceivingPlaceTv'", TextView.class);
    target.havePlaceRl = Utils.findRequiredViewAsType(source, R.id.have_place_rl, "field 'havePlaceRl'", RelativeLayout.class);
    target.placeGoBackIcon = Utils.findRequiredViewAsType(source, R.id.place_go_back_icon, "field 'placeGoBackIcon'", ImageView.class);
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCoalMine = Utils.findRequiredViewAsType(source, R.id.tv_coal_mine, "field 'tvCoalMine'", TextView.class);
    target.coalNormTv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coalNormTv'", TextView.class);
    target.coalPrice = Utils.findRequiredViewAsType(source, R.id.coal_price, "field 'coalPrice'", TextView.class);
    target.coalPriceDot = Utils.findRequiredViewAsType(source, R.id.coal_price_dot, "field 'coalPriceDot'", TextView.class);
    target.earnestMoney = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnestMoney'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    // The quantity box is bound as an EditText, unlike the text views around it, so the layout's
    // view with this id must be an EditText or a subclass.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.ivLogistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'ivLogistics'", ImageView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    // Here connect_fl is bound as a RelativeLayout, while the list screen's binding expects a
    // FrameLayout under the same id; each layout must match the class its own binding names.
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be cleared after the field itself is reset just below.
    CloudOrderActivity target = this.target;
    // A second call stops here, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set in the constructor, all 30 of them, so the activity no longer
    // holds its views after unbinding.
    target.noConnectRefreshTv = null;
    target.noConnectLl = null;
    target.tvSubmitOrder = null;
    target.tvPayMoney = null;
    target.bottomLl = null;
    target.placeIcon = null;
    target.nonePlaceTv = null;
    target.resConsignee = null;
    target.consigneeTv = null;
    target.resPhone = null;
    target.resReceivingPlace = null;
    target.resReceivingPlaceTv = null;
    target.havePlaceRl = null;
    target.placeGoBackIcon = null;
    target.rlSite = null;
    target.tvCompany = null;
    target.tvCoalMine = null;
    target.coalNormTv = null;
    target.coalPrice = null;
    target.coalPriceDot = null;
    target.earnestMoney = null;
    target.ivJian = null;
    target.etCount = null;
    target.ivJia = null;
    target.ll = null;
    target.tvLogisticsName = null;
    target.ivLogistics = null;
    target.tvLogistics = null;
    target.rlLogistics = null;
    target.connectFl = null;

    // The base binding is cleared last, the reverse of construction.
    super.unbind();
  }
}
