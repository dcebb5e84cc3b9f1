/*
 * Starts the app's third-party services and holds process-wide state that other screens read
 * through statics. onCreate stores the context and instance, requests base reference data and
 * saves each list as JSON in preferences, and registers WeChat and QQ. Only when the stored
 * "is_guide" flag is true does it also start JMessage IM, JPush and a one-shot AMap location
 * request. A location result enters through onLocationChanged, is passed to mHandler under what
 * 1000, and is copied into lng, lat, address and city for the getters. The socket.io client is
 * built in the constructor and the video cache proxy on the first getProxy call, while updateLike
 * and updateFollow edit socialList in place.
 */
package com.weldavio.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.weldavio.bean.BaseData;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.notifycation.NotificationClickEventReceiver;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.WechatShareManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App 入口
 */

public class MyApplication extends Application implements AMapLocationListener {
    //全局变量
    public static int TR_PAY = 273;
    public static int GP_PAY = 274;
    public static String YUNGOOD;
    public static String LOGIN;
    public static String CODE;
    public static IWXAPI api;
    public static List<Message> forwardMsg = new ArrayList<Message>();//转发
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    //Extras
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String GROUP_ID = "groupId";
    public static final String NAME = "name";
    public static final String MsgIDs = "msgIDs";
    public static final String DRAFT = "draft";
    public static final String ATALL = "atall";
    public final static String IM_APP_KEY = "YOUR_JMESSAGE_APP_KEY";
    public static final int IMAGE_MESSAGE = 1;
    public static final int TAKE_PHOTO_MESSAGE = 2;
    public static final int TAKE_LOCATION = 3;
    public static final int FILE_MESSAGE = 4;
    public static final int TACK_VIDEO = 5;
    public static final int TACK_VOICE = 6;
    public static final int BUSINESS_CARD = 7;
    /**
     * These request and result codes are distinct from each other and from the type codes 1 to 7,
     * so one switch over them has no clashing labels.
     */
    public static final int RESULT_CODE_CHAT_DETAIL = 15;
    public static final int REQUEST_CODE_CHAT_DETAIL = 14;

    public static final int RESULT_CODE_SEND_LOCATION = 25;
    public static final int RESULT_CODE_AT_MEMBER = 31;
    public static final int RESULT_CODE_AT_ALL = 32;
    public static final int RESULT_CODE_SEND_FILE = 27;
    public static List<Message> ids = new ArrayList<Message>();
    public static String orderId = ""; //订单号
    public static int orderState = 1; //0支付成功
    public static String PICTURE_DIR = "sdcard/YMW/pictures/";
    public static String FILE_DIR = "sdcard/YMW/recvFiles/";
    public static boolean POINTSTASKS = false;
    public static boolean ISSUCCEED = false;
    public static boolean ISDEPOSIT = false;
    public static boolean ISWEI = false;
    public static boolean ISREFRESH = false;
    //加载信息开关
    public static boolean ISUSERHINT = true;

    //是否进入第一个界面
    public static Boolean isNoLogin = false;
    //qq登录
    public static Tencent mTencent; // 第三方分享
    /**
     * Set to the application context in onCreate and null before it, so initPush, initJChat,
     * initLocation and callers of getContext need onCreate to have run first.
     */
    public static Context mContext;
    /**
     * Shared feed items; updateLike and updateFollow change matching entries in place, so anything
     * holding the same objects sees the new counts and flags.
     */
    public static ArrayList<CommunityMDataBean> socialList = new ArrayList<>();
    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static MyApplication sInstance;
    /**
     * Created in the constructor and only handed out by getSocket; this class never connects it.
     */
    private Socket mSocket;
    /**
     * Built at the start of onCreate, before getBaseData, because the success callback serializes
     * with it.
     */
    private Gson gson;
    private String address;
    private String city;

