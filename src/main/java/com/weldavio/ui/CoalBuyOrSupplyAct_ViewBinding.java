/*
 * Looks up four views of a CoalBuyOrSupplyAct layout by id, stores them in the activity's fields,
 * and clears them on unbind. The one-argument constructor hands the window's decor view to the
 * two-argument one as the search root. That constructor runs the base binding first and then does
 * its own lookups. unbind nulls each field before calling the base unbind, and a second call
 * throws.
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

public class CoalBuyOrSupplyAct_ViewBinding extends BaseAct_ViewBinding {
  private CoalBuyOrSupplyAct target;

  @UiThread
  public CoalBuyOrSupplyAct_ViewBinding(CoalBuyOrSupplyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoalBuyOrSupplyAct_ViewBinding(CoalBuyOrSupplyAct target, View source) {
    super(target, source);

    this.target = target;

    target.buy_content_et = Utils.findRequiredViewAsType(source, R.id.buy_content_et, "field 'buy_content_et'", EditText.class);
    target.looking_for_party_ll = Utils.findRequiredViewAsType(source, R.id.looking_for_party_ll, "field 'looking_for_party_ll'", LinearLayout.class);
    target.looking_for_party_tv = Utils.findRequiredViewAsType(source, R.id.looking_for_party_tv, "field 'looking_for_party_tv'", TextView.class);
    target.mobile_ym_tv = Utils.findRequiredViewAsType(source, R.id.mobile_ym_tv, "field 'mobile_ym_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CoalBuyOrSupplyAct target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buy_content_et = null;
    target.looking_for_party_ll = null;
    target.looking_for_party_tv = null;
    target.mobile_ym_tv = null;

    super.unbind();
  }
}
