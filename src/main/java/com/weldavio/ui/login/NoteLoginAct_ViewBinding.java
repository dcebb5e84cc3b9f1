/*
 * ButterKnife binding for NoteLoginAct: the constructor looks up the login screen's views by id,
 * stores seven of them on the activity's fields, and attaches a debouncing click listener to eight
 * of them. Every listener forwards the clicked view to the single target.onViewClicked method, so
 * that method must tell the views apart itself. Each view that got a listener is also kept in a
 * field here, because unbind needs them to detach the listeners. unbind clears the activity's
 * fields and these references and may run only once per binding.
 */
package com.weldavio.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class NoteLoginAct_ViewBinding extends BaseAct_ViewBinding {
  private NoteLoginAct target;

  /**
   * Five of these views (tv_login, tv_login_deal, wx_img, zh_img, zw_img) are never stored on the
   * activity, so these fields are the only way unbind can reach them to remove their listeners.
   */
  private View savePwdIcClickView;
  private View verificationCodeBtClickView;
  private View privacyTvClickView;
  private View tvLoginClickView;
  private View tvLoginDealClickView;
  private View wxImgClickView;
  private View zhImgClickView;
  private View zwImgClickView;

  @UiThread
  public NoteLoginAct_ViewBinding(NoteLoginAct target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteLoginAct_ViewBinding(final NoteLoginAct target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's fields and
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in the message;
    // the view is then cast separately because it is needed both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.save_pwd_ic, "field 'savePwdIc' and method 'onViewClicked'");
    target.savePwdIc = Utils.castView(view, R.id.save_pwd_ic, "field 'savePwdIc'", ImageView.class);
    savePwdIcClickView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler are found and cast in one call and need no click-view field.
    target.forgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'forgetPwdPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_bt, "field 'verificationCodeBt' and method 'onViewClicked'");
    target.verificationCodeBt = Utils.castView(view, R.id.verification_code_bt, "field 'verificationCodeBt'", TextView.class);
    verificationCodeBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacy_tv' and method 'onViewClicked'");
    target.privacy_tv = Utils.castView(view, R.id.privacy_tv, "field 'privacy_tv'", TextView.class);
    privacyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound only for a click keep their reference in the click-view field alone, never on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_deal, "method 'onViewClicked'");
    tvLoginDealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_img, "method 'onViewClicked'");
    wxImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zh_img, "method 'onViewClicked'");
    zhImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zw_img, "method 'onViewClicked'");
    zwImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoteLoginAct target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of setting
    // listeners to null on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savePwdIc = null;
    target.forgetPwdPhoneEt = null;
    target.verificationCodeBt = null;
    target.etCode = null;
    target.llImg = null;
    target.connectFl = null;
    target.privacy_tv = null;

    // Detaching the listeners drops the anonymous listeners that still capture the activity.
    savePwdIcClickView.setOnClickListener(null);
    savePwdIcClickView = null;
    verificationCodeBtClickView.setOnClickListener(null);
    verificationCodeBtClickView = null;
    privacyTvClickView.setOnClickListener(null);
    privacyTvClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvLoginDealClickView.setOnClickListener(null);
    tvLoginDealClickView = null;
    wxImgClickView.setOnClickListener(null);
    wxImgClickView = null;
    zhImgClickView.setOnClickListener(null);
    zhImgClickView = null;
    zwImgClickView.setOnClickListener(null);
    zwImgClickView = null;

    // The base binding is cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
