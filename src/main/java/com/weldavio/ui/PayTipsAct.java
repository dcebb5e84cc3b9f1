/*
 * Shows the payment terms as a web page and lets the user agree to them. init reads the page URL
 * from the "URL" intent extra and sets up the title bar and web view, then showWebView loads the
 * page with the stored auth token sent as a "sessionid" header. A progress bar tracks the load,
 * and at 100 percent the agreement button is shown. Clicking that button opens AddIdCardAct
 * through $Click. The back key and back(View) step back through the web history first, and finish
 * only when there is none.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTipsAct extends BaseAct implements BaseView {

    /**
     * btn_agreement is looked up by the same id as bottom_title_tv, so both fields point to one
     * view.
     */
    private TextView btn_agreement;
    private Bundle bundle;
    private WebView webview;//显示H5
    private String TAG = "PayTipsAct";
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;

    /**
     * Replaced by the extra in init; it becomes null if a bundle exists but has no "URL" key.
     */
    private String mUrl = "";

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

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle writes to the ButterKnife-bound bottom_title_tv, so binding must already be
        // done when init runs.
        initTitle();
        bundle = getIntent().getExtras();
        webview = findViewById(R.id.webView_all);
        btn_agreement = findViewById(R.id.bottom_title_tv);
        ProgressBar myProgressBar = findViewById(R.id.myProgressBar);
        if (bundle != null) {
            mUrl = bundle.getString("URL");
        }

        // 设置支持javascript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

        // The activity itself is the click listener, and $Click tells the agreement button apart
        // by reference.
        btn_agreement.setOnClickListener(this);
        //显示Web页面
        showWebView(myProgressBar);

    }

    private void initTitle() {
        bottom_title_tv.setText("我同意以上各项条款");
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.pay_rule)).setLeftIcoListening(v -> finish());
    }


    /**
     * 显示Web页面
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showWebView(ProgressBar myProgressBar) {
        try {
            WebSettings settings = webview.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
            settings.setSupportMultipleWindows(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // A progress of 100 means the page finished loading, and only then does the
                    // agreement button appear.
                    if (newProgress == 100) {
                        // 网页加载完成
                        myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        btn_agreement.setVisibility(View.VISIBLE);
                    } else {
                        // 加载中
                        if (View.INVISIBLE == myProgressBar.getVisibility()) {
                            myProgressBar.setVisibility(View.VISIBLE);
                        }
                        myProgressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
            // Guards the case where the bundle had no "URL" key; without a URL nothing is loaded
            // and the agreement button stays as the layout left it.
            if (mUrl != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                // With no stored token, the header is sent with an empty value.
                extraHeaders.put("sessionid", PStoreUtils.getString(getAct(), "auth_token", ""));
                webview.loadUrl(mUrl, extraHeaders);//请求web服务器，加载面页
            }
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, which leaves the page unloaded
            // and the screen open.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same rule as the back key: step back in web history if possible, otherwise close.
     */
    public void back(View view) {
        LogUtils.e(TAG, "back");
        if (webview.canGoBack()) {
            webview.goBack();//返回上一页面
            LogUtils.e(TAG, "webview.canGoBack()");
        } else {
            finish();
        }
    }

    /**
     * 按下键盘时调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.e(TAG, "onKeyDown KEYCODE_BACK");
            if (webview.canGoBack()) {//返回键退回
                webview.goBack();//返回上一页面
                LogUtils.e(TAG, "onKeyDown webview.canGoBack()");
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling never runs for it,
            // even when the activity finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_pay_tips;
    }

    @Override
    public void setNo_connect(boolean blean) {

    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void fail(String text) {

    }

    @Override
    public void net_fail(int ResultCode) {

    }

    /**
     * Only the agreement button does something here, and the terms screen stays open underneath
     * AddIdCardAct.
     */
    @Override
    public void $Click(View v) {
        if (v == btn_agreement) {
            mStartActivity(AddIdCardAct.class);
        }
    }

    @Override
    public void setNoConnectRefresh() {

    }
}
