/*
 * Assigns nine views of AddPlaceAct by id: four EditTexts, two TextViews, a RelativeLayout, a
 * SwitchView and a WebView. unbind first checks that it has not run before, then nulls the same
 * nine fields and lets the base class release its own bindings.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.SwitchView;

public class AddPlaceAct_ViewBinding extends BaseAct_ViewBinding {
  private AddPlaceAct target;

  @UiThread
  public AddPlaceAct_ViewBinding(AddPlaceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlaceAct_ViewBinding(AddPlaceAct target, View source) {
    super(target, source);

    this.target = target;

    target.res_name_et = Utils.findRequiredViewAsType(source, R.id.res_name_et, "field 'res_name_et'", EditText.class);
    target.contact_phone_et = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contact_phone_et'", EditText.class);
    // now_city_et is looked up as a TextView rather than an EditText, so the target field must be
    // able to hold a TextView.
    target.now_city_et = Utils.findRequiredViewAsType(source, R.id.now_city_et, "field 'now_city_et'", TextView.class);
    target.now_city_ll = Utils.findRequiredViewAsType(source, R.id.now_city_ll, "field 'now_city_ll'", RelativeLayout.class);
    target.details_place_et = Utils.findRequiredViewAsType(source, R.id.details_place_et, "field 'details_place_et'", EditText.class);
    target.def_icon = Utils.findRequiredViewAsType(source, R.id.def_icon, "field 'def_icon'", SwitchView.class);
    // The field is named webview but the view id is web_view, so renaming either one means
    // changing this lookup as well.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);

  }

  @Override
  public void unbind() {
    AddPlaceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeated unbind stop at the check
    // above instead of running again.
    this.target = null;

    target.res_name_et = null;
    target.contact_phone_et = null;
    target.now_city_et = null;
    target.now_city_ll = null;
    target.details_place_et = null;
    target.def_icon = null;
    target.webview = null;
    target.voice_tv = null;
    target.address_et = null;


    super.unbind();
  }
}