    /**
     * The framework constructs the Application, so a malformed socket URL is rethrown unchecked
     * and stops start-up instead of leaving mSocket null.
     */
    public MyApplication() {
        try {
            mSocket = IO.socket(Api.CN_BASE_URL_SOCKET);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }


    //定位
    private double lng = 0.0;
    private double lat = 0.0;


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //定位完成
                case 1000:
                    AMapLocation amapLocation = (AMapLocation) msg.obj;
                    lng = amapLocation.getLongitude();//获取经度
                    lat = amapLocation.getLatitude();//获取纬度
                    address = amapLocation.getAddress();
                    city = amapLocation.getCity();
                    LogUtils.i("Constraints", "lng： " + lng + "   lat： " + lat);
                    LogUtils.i("Constraints", "address： " + amapLocation.getAddress());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Returns the single instance typed as Context; callers needing MyApplication members must
     * cast, and it is null before onCreate.
     */
    public static Context getInstance() {
        return sInstance;
    }

    public Socket getSocket() {
        return mSocket;
    }

    /**
     * Registers JPush, then reads the registration ID and stores it in preferences under
     * "jpush_token".
     */
    public static void initPush() {
        JPushInterface.init(mContext);
        String PUSH_ID = JPushInterface.getRegistrationID(mContext);
        LogUtils.d("PUSH_ID", PUSH_ID);

        PStoreUtils.putString(mContext, "jpush_token", PUSH_ID);
    }

    /**
     * Goes through getApplicationContext, so any context reaches the same MyApplication; the proxy
     * is made on first use and reused, so all callers share one cache server.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * Null until the first getProxy call.
     */
    private HttpProxyCacheServer proxy;

    /**
     * 点击点赞后更新全局动态数据
     */
    public static void updateLike(boolean isLiked, int postId) {
        for (int i = 0; i < socialList.size(); i++) {
            if (postId == socialList.get(i).getId()) {
                if (isLiked) {
                    socialList.get(i).setPoints_count(socialList.get(i).getPoints_count() + 1);
                    socialList.get(i).setIs_points(true);
                } else {
                    socialList.get(i).setPoints_count(socialList.get(i).getPoints_count() - 1);
                    socialList.get(i).setIs_points(false);
                }
            }
        }
    }

    /**
     * 点击关注后更新全局动态数据
     */
    public static void updateFollow(boolean isFollowed, int userId) {
        // Follows belong to a user, so every post in the list with that user_id gets the same
        // is_follow value.
        for (int i = 0; i < socialList.size(); i++) {
            if (userId == socialList.get(i).getUser_id()) {
                if (isFollowed) {
                    socialList.get(i).setIs_follow(true);
                } else {
                    socialList.get(i).setIs_follow(false);
                }
            }
        }
    }

    /**
     * Uses the library's default settings with this application as context.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }


    /**
     * Needs getContext() set by onCreate. The cast works because the application context is this
     * MyApplication. Calls share one client, which reports a single fix per call.
     */
    private static AMapLocationClient sLocationClient;

    /**
     * Each call reuses the one client but gives it a new option object before starting it; the
     * result comes back through onLocationChanged on this application.
     */
    public static void initLocation() {
        //初始化定位
        if (sLocationClient == null) {
            sLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        }
        AMapLocationClient mLocationClient = sLocationClient;
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Battery_Saving低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置监听和定位参数
        mLocationClient.setLocationListener((AMapLocationListener) getContext());
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Order matters here. gson and mContext are set before getBaseData, whose callback uses both,
     * and mContext is set before initJChat, initPush and initLocation, which all read it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        gson = new GsonUtils().buildGson(gson);
        mContext = getApplicationContext();
        sInstance = this;
        getBaseData();
        // 微信注册
        initWeChat();

        //极光注册
        boolean is_guide = PStoreUtils.getBoolean(this,"is_guide",false);
        // When "is_guide" is false none of the three start here; being public static, they can be
        // called later once mContext is set.
        if (is_guide){
            initJChat();
            initPush();
            initLocation();
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * The WeChat handle goes into the static api; the QQ instance is created only while mTencent
     * is null, so a repeated call keeps the first one.
     */
    private void initWeChat() {
        // 微信注册
        api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID, false);
        api.registerApp(Api.WX_APP_ID);
        // 微信注册
        WechatShareManager.getInstance(this);


        //QQ注册
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppid, getApplicationContext());
        }
    }
    /**
     * Field initializers run during construction, so this is set before onCreate calls initWeChat
     * even though it is declared below that method.
     */
    public String mAppid = "YOUR_QQ_APP_ID";

    /**
     * getContext() is this application, so registering it makes its onEvent method the receiver
     * for JMessage events such as login state changes.
     */
    public static void initJChat() {

        // 初始化极光IM
        JMessageClient.init(getContext(), true);
        // 注册消息接收监听
        JMessageClient.registerEventReceiver(getContext());
        //设置Notification的模式
        int notificationFlag = 7;
        JMessageClient.setNotificationFlag(notificationFlag);
        //注册点击通知事件接收器
        NotificationClickEventReceiver mReceiver = new NotificationClickEventReceiver(getContext().getApplicationContext());
    }

    /**
     * The reason is read, but every value falls to the default branch, so a login state change has
     * no effect here.
     */
    public void onEvent(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        event.getMyInfo();
        switch (reason) {
            default:
                break;
        }
    }


    public static Context getContext() {
        return mContext;
    }

    /**
     * On success, each of six lists is turned into JSON and stored under its own preference key,
     * such as "district" for getDistrict; district_rec is not stored. An exception while saving is
     * only printed, and network errors reach empty handlers, so values saved earlier stay as they
     * were.
     */
    private void getBaseData() {
        ObserverOnNextListener sub = new ObserverOnNextListener<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {

                try {
                    LogUtils.i("Constraints", gson.toJson(baseData));

                    PStoreUtils.putString(MyApplication.getContext(), "coal_mine", gson.toJson(baseData.getCoal_mine()));
                    PStoreUtils.putString(MyApplication.getContext(), "coal_variety", gson.toJson(baseData.getCoal_variety()));
                    PStoreUtils.putString(MyApplication.getContext(), "coal_variety_alone", gson.toJson(baseData.getCoal_variety_alone()));
                    PStoreUtils.putString(MyApplication.getContext(), "district", gson.toJson(baseData.getDistrict()));
                    PStoreUtils.putString(MyApplication.getContext(), "price_type", gson.toJson(baseData.getPrice_type()));
                    PStoreUtils.putString(MyApplication.getContext(), "sale_goods_type", gson.toJson(baseData.getSale_goods_type()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {

            }
        };
        MyObserver observer = new MyObserver(this, sub);
        HttpMethods.getBaseData(observer, new NetErrorInterface() {
            @Override
            public void netError(String msg, String msg1) {

            }
        }, null);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is dropped. Otherwise it is tagged 1000, the only case mHandler handles,
        // and the fields change when the handler runs rather than during this call.
        if (null != location) {
            android.os.Message msg = mHandler.obtainMessage();
            msg.obj = location;
            msg.what = 1000;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Values from the latest handled location, or 0.0 and null before any arrives.
     */
    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public String getCity() {
        return city;
    }

    /**
     * Boxed Boolean that starts as false.
     */
    public static Boolean getIsNoLogin() {
        return isNoLogin;
    }

    public static void setIsNoLogin(Boolean isNoLogin) {
        MyApplication.isNoLogin = isNoLogin;
    }
}
