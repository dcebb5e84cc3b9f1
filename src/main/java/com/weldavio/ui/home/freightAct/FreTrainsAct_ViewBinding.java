/*
 * Binds the FreTrainsAct view fields to views in its layout using ButterKnife's runtime helpers,
 * after the base class binds its own. The constructor looks up each view by id and casts it, and
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls the same
 * fields and then lets the base class clear its bindings. A binding can be cleared only once.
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

public class FreTrainsAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FreTrainsAct target;

  @UiThread
  public FreTrainsAct_ViewBinding(FreTrainsAct target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreTrainsAct_ViewBinding(FreTrainsAct target, View source) {
    // Base-class views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the exception message when lookup fails.
    target.tvTrainsLie = Utils.findRequiredViewAsType(source, R.id.tv_trains_lie, "field 'tvTrainsLie'", TextView.class);
    target.tvTrainsStart = Utils.findRequiredViewAsType(source, R.id.tv_trains_start, "field 'tvTrainsStart'", TextView.class);
    target.tvTrainsEnd = Utils.findRequiredViewAsType(source, R.id.tv_trains_end, "field 'tvTrainsEnd'", TextView.class);
    target.tvTrainsWang = Utils.findRequiredViewAsType(source, R.id.tv_trains_wang, "field 'tvTrainsWang'", TextView.class);
    target.tvTrainsTransfer = Utils.findRequiredViewAsType(source, R.id.tv_trains_transfer, "field 'tvTrainsTransfer'", TextView.class);
    target.tvTrainsMetro = Utils.findRequiredViewAsType(source, R.id.tv_trains_metro, "field 'tvTrainsMetro'", TextView.class);
    target.tvTrainsSeason = Utils.findRequiredViewAsType(source, R.id.tv_trains_season, "field 'tvTrainsSeason'", TextView.class);
    target.tvTrainsPlatform = Utils.findRequiredViewAsType(source, R.id.tv_trains_platform, "field 'tvTrainsPlatform'", TextView.class);
    target.tvTrainsRepair = Utils.findRequiredViewAsType(source, R.id.tv_trains_repair, "field 'tvTrainsRepair'", TextView.class);
    target.tvTrainsOther = Utils.findRequiredViewAsType(source, R.id.tv_trains_other, "field 'tvTrainsOther'", TextView.class);
    target.tvTrainsDelivery = Utils.findRequiredViewAsType(source, R.id.tv_trains_delivery, "field 'tvTrainsDelivery'", TextView.class);
    target.tvTrainsBuild = Utils.findRequiredViewAsType(source, R.id.tv_trains_build, "field 'tvTrainsBuild'", TextView.class);
    target.tvTrainsCover = Utils.findRequiredViewAsType(source, R.id.tv_trains_cover, "field 'tvTrainsCover'", TextView.class);
    target.tvTrainsTerm = Utils.findRequiredViewAsType(source, R.id.tv_trains_term, "field 'tvTrainsTerm'", TextView.class);
    target.tvTrainsContainer = Utils.findRequiredViewAsType(source, R.id.tv_trains_container, "field 'tvTrainsContainer'", TextView.class);
    target.tvTrainsPlan = Utils.findRequiredViewAsType(source, R.id.tv_trains_plan, "field 'tvTrainsPlan'", TextView.class);
    target.lineV = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'lineV'", ChartView.class);
    target.rlTransZhe = Utils.findRequiredViewAsType(source, R.id.rl_trans_zhe, "field 'rlTransZhe'", RelativeLayout.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
    target.showItemRt = Utils.findRequiredViewAsType(source, R.id.show_item_rt, "field 'showItemRt'", RelativeLayout.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
  }

  @Override
  public void unbind() {
    FreTrainsAct target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding releases the
    // activity.
    this.target = null;

    target.tvTrainsLie = null;
    target.tvTrainsStart = null;
    target.tvTrainsEnd = null;
    target.tvTrainsWang = null;
    target.tvTrainsTransfer = null;
    target.tvTrainsMetro = null;
    target.tvTrainsSeason = null;
    target.tvTrainsPlatform = null;
    target.tvTrainsRepair = null;
    target.tvTrainsOther = null;
    target.tvTrainsDelivery = null;
    target.tvTrainsBuild = null;
    target.tvTrainsCover = null;
    target.tvTrainsTerm = null;
    target.tvTrainsContainer = null;
    target.tvTrainsPlan = null;
    target.lineV = null;
    target.rlTransZhe = null;
    target.itemDateTv = null;
    target.itemPriceTv = null;
    target.showItemRt = null;
    target.tvJia = null;

    // The base class clears its own bindings last, mirroring the constructor order in reverse.
    super.unbind();
  }
}
