/*
 * Binds CompanyAuthAct's seven layout views to its fields and clears them again, using
 * ButterKnife's lookup helpers on top of BaseAct_ViewBinding's base binding.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.ViewOnClickLinearLayout;

public class CompanyAuthAct_ViewBinding extends BaseAct_ViewBinding {
  private CompanyAuthAct target;

  @UiThread
  public CompanyAuthAct_ViewBinding(CompanyAuthAct target) {
    // Without an explicit source view, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthAct_ViewBinding(CompanyAuthAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the stated type, so a layout change fails when the binding is made.
    target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    target.company_name_et = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'company_name_et'", EditText.class);
    target.city_ll = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
    target.license_img = Utils.findRequiredViewAsType(source, R.id.license_img, "field 'license_img'", ImageView.class);
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
    target.show_all = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'show_all'", ViewOnClickLinearLayout.class);
    target.auth_id_tv = Utils.findRequiredViewAsType(source, R.id.auth_id_tv, "field 'auth_id_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthAct target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_title_tv = null;
    target.company_name_et = null;
    target.city_ll = null;
    target.license_img = null;
    target.address_et = null;
    target.show_all = null;
    target.auth_id_tv = null;

    // The subclass fields are cleared first, and then the base binding clears its own.
    super.unbind();
  }
}
