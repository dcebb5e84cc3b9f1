/*
 * Shows the dealer bidding agreement page in a WebView, with a submit button that continues to
 * BiddingCompanyInfoAct. init wires the button and title bar, enables DOM storage, sets a chrome
 * client and a download handler, then calls showWebView. showWebView turns on JavaScript and zoom
 * and installs a chrome client that swaps the progress bar for the page when loading ends. It then
 * loads the agreement URL with the stored session id as a header. Back presses walk the page
 * history before closing, downloads open in another app, and files the page asks for come back
 * through onActivityResult.
 */
package com.weldavio.ui.home.bidding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpStrategy;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这是加载web网页的页面
 */
public class BiddingRuleAct extends BaseAct
        implements BaseView {
    /**
     * Built from the shared base address; showWebView loads it with a sessionid header.
     */
    private String mUrl = Api.CN_BASE_URL + "/auction-examine/agreement-app";
    /**
     * Request code used when starting the file chooser; onActivityResult ignores results that
     * carry any other code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private static final String TAG = "MyWebAct";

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
    public void setNoConnectRefresh() {

    }


    @BindView(R.id.web_show_web)
    WebView webview;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The activity itself is registered as the listener, and $Click picks out this button by
        // its id.
        submit_btn.setOnClickListener(this);
        initTitle();
        webview.getSettings().setDomStorageEnabled(true);
        // showWebView sets another chrome client later, and a WebView keeps only the last one set.
        // The file-chooser, geolocation and title handling defined in MyWebClient still apply,
        // because that later client extends it.
        webview.setWebChromeClient(new MyWebClient());
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.setBackgroundColor(ContextCompat.getColor(BiddingRuleAct.this, android.R.color.transparent)); // 设置背景色
        webview.setBackgroundResource(R.color.white);
        showWebView(bar);
    }

    @BindView(R.id.web_my_progress_bar)
    ProgressBar bar;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    private void initTitle() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setLeftIco(R.mipmap.back).
                setTitleText("交易商竞价协议").
                isCenterTitleBold(true).
                setTitleTextLeft("返回").
                setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showWebView(final ProgressBar bar) {
        try {
            WebSettings webseting = webview.getSettings();
            webseting.setDefaultTextEncodingName("utf-8");//设置编码格式
            webseting.setJavaScriptEnabled(true);//是否可以执行js脚本
            webseting.setSupportMultipleWindows(true);
            webseting.setSupportZoom(true);
            webseting.setBuiltInZoomControls(true);//设置页面支持缩放
            // An anonymous subclass, so that progress updates can drive the bar while the file
            // chooser and geolocation handling still come from MyWebClient.
            webview.setWebChromeClient(new MyWebClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar stays up for 500 ms, then the bar is hidden and the page
                    // shown. A lower value such as 40 sets the bar to 40 and keeps the page
                    // hidden, so the page appears only once loading completes.
                    if (newProgress == 100) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bar.setVisibility(View.GONE);
                                webview.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    } else {
                        if (View.VISIBLE != bar.getVisibility()) {
                            bar.setVisibility(View.VISIBLE);
                        }
                        bar.setProgress(newProgress);
                        webview.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                        view.loadUrl("about:blank");
                    }
                }
            });
            if (mUrl != null) {
                Map<String, String> map = new HashMap<>();
                // The session id is read from preferences under HttpStrategy.HEADER_SESSIONID and
                // sent as an extra header on this load request. An absent value sends an empty
                // string.
                map.put("sessionid", PStoreUtils.getString(getAct(), HttpStrategy.HEADER_SESSIONID,""));
                webview.loadUrl(mUrl, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void $Click(View v) {
        if( v.getId() == R.id.submit_btn) {
            mStartActivity(BiddingCompanyInfoAct.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. If the page has history, for example after a link
        // was followed from the agreement, it goes back one page; otherwise the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            LogUtils.e(TAG,"onKeyDown KEYCODE_BACK");
            if (webview.canGoBack()) {//在Webview可以返回的情况下进行返回退出界面的操作
                webview.goBack();
                LogUtils.e(TAG,"onKeyDown webview.canGoBack()");
            } else {
                BiddingRuleAct.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Does nothing for other request codes, or when no page callback is waiting.
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessage == null) {
            return;
        }
        Uri result = null;
        // A cancelled pick or an intent without data leaves result null, and that null still
        // answers the pending callback.
        if (intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
        }
        mUploadMessage.onReceiveValue(result);
        // Cleared so a later result cannot reach a callback that has already been answered.
        mUploadMessage = null;
    }
    /**
     * Pending upload callback from the page; openFileChooser sets it and onActivityResult uses it
     * once.
     */
    private ValueCallback<Uri> mUploadMessage;


    public class MyWebClient extends WebChromeClient {
        /**
         * The openFileChooser variants are not overrides; older WebView versions find them by
         * their signatures. Each stores the callback and opens a chooser under
         * FILECHOOSER_RESULTCODE.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * acceptType is not read: this form offers any file type, while the one- and
         * three-argument forms ask for images.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location access to the requesting origin for this request, without
            // remembering the choice.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // API 23 added a WebViewClient callback for HTTP errors. On earlier versions this code
            // instead checks whether the page title contains 404, 500 or Error, and if so replaces
            // the page with a blank one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                view.loadUrl("about:blank");
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.act_bidding_rule;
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
    public void setNo_connect(boolean isTrue) {
    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int Code) {

    }

    //监听下载动作，用外部浏览器下载
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            // Only the URL is used: it is handed to whatever app handles ACTION_VIEW for it, and
            // the other arguments are ignored.
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
