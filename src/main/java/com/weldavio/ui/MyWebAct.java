/*
 * Shows a web page in a WebView, taking its address and title from the launching Intent's extras
 * under "URL" and "TITLE". init reads the extras and builds the title bar, then configures the
 * WebView. showWebView then installs a progress-aware chrome client and loads the page with a
 * sessionid header read from PStoreUtils. The inner MyWebClient supplies the file chooser,
 * geolocation and error-title handling. Its file chooser parks a ValueCallback in mUploadMessage,
 * which onActivityResult answers and clears when the picker returns, and Back walks the WebView
 * history before it closes the screen.
 */
package com.weldavio.ui;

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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.weldavio.R;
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

public class MyWebAct extends BaseAct implements  BaseView{


    @BindView(R.id.web_show_web)
    WebView webview;

    @BindView(R.id.web_my_progress_bar)
    ProgressBar bar;

    /**
     * These stay empty when no extras were passed; initTitle overwrites them with getString, which
     * gives null for a missing key.
     */
    private String mUrl="";
    private String mTitle="";
    private Bundle bundle;
    @Override
    protected int getLayout() {
        return R.layout.act_web;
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
    protected BasePresenter initPresenter() {
        // This presenter does nothing: the screen makes no requests of its own, so its lifecycle
        // hooks have no work to do.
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
        // This must be read before initTitle, which takes the URL and title from it, and before
        // showWebView, which loads mUrl.
        bundle=this.getIntent().getExtras();
        initTitle();
        webview.getSettings().setDomStorageEnabled(true);
        // This client is only in place briefly, because showWebView installs a subclass of
        // MyWebClient that replaces it.
        webview.setWebChromeClient(new MyWebClient());
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
        // This is applied after the transparent color, so the white resource is the background
        // that remains.
        webview.setBackgroundResource(R.color.white);
        // The bar is passed in so the progress callback can hide it once loading finishes.
        showWebView(bar);
    }


    private void initTitle() {
        if (null != bundle){
            mUrl=bundle.getString("URL");
            mTitle=bundle.getString("TITLE");
        }
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back).setTitleText(mTitle).isCenterTitleBold(true).setTitleTextLeft("返回")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
    /**
     * Enables JavaScript, multiple windows and zoom, installs the progress client and then loads
     * mUrl. Any exception during this setup is printed rather than rethrown.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void  showWebView(final ProgressBar bar){
        try {
            WebSettings webSettings = webview.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webview.setWebChromeClient(new MyWebClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden and the page shown only after a 500 ms delay posted
                    // on this thread's Handler. Below 100 the page is kept hidden while the bar
                    // tracks the load, so a progress of 40 sets the bar to 40 and the WebView to
                    // GONE.
                    if (newProgress == 100) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bar.setVisibility(View.GONE);
                                webview.setVisibility(View.VISIBLE);
                            }
                        },500);

                    } else {
                        if (View.INVISIBLE == bar.getVisibility()) {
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
                    // Below API 23 (M), a title containing "404", "500" or "Error" is treated as
                    // an error page and replaced with about:blank; from M on the title is left
                    // alone.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                            view.loadUrl("about:blank");
                        }
                    }

                }
            });
            // mUrl is null only when the extras lacked "URL"; with no extras at all it is still
            // the empty string and is passed to loadUrl.
            if (null != mUrl){
                Map<String, String> map = new HashMap();//用来额外设置一些http请求的请求头
                // The header map is given only to this loadUrl call; the session id falls back to
                // an empty string when none is stored.
                map.put("sessionid", PStoreUtils.getString(getAct(), HttpStrategy.HEADER_SESSIONID,""));//设置一个httpHeader
                webview.loadUrl(mUrl,map);
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String s) {

    }

    @Override
    public void succeed(List l) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean No_connect) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the WebView goes one step back in its history when it can,
        // otherwise the screen closes. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            LogUtils.e("MyWebAct","onKeyDown KEYCODE_BACK");
            if (webview.canGoBack()) {
                webview.goBack();
                LogUtils.e("MyWebAct","onKeyDown webview.canGoBack()");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Hands each download URL to whatever app answers an ACTION_VIEW of it instead of downloading
     * inside the WebView; startActivity throws ActivityNotFoundException when no app matches.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
    /**
     * Holds the pending upload callback, set by each openFileChooser and answered and cleared by
     * onActivityResult; a second chooser opened before a result replaces the first callback.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * This request code ties the picker's result back to mUploadMessage in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Chrome client with the file chooser, geolocation and error-title behaviour; showWebView
     * subclasses it to add progress handling.
     */
    public class MyWebClient extends WebChromeClient {
        // Picks a file for an upload field of the page
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            MyWebAct.this.startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);

        }

        /**
         * None of these overloads overrides WebChromeClient's public API, so they run only when
         * the WebView calls them by signature. This one ignores acceptType and lets any file type
         * through, while the one- and three-argument forms limit the pick to images.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            MyWebAct.this.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            MyWebAct.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every origin without asking, and the false flag keeps the grant
            // from being remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    view.loadUrl("about:blank");
                }
            }

        }
    }

    // Hands the chosen file back to the page's upload field
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or a missing Intent sends null, which tells the page that no file was
        // chosen. The callback is then cleared so it is answered only once.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    public void $Click(View v) {

    }
}
