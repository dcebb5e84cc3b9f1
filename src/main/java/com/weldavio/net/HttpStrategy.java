/*
 * Builds the main shared HttpService against Api.CN_BASE_URL. It is created lazily by
 * getApiService under a class lock, and the constructor stores it in the static apiService.
 * Requests pass through interceptors that attach the stored user id and auth token on each call,
 * log BASIC lines, and rewrite caching headers according to connectivity; ApiDns orders IPv4
 * addresses first. The setup matches HttpNoStrategy apart from the base URL and some extra
 * header-name constants. The two keep separate singletons that use the same cache directory.
 */
package com.weldavio.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldavio.base.Api;
import com.weldavio.base.MyApplication;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.NetworkUtils;
import com.weldavio.utils.PStoreUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpStrategy {
    /**
     * Written only by the constructor; volatile lets the unsynchronized null check in
     * getApiService see a fully built instance.
     */
    public static volatile HttpService apiService;
    public static final int READ_TIME_OUT = 40000;
    public static final int CONNECT_TIME_OUT = 40000;
    protected static String CHARSET = "utf-8";
    protected static String CONTENT_TYPE = "application/json";
    protected static int TIME_OUT = 40000;
    protected static int CONNECT_TIMEOUT = 20000;
    protected static String CURRENT_USER_ID = "current-user-id",HEADER_SN="sn",HEADER_LNG="lng",HEADER_LAT="lat";
    public static String HEADER_SESSIONID = "auth-token";

    protected static String HEADER_APP_TYPE = "app-type";
    protected static String VERSION = "version";
    public Gson gson;

    /**
     * 172800 seconds (two days), the staleness allowed for cached responses while NetworkUtils
     * reports no connection.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;

    public static HttpService getApiService() {
        if (apiService == null) {
            synchronized (HttpStrategy.class) { //同步锁
                if (apiService == null) { //判断是否已经被实例化
                    // The constructor assigns apiService as a side effect, so the created object
                    // itself is not kept.
                    new HttpStrategy();
                }
            }
        }
        return apiService;
    }

    private final Interceptor mRewriteCacheControlInterceptor = chain -> {
        Request originalRequest = chain.request();
        String cacheControl = originalRequest.cacheControl().toString();
        if (!NetworkUtils.isConnected()) {
            originalRequest = originalRequest.newBuilder()
                    .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                    .build();
        }
        Response originalResponse = chain.proceed(originalRequest);
        if (NetworkUtils.isConnected()) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                    .removeHeader("Pragma")
                    .build();
        }
    };

    public HttpStrategy() {

        // The cache file lives under the app cache directory with a limit of 100 * 1024 * 1024 =
        // 104857600 bytes.
        File cacheFile = new File(MyApplication.getContext().getCacheDir(), "cache");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb


        // The stored values are looked up when each request runs rather than when the client is
        // built, so a token saved after startup is used at once; an absent token is sent as an
        // empty string.
        Interceptor headerInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder()
                    .addHeader("content-type", "application/json;charset=UTF-8")
                            .addHeader(CURRENT_USER_ID, String.valueOf(PStoreUtils.getInt(MyApplication.getContext(), "user_id")))
                    .addHeader(HEADER_SESSIONID, PStoreUtils.getString(MyApplication.getContext(), "auth_token", ""))
                    .addHeader(HEADER_APP_TYPE, "android")
                    .addHeader("Connection", "close");
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        };
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(itemText -> {
            LogUtils.e("OkHttp", "OkHttp====Message:" + itemText);

        });
        // At BASIC level only method, URL, status and timing lines reach LogUtils.e, never bodies.
        loggingInterceptor.setLevel(level);

        /**创建 OKHttpClient*/
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .cache(cache)
                .build();
        /**创建 Retrofit*/
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(Api.CN_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new GsonUtils().buildGson(gson)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }
}
