/*
 * Screen that turns fingerprint login on and off. On API 23 and above, initUi builds a
 * BiometricPromptManager, and fingerState draws the screen from the stored "fingerprint_state"
 * flag together with the enrollment and keyguard checks. Turning the feature on runs a biometric
 * authentication. Its cipher encrypts the password kept under "pwd", the ciphertext and IV go into
 * ACache as Base64 URL-safe strings under "pwdEncode" and "iv", and then the flag is set to true.
 * Turning it off goes through a TipDialog that clears the flag. The agreement text becomes a
 * clickable span that opens the agreement page in MyWebAct.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.fingerprint.ACache;
import com.weldavio.utils.fingerprint.BiometricPromptManager;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.TipDialog;

import java.util.List;

import javax.crypto.Cipher;

public class FingerprintAct extends BaseAct implements BaseView {

    /**
     * FingerprintAct_ViewBinding assigns these fields by name, so a rename or type change here
     * must be made there too.
     */
    @BindView(R.id.rule_tips)       TextView        rule_tips;
    @BindView(R.id.tips_center)     LinearLayout    tips_center;
    @BindView(R.id.tips_bottom)     TextView        tips_bottom;
    @BindView(R.id.start_finger)    TextView        start_finger;
    @BindView(R.id.tips_center_tv)  TextView        tips_center_tv;
    @BindView(R.id.agree_im)        ImageView       agree_im;

    /**
     * This stays null below API 23 because initUi creates it only on M and above. fingerState and
     * openFingerLogin use it without a null check, and they are reached only after it has been
     * set.
     */
    private BiometricPromptManager mManager;
    /**
     * Holds the encrypted password and IV written on success. It is set in init before any click
     * can reach the success callbacks.
     */
    private ACache aCache;

    /**
     * Both callbacks are empty because this screen's work runs through BiometricPromptManager, not
     * a presenter.
     */
    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        // The cache is obtained from the application context, so it does not hold a reference to
        // this activity.
        aCache = ACache.get(MyApplication.getContext());
        initUi();
    }

    private void initUi() {
        agree_im.setOnClickListener(this);
        start_finger.setOnClickListener(this);
        // Without LinkMovementMethod, taps on the ClickableSpan that setTextLink installs would
        // never reach its onClick.
        rule_tips.setMovementMethod(LinkMovementMethod.getInstance());
        // The relative href is later prefixed with Api.CN_BASE_URL when the link is tapped.
        rule_tips.setText(setTextLink("已阅读并同意<a color='#4495D5' href='/auth/finger-server'>《指纹服务协议》</a>，指纹仅对本机有效"));
        // Below API 23 the views keep their layout defaults, and the start button only shows the
        // "add a fingerprint" toast because mManager is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mManager = BiometricPromptManager.from(FingerprintAct.this);
            fingerState();
        }
    }

    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.fingerprint_login))
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setLeftIcoListening(view -> finish());
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fingerprint_act;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()){
            case R.id.start_finger:
                // isAgreementUnticked is true while the box still shows the unticked dot, meaning the
                // agreement is not yet accepted.
                if (isAgreementUnticked()){
                    ToastUtil.showMessage(getAct(), "请同意《指纹服务协议》");
                }else if(mManager == null || !mManager.hasEnrolledFingerprints()){
                    ToastUtil.showMessage(getAct(), "请在系统中添加指纹");
                }else{
                    // The saved password is read under "pwd", with an empty default if none is
                    // stored, and it is encrypted as is when enabling.
                    String pwd_cache = PStoreUtils.getString(getAct(), "pwd" , "");
                    boolean state = PStoreUtils.getBoolean(getAct(), "fingerprint_state", false);
                    // The flag picks the action: false starts enrollment through authentication,
                    // and true asks for confirmation before clearing the flag.
                    if (!state) {
                        openFingerLogin(pwd_cache);
                    }else{
                        new TipDialog(getAct(), new GeneralV<String>() {
                            @Override
                            public void backData(String id) {
                                PStoreUtils.putBoolean(getAct(), "fingerprint_state", false);
                                fingerState();
                            }
                        }, "确定关闭指纹登录？", false);
                    }
                    // This redraws at once from the flag as it is now. Authentication and the
                    // dialog finish later, and their callbacks call fingerState again to show the
                    // new state.
                    fingerState();
                }
                break;
            // The image itself is the agreement state, and isAgreementUnticked reads it back.
            case R.id.agree_im:
                // Tapping flips the image between the ticked and unticked drawables, so each tap
                // toggles acceptance.
                if (isAgreementUnticked()){
                    agree_im.setImageResource(R.mipmap.place_def_select);
                }else{
                    agree_im.setImageResource(R.drawable.logistics_white_dot);
                }
                break;
        }
    }

    /**
     * The current drawable's ConstantState is compared with one freshly loaded from
     * logistics_white_dot. This relies on drawables from the same resource sharing a
     * ConstantState. getCurrent resolves a state-list drawable to the layer it is showing.
     * agree_im must hold a drawable.
     */
    private boolean isAgreementUnticked(){
        Drawable.ConstantState drawableState = agree_im.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState drawableVectorState = getResources().getDrawable(R.drawable.logistics_white_dot).getConstantState();
        return drawableState.equals(drawableVectorState);
    }

    /**
     * The "on" look needs all three: enrolled fingerprints, a secure keyguard and the stored flag.
     * For example, with the flag true but every fingerprint removed from the system, the screen
     * shows the "enable" state again.
     */
    private void fingerState(){
        Boolean state = PStoreUtils.getBoolean(getAct(), "fingerprint_state", false);
        if (mManager.hasEnrolledFingerprints() && mManager.isKeyguardSecure() && state) {
            tips_center.setVisibility(View.INVISIBLE);
            tips_bottom.setVisibility(View.INVISIBLE);
            start_finger.setBackgroundResource(R.drawable.close_finger_bg);
            start_finger.setTextColor(getResources().getColor(R.color.font_pink));
            start_finger.setText("关闭指纹登录");
            tips_center_tv.setText(getResources().getString(R.string.fingerprint_login_yet_ing));
        }else{
            tips_center.setVisibility(View.VISIBLE);
            tips_bottom.setVisibility(View.VISIBLE);
            start_finger.setBackgroundResource(R.drawable.fingerprint_ing_bg);
            start_finger.setTextColor(getResources().getColor(R.color.white));
            start_finger.setText("立即开启");
            tips_center_tv.setText(getResources().getString(R.string.fingerprint_login_tips));
        }
    }

    /**
     * 开启指纹
     * */
    private void openFingerLogin(String pwd) {
        // When the prompt is not available, nothing happens: no toast, and the flag stays
        // unchanged.
        if (mManager.isBiometricPromptEnable()) {
            mManager.authenticate(false, new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onSucceeded(FingerprintManager.AuthenticationResult result) {//This is for 6.0
                    try {
                        //加密
                        Cipher cipher = result.getCryptoObject().getCipher();
                        // getBytes uses the platform default charset, so decryption must decode
                        // with the same charset.
                        byte[] encrypted = cipher.doFinal(pwd.getBytes());
                        Log.i("test","设置指纹时保存的加密密码: "+Base64.encodeToString(encrypted, Base64.URL_SAFE));
                        aCache.put("pwdEncode", Base64.encodeToString(encrypted, Base64.URL_SAFE));

                        // The IV is read after doFinal and stored next to the ciphertext, because
                        // decryption needs both.
                        byte[] iv = cipher.getIV();
                        Log.i("test","设置指纹时保存的加密IV: "+Base64.encodeToString(iv, Base64.URL_SAFE));
                        aCache.put("iv", Base64.encodeToString(iv, Base64.URL_SAFE));

                        // The flag is set only after both values are cached. If anything throws,
                        // the catch skips this and the feature stays off.
                        PStoreUtils.putBoolean(getAct(), "fingerprint_state", true);
                        Toast.makeText(getAct(),"开通成功",Toast.LENGTH_LONG).show();
                        fingerState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onSucceeded(BiometricPrompt.AuthenticationResult result) {//This is for 9.0 above
                    try {
                        //加密
                        Cipher cipher = result.getCryptoObject().getCipher();
                        byte[] encrypted = cipher.doFinal(pwd.getBytes());
                        Log.i("test","设置指纹保存的加密密码: "+Base64.encodeToString(encrypted, Base64.URL_SAFE));
                        aCache.put("pwdEncode", Base64.encodeToString(encrypted, Base64.URL_SAFE));

                        byte[] iv = cipher.getIV();
                        Log.i("test","设置指纹保存的加密IV: "+Base64.encodeToString(iv, Base64.URL_SAFE));
                        aCache.put("iv", Base64.encodeToString(iv, Base64.URL_SAFE));

                        PStoreUtils.putBoolean(getAct(), "fingerprint_state", true);
                        Toast.makeText(getAct(),"开通成功",Toast.LENGTH_LONG).show();
                        fingerState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure, cancel, error and password-fallback callbacks do nothing, so the flag
                // stays false and the screen stays as it was.
                @Override
                public void onFailed() {
                }


                @Override
                public void onCancel() {
                }

                @Override
                public void onError(int code, String reason) {
                }

                @Override
                public void onUsePassword() {
                }
            });
        }
    }

    /**
     * 协议跳转富文本设置
     * @param str
     */
    public SpannableStringBuilder setTextLink(String str) {
        // sp is filled only on API 24 and above, with non-empty text. Otherwise it stays null and
        // the method falls through to plain text.
        Spanned sp = null;
        if(!TextUtils.isEmpty(str)){
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                // The separator flags set line-break handling for block-level tags.
                sp = Html.fromHtml(str,Html.FROM_HTML_MODE_LEGACY|Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE|Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV|Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING|
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST|Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM|Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
            }
        }
        //判断是否富文本
        if(sp instanceof SpannableStringBuilder){
            //处理点击事件
            SpannableStringBuilder spannable = (SpannableStringBuilder) sp;
            URLSpan[] urls;
            int length = spannable.length();
            urls = spannable.getSpans(0, length, URLSpan.class);
            // Text with no anchors is returned parsed but with no click handling.
            if(urls==null || urls.length==0){
                return spannable;
            }
            for (Object span : urls) {
                // Start and end are read before removeSpan, because a removed span no longer
                // reports its range.
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                if (span instanceof URLSpan) {//如果是我们需要的类型 强转
                    final String url = ((URLSpan) span).getURL();//拿到名为getUrl的url
                    // The URLSpan is swapped for a Clickable over the same range, so a tap opens
                    // the in-app web page and not the URL's default handler.
                    spannable.removeSpan(span);
                    spannable.setSpan(new Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            url.equals("/auth/finger-server");
                            Bundle bundle = new Bundle();
                            // For example, href "/auth/finger-server" opens Api.CN_BASE_URL
                            // followed by "/auth/finger-server", with the agreement title.
                            bundle.putString("URL", Api.CN_BASE_URL+url);
                            bundle.putString("TITLE", "指纹服务协议");
                            mStartActivity(MyWebAct.class, bundle);
                        }
                    }, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }
        return new SpannableStringBuilder(str);
    }

    //setTextLink工具类
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        private boolean isColor;

        public Clickable(View.OnClickListener l,boolean isColor) {
            this.mListener = l;
            this.isColor=isColor;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if(isColor){
                ds.setColor(getAct().getResources().getColor(R.color.blue_rule));

            }

        }
    }

    /**
     * BaseView callbacks are left empty because this screen sends no presenter requests.
     */
    @Override
    public void succeed(List list) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void fail(String errMsg) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean flag) {

    }
}
