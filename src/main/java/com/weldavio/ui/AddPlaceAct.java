/*
 * An Android screen for entering or editing a receiving address: contact name, phone, a
 * province/city/area region and a detail line. Text arrives from several sources: a bundled web
 * page calling in through a script bridge, a region picker that posts to mHandler, a camera photo
 * read by the OCR SDK, speech recognition events in onEvent, and the presenter's address parsing
 * in getBdInfo. Each source writes the same region fields recProvince, recCity and recArea, so the
 * last one to run wins. The confirm button either geocodes the region and submits through the
 * presenter, or returns the filled bean to the calling screen, depending on select_mode. init must
 * run initTitle first, because it creates the presenter and reads the edited bean that later steps
 * use.
 */
package com.weldavio.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BdPlaceB;
import com.weldavio.bean.JsAddressBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.bean.VoiceBackBean;
import com.weldavio.bean.WrittenWordsBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.p.AddPlaceP;
import com.weldavio.ui.v.AddPlaceV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.AutoCheck;
import com.weldavio.utils.FileUtil;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.RecognizeService;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.SwitchView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.VoiceDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AddPlaceAct extends BaseAct implements AddPlaceV, GeocodeSearch.OnGeocodeSearchListener, EventListener {
    private TitleBar titleBar;
    /**
     * Recomputed from the switch in addPlaceNet just before each submission, so its starting value
     * is never sent.
     */
    private boolean is_default = false;
    /**
     * Read from the "car_select" extra in initUi. At -1 confirm geocodes and submits; at 0 confirm
     * returns beanJs as the result; any other value makes confirm do nothing.
     */
    private int select_mode = -1;
    private AddPlaceP placeP;
    @BindView(R.id.res_name_et)
    EditText res_name_et;
    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.contact_phone_et)
    EditText contact_phone_et;
    @BindView(R.id.now_city_et)
    TextView now_city_et;
    @BindView(R.id.details_place_et)
    EditText details_place_et;
    @BindView(R.id.now_city_ll)
    RelativeLayout now_city_ll;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.def_icon)
    SwitchView def_icon;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    private GeocodeSearch geocoderSearch;
    /**
     * Set from the first geocode match. Stays null, or keeps an earlier match, when geocoding
     * returns a non-success code, and addPlaceNet still sends it.
     */
    private LatLonPoint latLonPoint;
    /**
     * Province, city and area shared by every input source and by both confirm paths; addPlaceNet
     * refuses to submit while the province is empty.
     */
    private String recProvince;
    private String recCity;
    private String recArea;
    private PlaceUtils placeUtils;
    /**
     * The address being edited, taken from the "address" extra; null when none was passed. When
     * present it prefills the form and is handed to the presenter on submit.
     */
    private PlaceBean placeBean;
    /**
     * Guards the region-data load so it starts only once per activity instance.
     */
    private Thread thread;

    /**
     * Used both when launching the camera in $Click and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;

    /**
     * Set by either token callback; it records success only, since the token string itself is not
     * kept here.
     */
    private boolean hasGotToken = false;

    /**
     * Mirrors address_et through the TextWatcher in initData. OCR and final speech results append
     * to it and write it back, so recognised text lands after whatever the field already holds.
     */
    String strInput = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String city = (String) msg.obj;
                    now_city_et.setText(city);
                    recProvince = msg.getData().getString("opt1tx");
                    recCity = msg.getData().getString("opt2tx");
                    recArea = msg.getData().getString("opt3tx");
                    if (placeBean != null) {
                        placeBean.setRec_province(recProvince);
                        placeBean.setRec_city(recCity);
                        placeBean.setRec_area(recArea);
                    }
                    if (select_mode == 0) {
                        if (beanJs == null) {
                            beanJs = new PlaceBean();
                        }
                        beanJs.setRec_province(recProvince);
                        beanJs.setRec_city(recCity);
                        beanJs.setRec_area(recArea);
                    }
                    break;
                case 2:
                    Toast.makeText(AddPlaceAct.this, "Parse Succeed", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(AddPlaceAct.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Built only when select_mode is 0, created on first need, so confirm always has a bean to
     * return.
     */
    PlaceBean beanJs;

    /**
     * Called by the page's script as android.jsCallAndroidArgs with a JSON address. Any parse or
     * field error is swallowed, so the page gets no error back. The detail line is street followed
     * by address. The bridge calls in on its own thread, so the form is filled on the UI thread.
     */
    @JavascriptInterface
    @SuppressLint("SetTextI18n")
    public void jsCallAndroidArgs(String arg) {
        runOnUiThread(() -> {
            try {
                JsAddressBean jsAddressBean = GsonUtils.fromJson(arg, JsAddressBean.class);
                if (jsAddressBean.getName() != null) {
                    res_name_et.setText(jsAddressBean.getName());
                }
                if (jsAddressBean.getPhone() != null) {
                    contact_phone_et.setText(jsAddressBean.getPhone());
                }
                if (jsAddressBean.getAddress() != null) {
                    // Street and address are joined with no separator, and the same joined text
                    // becomes the bean's address below.
                    details_place_et.setText(jsAddressBean.getStreet() + jsAddressBean.getAddress());
                }
                if (placeBean != null) {
                    placeBean.setRec_province(jsAddressBean.getProvince());
                    placeBean.setRec_city(jsAddressBean.getCity());
                    placeBean.setRec_area(jsAddressBean.getCounty());
                }
                // In mode 0 the bean is rebuilt from the page's data, replacing any region the
                // picker stored earlier.
                if (select_mode == 0) {
                    beanJs = new PlaceBean(jsAddressBean.getStreet() + jsAddressBean.getAddress(), jsAddressBean.getCounty(), jsAddressBean.getCity(),
                            jsAddressBean.getPhone(), jsAddressBean.getName(), jsAddressBean.getProvince());
                }
                recProvince = jsAddressBean.getProvince();
                recCity = jsAddressBean.getCity();
                recArea = jsAddressBean.getCounty();
                // Shown as the three parts run together, matching how the picker and setEditText
                // display a region.
                now_city_et.setText(jsAddressBean.getProvince() + jsAddressBean.getCity() + jsAddressBean.getCounty());
            } catch (Exception e) {
            }
        });
    }

    /**
     * Loads the bundled page with script enabled and exposes this activity to it under the name
     * "android", through which jsCallAndroidArgs is reached.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebview() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/index.html");
        webview.addJavascriptInterface(this, "android");
    }

    /**
     * Returns the OCR token flag and shows a toast when no token has arrived yet.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * License-based OCR token request, started from onRequestPermissionsResult when the first
     * permission is granted.
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                showMsg("licence方式获取token失败");
            }
        }, getApplicationContext());
    }

    /**
     * Key-pair OCR token request, started from init. On failure it logs and shows a message, and
     * hasGotToken stays false.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(getAct()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.i("AK，SK方式获取token失败" + error.getMessage());
                showMsg("AK，SK方式获取token失败");
            }
        }, getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    /**
     * Releases the OCR instance, cancels any recognition, unloads the offline grammar when it was
     * loaded, and detaches the listener. It relies on asr having been created in initVoice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(this).release();
        asr.send("asr.cancel", "{}", null, 0, 0);
        if (enableOffline) {
            unloadOfflineEngine();
        }
        asr.unregisterListener(this);
    }

    /**
     * The camera screen saves its photo at the path passed as outputFilePath in $Click, so
     * recognition reads that same file. Each recognised line is appended with a trailing space:
     * with the field holding "Room 5" and lines "Road" and "No.3", the field becomes "Room 5Road
     * No.3 ".
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，通用文字识别
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            RecognizeService.recGeneralBasic(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            LogUtils.i("REQUEST_CODE_GENERAL_BASIC", result);
                            WrittenWordsBean writtenWordsBean = new Gson().fromJson(result, WrittenWordsBean.class);
                            for (int i = 0; i < writtenWordsBean.getWords_result().size(); i++) {
                                strInput = strInput + writtenWordsBean.getWords_result().get(i).getWords() + " ";
                            }
                            address_et.setText(strInput);
                        }
                    });
        }
    }

    /**
     * Handles every request code the same way and looks only at the first result. A grant starts
     * the license token request; anything else asks the user for the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            ToastUtil.showMessage(getApplicationContext(), "请允许读取电话的状态权限", Toast.LENGTH_LONG);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return placeP;
    }

    /**
     * Order matters: initTitle creates placeP and reads placeBean, which initData uses, and
     * initVoice creates asr, which onPause and onDestroy use.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        setWebview();
        initAccessTokenWithAkSk();
        initVoice();
        initUi();
        initData();
    }

    /**
     * Speech event manager. Commands are sent as names with JSON parameters, and every event comes
     * back through onEvent because this activity is the registered listener.
     */
    EventManager asr;
    private void initVoice() {
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
        if (enableOffline) {
            loadOfflineEngine();
        }
    }

    VoiceDialog voiceDialog;

    /**
     * Builds a new dialog on each call. Its click handler calls start again, and dismissing it
     * cancels recognition. The parameters go out as JSON in insertion order. AutoCheck posts
     * message 100 carrying itself, and the handler logs its error text while holding that object's
     * lock. Recognition is ended from handler once the silence counter reaches three.
     */
    @SuppressLint("HandlerLeak")
    private void start() {
        voiceDialog = new VoiceDialog(getAct()).setOnClick(new GeneralV<String>() {
            @Override
            public void backData(String str) {
                start();
            }
        });
        voiceDialog.setDisOnClick(new GeneralV<DialogInterface>() {
            @Override
            public void backData(DialogInterface dialog) {
                asr.send("asr.cancel", "{}", null, 0, 0);
                if (enableOffline) {
                    unloadOfflineEngine();
                }
            }
        });

        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("decoder", 2);
        params.put("accept-audio-volume", false);
        params.put("vad.endpoint-timeout", 0);
        params.put("vad", "dnn");
        params.put("pid", 15373);
        AutoCheck autoCheck = new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();

                        LogUtils.i(message + "\n");
                    }
                }
            }
        }, enableOffline);
        autoCheck.checkAsr(params);
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
        LogUtils.i("输入参数：" + json);
    }

    /**
     * Called only from handler after three silent ticks.
     */
    private void stop() {
        LogUtils.i("停止识别：ASR_STOP");
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Loads the offline grammar from assets with decoder 2. With enableOffline false as declared,
     * neither this nor unloadOfflineEngine runs.
     */
    private void loadOfflineEngine() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("decoder", 2);
        params.put("grammar", "assets://baidu_speech_grammar.bsg");
        asr.send("asr.kws.load", new JSONObject(params).toString(), null, 0, 0);
    }

    private void unloadOfflineEngine() {
        asr.send("asr.kws.unload", null, null, 0, 0);
    }

    boolean logTime = true;
    /**
     * Controls the offline grammar load in initVoice and its unload on dismiss and destroy.
     */
    boolean enableOffline = false;

    /**
     * Silence detection: each partial result resets silentSeconds and restarts a one-second timer
     * that fires at once. Ticks at 0s, 1s and 2s bring silentSeconds to 1, 2, 3, so handler stops
     * recognition about two seconds after the last partial result. asr.end also resets the
     * counter.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "name: " + name;
        // End of recognition clears the silence counter; the timer itself keeps running until
        // handler stops it.
        if (name.equals("asr.end")){
            silentSeconds = 0;
        }else if (name.equals("asr.partial")) {
            if (params == null || params.isEmpty()) {
                return;
            }
            // Semantic results only extend the log line and never touch the form.
            if (params.contains("\"nlu_result\"")) {
                if (length > 0 && data.length > 0) {
                    logTxt += ", 语义解析结果：" + new String(data, offset, length);
                }
            }else if (params.contains("\"partial_result\"")){
                // Relies on start having created voiceDialog, since partial results follow
                // asr.start.
                voiceDialog.setDoingState();
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    VoiceBackBean voiceBackBean = new Gson().fromJson(params, VoiceBackBean.class);
                    // Each partial word goes on its own line in the dialog. A parse failure skips
                    // only the display, and the silence timer below is still reset.
                    for (int i = 0; i < voiceBackBean.getOrigin_result().getResult().getWord().size(); i++) {
                        stringBuilder.append((voiceBackBean.getOrigin_result().getResult().getWord().get(i)));
                        stringBuilder.append("\n");
                    }
                    voiceDialog.setTop_tip_tv(stringBuilder.toString());
                }catch (Exception e){
                    e.getMessage();
                }

                // Clears the counter and replaces any running timer, so only one task ticks at a
                // time.
                silentSeconds = 0;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                task = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            silentSeconds++;
                            Message message = new Message();
                            message.what = 200;
                            handler.sendMessage(message);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                //第一个参数是你定义的TimerTask实例,第二个参数是delay时间,第三个参数是每次启动的间隔时间
                timer = new Timer();
                // No delay and a one-second period, so the first tick runs almost at once.
                timer.schedule(task, 0, 1000);
                logTxt += ", 临时识别结果：" + params;
            } else if (params.contains("\"final_result\"")) {
                logTxt += ", 最终识别结果：" + params;
                try {
                    VoiceBackBean voiceBackBean = new Gson().fromJson(params, VoiceBackBean.class);
                    for (int i = 0; i < voiceBackBean.getOrigin_result().getResult().getWord().size(); i++) {
                        strInput = strInput + (voiceBackBean.getOrigin_result().getResult().getWord().get(i)+" ");
                    }
                    address_et.setText(strInput);
                }catch (Exception e){
                    e.getMessage();
                }
            } else {
                logTxt += " ;params :" + params;
                if (data != null) {
                    logTxt += " ;data length=" + data.length;
                }
            }
        } else {
            // Recognition exit closes the dialog; other event names are only logged.
            if (name.equals("asr.exit")){
                voiceDialog.disDialog();
            }
        }
        LogUtils.i("onEvent",logTxt);
    }
    /**
     * Incremented on the timer thread and read on the main thread in handler.
     */
    private int silentSeconds = 0;
    Timer timer;
    TimerTask task;

    /**
     * Runs on the main thread for each tick. It acts only when the counter equals exactly 3,
     * stopping recognition and cancelling the timer and task. A partial result arriving earlier
     * resets the count and schedules a fresh task.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("onEvent",silentSeconds+"=======");
            if (silentSeconds == 3){
                stop();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels recognition whenever the screen leaves the foreground, so the dialog's session
        // does not keep running in the background.
        asr.send("asr.cancel", "{}", null, 0, 0);
        Log.i("ActivityMiniRecog", "On pause");
    }


    private void initUi() {
        select_mode = getIntent().getIntExtra("car_select", -1);
    }

    /**
     * Checks in order: the detail, name and phone fields plus a non-empty province, then the phone
     * format, then reads the default switch. Only then does it call the presenter, which reports
     * back through succeed or fail.
     */
    private void addPlaceNet() {
        if (StringUtils.isViewText(details_place_et) ||
                StringUtils.isViewText(res_name_et) ||
                StringUtils.isViewText(contact_phone_et) ||
                StringUtils.isEmpty(recProvince)) {

            Toast.makeText(getAct(), "请把数据填写完整", Toast.LENGTH_LONG).show();
            return;
        }
        if (!StringUtils.isMobileNum(contact_phone_et.getText().toString().trim())) {
            Toast.makeText(getAct(), "请填写正确的手机号", Toast.LENGTH_LONG).show();
            return;
        }
        if (def_icon.isOpened()) {
            is_default = true;
        } else {
            is_default = false;
        }
        placeP.addOrPutAddress(recProvince, recCity, recArea, details_place_et.getText().toString().trim(),
                res_name_et.getText().toString().trim(), contact_phone_et.getText().toString().trim(),
                placeBean, is_default, latLonPoint);
    }

    /**
     * Wires the geocoder callback and the click targets that $Click switches on, prefills the form
     * when editing, and loads region data for the picker on a background thread.
     */
    private void initData() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        now_city_ll.setOnClickListener(this);
        voice_tv.setOnClickListener(this);
        findViewById(R.id.clean_tv).setOnClickListener(this);
        findViewById(R.id.discern_tv).setOnClickListener(this);
        findViewById(R.id.im_tv).setOnClickListener(this);
        if (placeBean != null) {
            setEditText();
        }
        // PlaceUtils posts region choices back through mHandler, which is how the picker's result
        // reaches the region fields.
        placeUtils = new PlaceUtils(getAct(), mHandler);
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    placeUtils.initJsonPlaceData();
                }
            });
            thread.start();
        }

        // Keeps strInput equal to the field's text, including manual edits, so later OCR or speech
        // appends extend what is shown. An empty field resets it to "".
        address_et.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String temp = s.toString();
                    strInput = temp;
                }else {
                    strInput = "";
                }
            }

        });
    }

    /**
     * Fills the form from placeBean and also sets the region fields, so addPlaceNet's province
     * check passes without reopening the picker. The default switch mirrors the bean's flag.
     */
    @SuppressLint("SetTextI18n")
    private void setEditText() {
        res_name_et.setText(placeBean.getRec_name());
        contact_phone_et.setText(placeBean.getRec_mobile());
        now_city_et.setText(placeBean.getRec_province() + placeBean.getRec_city() + placeBean.getRec_area());
        recProvince = placeBean.getRec_province();
        recCity = placeBean.getRec_city();
        recArea = placeBean.getRec_area();
        details_place_et.setText(placeBean.getRec_address());
        if (placeBean.isIs_default()) {
            def_icon.setOpened(true);
        } else {
            def_icon.setOpened(false);
        }
    }

    /**
     * Marks the screen as not requiring login, creates the presenter, reads the edited bean from
     * the extras, and builds the title bar. Its right button is confirm and its left button closes
     * the screen.
     */
    private void initTitle() {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        placeP = new AddPlaceP(getAct());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            placeBean = (PlaceBean) bundle.getSerializable("address");
        }
        titleBar = new TitleBar(this).setLeftIco(R.mipmap.back).
                setTitleTextLeft(getString(R.string.back)).
                isCenterTitleBold(true).
                setTitleText(getString(R.string.add_receiving_address)).
                setTitleRight(getString(R.string.confirm)).setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (select_mode) {
                            case -1:
                            // Geocodes the joined region inside province plus city, e.g. province
                            // "A", city "B", area "C" gives query "ABC" in "AB". The result
                            // arrives in onGeocodeSearched, which submits.
                            getLatlon(recProvince + recCity + recArea, recProvince + recCity);
                            break;
                            case 0:
                                // No field validation on this path; the typed values overwrite the
                                // bean's name, phone and address, and the region shown its region.
                                if (beanJs == null) {
                                    beanJs = new PlaceBean();
                                }
                                beanJs.setRec_province(recProvince);
                                beanJs.setRec_city(recCity);
                                beanJs.setRec_area(recArea);
                                beanJs.setRec_address(details_place_et.getText().toString().trim());
                                beanJs.setRec_mobile(contact_phone_et.getText().toString().trim());
                                beanJs.setRec_name(res_name_et.getText().toString().trim());
                                Intent intent = new Intent();
                                intent.putExtra("place", beanJs);
                                setResult(1, intent);
                                finish();

                        }
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        titleBar.getTv_title_right().setTextColor(getResources().getColor(R.color.red));
    }


    /**
     * Handles the views registered in initData. discern_tv needs two presses when no token is
     * held: the first only asks the presenter for one, and a later press parses a non-blank
     * address, with the result arriving in getBdInfo. im_tv and voice_tv check their permissions
     * with request codes 2 and 1 before opening the camera or starting speech.
     */
    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.now_city_ll:
                hideKeyboard();
                placeUtils.showPickerView();
                break;

            case R.id.discern_tv:
                if (token.equals("")) {
                    placeP.getBdToken();
                } else {
                    if (!address_et.getText().toString().trim().equals("")) {
                        placeP.getBdAddress(token, address_et.getText().toString());
                    }
                }
                break;
            case R.id.im_tv:
                String[] cemeraPermissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (PermissionUtils.checkPermissionSecond(getActivity(), 2, cemeraPermissions)) {
                    Intent intent = new Intent(getAct(), CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType",
                            "general");
                    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                } else {
                    showMsg("未获得权限");
                }
                break;
            case R.id.voice_tv:
                // 请求的权限
                String[] recordPermissions = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (PermissionUtils.checkPermissionFirst(getActivity(), 1, recordPermissions)) {
                    start();
                } else {
                    showMsg("未获得权限");
                }
                break;
            case R.id.clean_tv:
                // Clearing the field also clears strInput through the TextWatcher, so recognition
                // starts over from empty.
                address_et.setText("");
                break;

        }
    }

    /**
     * The returned list is not read; success just shows a toast and closes the screen.
     */
    @Override
    public void succeed(List obj) {
        ToastUtil.showMessage(getAct(), "添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean is_connect) {

    }

    @Override
    public void net_fail(int num) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_add_place;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Asynchronous lookup; the answer comes back in onGeocodeSearched.
     */
    public void getLatlon(final String address, final String city) {
        GeocodeQuery query = new GeocodeQuery(address, city);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    /**
     * Code 1000 with at least one match stores the first point and submits. Code 1000 with no
     * match submits nothing. Any other code submits with whatever latLonPoint already holds.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null) {
                    latLonPoint = address.getLatLonPoint();
                    addPlaceNet();
                }
            }
        } else {
            addPlaceNet();
        }
    }

    /**
     * Empty until the presenter delivers a token through getToken, which is how $Click picks
     * between fetching a token and parsing.
     */
    String token = "";

    @Override
    public void getToken(String str) {
        token = str;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getBdInfo(BdPlaceB bdPlaceB) {
        res_name_et.setText(bdPlaceB.getPerson().trim());
        contact_phone_et.setText(bdPlaceB.getPhonenum().trim());
        now_city_et.setText(bdPlaceB.getProvince().trim() + bdPlaceB.getCity().trim() + bdPlaceB.getCounty().trim());
        recProvince = bdPlaceB.getProvince().trim();
        recCity = bdPlaceB.getCity().trim();
        recArea = bdPlaceB.getCounty().trim();
        details_place_et.setText(bdPlaceB.getTown().trim() + bdPlaceB.getDetail().trim());
    }
}
