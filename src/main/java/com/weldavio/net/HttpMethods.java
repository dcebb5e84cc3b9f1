/*
 * Static helpers that each start one HTTP request and report its outcome only through the caller's
 * RxJava Observer. A typical helper gets the service object from HttpStrategy.getApiService() and
 * calls one service method with either plain arguments or a JSON string wrapped as an
 * application/json RequestBody. Many helpers first pass the service Observable through a
 * ResultFunc built from the caller's NetErrorInterface and Context. Every helper then hands the
 * Observable to ApiSubscribe, which runs the call off the main thread and delivers the callbacks
 * on it. A few helpers also write payment state into static MyApplication fields, build multipart
 * file maps, or check a form and show toasts instead of sending.
 */
package com.weldavio.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LocalMedia;
import com.weldavio.utils.AppUtils;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.DeviceUtils;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.MD5Utils;
import com.weldavio.utils.RegexUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpMethods {

    /**
     * Common sink for every helper in this class: it subscribes at once, so the request starts
     * during this call and the helper returns before any result exists. The observer's callbacks
     * arrive later on the Android main thread. A helper that never reaches this method, such as a
     * failed form check or an empty upload list, leaves its observer with no callback at all.
     */
    private static <T> void ApiSubscribe(Observable<T> observable, Observer<T> observer) {
        // Schedulers.io() is RxJava's shared, growable pool for blocking work, which suits network
        // calls. Every request subscribed here lands on it unless the fallback below is taken.
        Scheduler scheduler = Schedulers.io();
        // fall back to a fixed pool when no io scheduler is available
        if (scheduler == null) {
            // Schedulers.from wraps the executor as a Scheduler. The ten-thread pool is created
            // inside this call, so it serves only the request being subscribed here.
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // subscribeOn moves the subscription, and with it the network call, to the chosen
        // scheduler. unsubscribeOn keeps disposal, which can cancel the call, off the main thread.
        // observeOn sits last, so any map added by a caller, such as a ResultFunc, still runs on
        // the background thread. Only onNext, onError and onComplete switch to the main thread,
        // which lets observers touch views directly.
        observable
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The url goes to the service unchanged. There is no ResultFunc step, so the observer gets
     * whatever the download call emits, and failures reach it only as onError.
     */
    public static void download(Observer observer, NetErrorInterface netErrorInterface, @Nullable Context context, String url) {
        Observable observable = HttpStrategy.getApiService().download(url);
        ApiSubscribe(observable, observer);
    }

    /**
     * The shape most read helpers follow: the service Observable is mapped through a new
     * ResultFunc built from this call's NetErrorInterface and Context. The observer therefore
     * receives what ResultFunc returns, not the raw response. Each request gets its own ResultFunc
     * instance, so no mapping state is shared between calls.
     */
    public static void getBaseData(Observer observer, NetErrorInterface netErrorInterface, @Nullable Context context) {
        Observable observable = HttpStrategy.getApiService().getBaseData().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context may be null, as the annotation allows, and it is handed to ResultFunc unchanged.
     * Callers that pass null rely on ResultFunc accepting it.
     */
    public static void getBalance(Observer observer, NetErrorInterface netErrorInterface, @Nullable Context context) {
        Observable observable = HttpStrategy.getApiService().getBalance().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getHomeNotice(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getHomeNotice().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }


    /**
     * Context comes last in this signature, while getBaseData takes it third, so callers must
     * follow each helper's own parameter order. The five query values reach the service in the
     * order they are declared.
     */
    public static void getSalesList(Observer observer, NetErrorInterface netErrorInterface,
                                    int limit, String key, String province, int current_page, int spot_goods_count, Context context) {
        Observable observable = HttpStrategy.getApiService().getSalesList(limit, key, province, current_page, spot_goods_count)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged read: current_page and pageSize pass through untouched. Any range checks, such as on a
     * zero or negative page, are left to the server.
     */
    public static void getColasGoods(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getColasGoods(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Body building shared by every JSON helper: jsonObject.toString() is wrapped with media type
     * application/json. Because that media type names no charset, OkHttp 3 encodes the text as
     * UTF-8 and appends that charset. No ResultFunc is applied, so the observer gets the login
     * response exactly as the service emits it.
     */
    public static void login(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().login(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * The numeric id is passed as an int, while getStockCoalDetails takes a String id, so callers
     * must convert to the type each helper expects.
     */
    public static void getCoalDetails(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getCoalDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The parameter order differs between the two ends. Callers pass key, id, current_page, limit,
     * order_type, but the service receives limit, key, id, current_page, order_type. Example:
     * getStockCoal(o, e, "k", 5, 1, 20, "asc", ctx) calls getStockCoal(20, "k", 5, 1, "asc").
     */
    public static void getStockCoal(Observer observer, NetErrorInterface netErrorInterface,
                                    String key,int id, int current_page,int limit, String order_type, Context context) {
        Observable observable = HttpStrategy.getApiService().getStockCoal( limit, key,id, current_page,order_type)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The id travels as a String and is not parsed here, so non-numeric text reaches the service
     * unchanged.
     */
    public static void getStockCoalDetails(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getStockCoalDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * content is forwarded as a plain argument, not a JSON body, and the response is mapped
     * through ResultFunc.
     */
    public static void purchaseIssue(Observer observer, NetErrorInterface netErrorInterface, String content, Context context) {
        Observable observable = HttpStrategy.getApiService().purchaseIssue(content)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }


    /**
     * Message list, mapped and paged exactly like getOrderMsg below; only the service method
     * differs.
     */
    public static void getSysMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getSysMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getOrderMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getOrderMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Write helpers like this one send the caller's JSONObject as it stands. Nothing here checks
     * which keys it holds, so the caller owns the payload shape. The unmapped response goes
     * straight to the observer.
     */
    public static void putOrderTopMsg(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putOrderTopMsg(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Same unmapped JSON pattern as putOrderTopMsg. Only the service method decides the endpoint
     * and HTTP verb.
     */
    public static void delOrderTopMsg(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delOrderTopMsg(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped. An error response reaches the observer as the raw emitted value, or as onError if
     * the service Observable fails.
     */
    public static void delGoodsOrder(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delGoodsOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    public static void cancelGoodsOrder(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().cancelGoodsOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * No arguments beyond the callbacks; the mapped result goes to the observer on the main
     * thread.
     */
    public static void getPlace(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getPlace()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Deleting a place is unmapped, while putDefPlace below is mapped, so the two observers must
     * expect different value types.
     */
    public static void delPlaceInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delPlaceInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unlike the other place writes, this one adds a ResultFunc step, so its observer gets the
     * mapped value.
     */
    public static void putDefPlace(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putPlaceDef(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * type and key are forwarded as given. A null String is passed on to the service, and how that
     * shows up in the request depends on the service declaration.
     */
    public static void getGoodsOrder(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, String type, String key, Context context) {
        Observable observable = HttpStrategy.getApiService().getGoodsOrder(current_page, pageSize, type, key)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Mirrors getGoodsOrder with the same four query values, aimed at the group-order service
     * method.
     */
    public static void getGroupOrder(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, String type, String key, Context context) {
        Observable observable = HttpStrategy.getApiService().getGroupOrder(current_page, pageSize, type, key)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Order details are looked up by a String id, while getGroupOrderDetails below takes an int.
     */
    public static void getGoodsOrderDetails(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getGoodsOrderDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Integer id variant of the details lookup; the result is mapped through ResultFunc.
     */
    public static void getGroupOrderDetails(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getGroupOrderDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged list, mapped. current_page and pageSize keep the caller's values.
     */
    public static void getGroupList(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getGroupList(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Details by int id, mapped.
     */
    public static void getGroupPurchaseDetails(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getGroupPurchaseDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * No NetErrorInterface or Context parameter exists here, so no ResultFunc can be built. The
     * observer always receives the unmapped service value.
     */
    public static void gpConfirmOrder(Observer observer, JSONObject jsonObject) {
        Observable observable = HttpStrategy.getApiService().gpConfirmOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Adding and editing an address use separate service methods with the same unmapped JSON
     * pattern. The caller's JSONObject decides the fields.
     */
    public static void addAddress(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().addAddress(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Takes only the observer and body, like gpConfirmOrder, so the response is never mapped.
     */
    public static void goodOfflinePay(Observer observer, JSONObject jsonObject) {
        Observable observable = HttpStrategy.getApiService().goodOfflinePay(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Counterpart of addAddress. It sends the caller's JSONObject unmapped.
     */
    public static void putAddress(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putAddress(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Transfer info by String id, mapped. getGoodTransInfo below has the same shape but calls a
     * different service method.
     */
    public static void getTransInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getTransInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped lookup by String id.
     */
    public static void getGoodTransInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getGoodTransInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Creating the order info is mapped, while the matching getWxOrderResult call below is not.
     * The observers of the two steps receive different value types.
     */
    public static void getWxOrderInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getWxOrderInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Result query, unmapped, with a JSON body supplied by the caller.
     */
    public static void getWxOrderResult(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getWxOrderResult(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Goods-order variant of the result query. It is unmapped, like getWxOrderResult.
     */
    public static void getWxGoodOrderResult(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getWxGoodOrderResult(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * The order-info request here is unmapped, unlike getWxOrderInfo, so its observer sees the raw
     * service value.
     */
    public static void getAliOrderInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getAliOrderInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped result query. The caller's JSON decides which order is checked.
     */
    public static void getAliOrderResult(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getAliOrderResult(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Goods-order variant, unmapped.
     */
    public static void getGoodAliOrderResult(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getGoodAliOrderResult(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * status and keys come before the paging values in both this signature and the service call.
     */
    public static void getGpManage(Observer observer, NetErrorInterface netErrorInterface, String status, String keys,int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getGpManage(status, keys,current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * This overload lists supply records with a key, paging and goods_type. The overload further
     * down takes a single String id and fetches one record, so the argument types select the
     * endpoint.
     */
    public static void getSupplyInfo(Observer observer, NetErrorInterface netErrorInterface, String key, int current_page, int pageSize, String goods_type, Context context) {
        Observable observable = HttpStrategy.getApiService().getSupplyInfo(key,current_page, pageSize,goods_type)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * This paged overload takes int paging values. The overload further down takes a String id and
     * parses it.
     */
    public static void getDemandInfo(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getDemandInfo(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post; the caller's JSONObject is the whole payload.
     */
    public static void sendFinancialInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().sendFinancialInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped read.
     */
    public static void getPurchaseInfo(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getPurchaseInfo(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless mapped read.
     */
    public static void getCCIInfo(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getCCIInfo()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless mapped read, same shape as getCCIInfo.
     */
    public static void getMarketInfo(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getMarketInfo()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped notice list.
     */
    public static void getNotice(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getNotice(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped list.
     */
    public static void getLogisticsList(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getLogisticsList(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Single item by int id, mapped.
     */
    public static void getLogisticsItem(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getLogisticsItem(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void postSubmitCar(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().postSubmitCar(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * The body is an empty JSON object, so the request carries the text {} as an application/json
     * body instead of having no body. Compare getLogout at the end of the class, which passes no
     * body at all.
     */
    public static void outLogin(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        JSONObject jsonObject = new JSONObject();
        Observable observable = HttpStrategy.getApiService().outLogin(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON write; the caller supplies the fields of the password change.
     */
    public static void putPwd(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putPwd(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped, so the observer gets the raw send-code response and handles its own errors.
     */
    public static void getCode(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON write.
     */
    public static void setPwd(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().setPwd(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON write.
     */
    public static void putMobile(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putMobile(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped read; the parameters are split over two lines but pass through unchanged.
     */
    public static void getHistoryOrder(Observer observer, NetErrorInterface netErrorInterface,
                                       int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getHistoryOrder(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless mapped read.
     */
    public static void getBankCards(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getBankCards()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped read, unlike its neighbours, so the observer sees the service value directly.
     */
    public static void getAccountName(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getAccountName();
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void addCard(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().addCard(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped read. Its write partner SubmitCompanyAuth below is unmapped.
     */
    public static void getCompanyAuth(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getCompanyAuth()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void SubmitCompanyAuth(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().SubmitCompanyAuth(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Builds a multipart map with at most one file part. File.length() returns 0 for a missing
     * file as well as an empty one, so in both cases the map stays empty. The upload is still
     * sent, and its response is mapped through ResultFunc.
     */
    public static void uploadAuthImage(Observer observer, NetErrorInterface netErrorInterface, File pic, Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (pic != null && pic.length() > 0)
            params.put(DataUtils.parseMapKey("file", pic.getName()), DataUtils.parseRequestBody(pic));
        // This Log is the Tencent SDK class imported above, not android.util.Log. It prints the
        // part map's toString at error level.
        Log.e("aadfdadf", params.toString());
        Observable observable = HttpStrategy.getApiService().uploadFile(params).map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delSupplyInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delSupplyInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delDemandInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delDemandInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * id, key and status follow the paging values in both lists, in the same order.
     */
    public static void getGpOrderList(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize,
                                      int id, String key, String status,Context context) {
        Observable observable = HttpStrategy.getApiService().getGpOrderList(current_page, pageSize, id, key, status)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void goodsDownOrder(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().goodsDownOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void supplyGoods(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().supplyGoods(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void purchaseGoods(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().purchaseGoods(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void submitSign(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().submitSign(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Invoice info by String id, mapped.
     */
    public static void getInvoiceInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getInvoiceInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void submitInvoice(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().submitInvoice(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delGpOrder(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delGpOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }


    /**
     * Unmapped JSON post.
     */
    public static void applyBackMoney(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().applyBackMoney(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Both ids pass through in the order mine_id, variety_id, and the result is mapped.
     * getVarietyNorm below takes the same pair.
     */
    public static void getPurchaseType(Observer observer, NetErrorInterface netErrorInterface, int mine_id, int variety_id, Context context) {
        Observable observable = HttpStrategy.getApiService().getPurchaseType(mine_id, variety_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void submitSupply(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().submitSupply(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Single-record overload chosen by its (String) argument type. The id is forwarded as text,
     * without the parsing done by the String overload of getDemandInfo.
     */
    public static void getSupplyInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getSupplyInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void updateSupplyInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateSupplyInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void addGpInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().addGpInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Same id pair as getPurchaseType, mapped, sent to a different service method.
     */
    public static void getVarietyNorm(Observer observer, NetErrorInterface netErrorInterface, int mine_id, int variety_id, Context context) {
        Observable observable = HttpStrategy.getApiService().getVarietyNorm(mine_id, variety_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Single item by int id, mapped.
     */
    public static void getGpManageInfo(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getGpManageInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void updateGpInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateGpInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delGpManage(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delGpManage(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void updateTotal(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateTotal(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void updateAdjust(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateAdjust(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void stopsGp(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().stopsGp(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void yetGpInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().yetGpInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void issueDemand(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().issueDemand(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void updateDemand(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateDemand(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Integer.parseInt runs on the caller's thread before anything is subscribed. An id such as
     * "12a", an empty string or null throws NumberFormatException straight out of this method. The
     * observer is then never called.
     */
    public static void getDemandInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getDemandInfo(Integer.parseInt(id))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }


    /**
     * Unmapped JSON post. getBankReCode below has the same shape.
     */
    public static void getBankCode(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getBankCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void getBankReCode(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().getBankReCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void confirmPay(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().confirmPay(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same single-file map as uploadAuthImage, but sent to uploadImFile and not mapped through
     * ResultFunc.
     */
    public static void uploadIdAuthIm(Observer observer, NetErrorInterface netErrorInterface, File jpeg, Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (jpeg != null && jpeg.length() > 0)
            params.put(DataUtils.parseMapKey("file", jpeg.getName()), DataUtils.parseRequestBody(jpeg));
        Observable observable = HttpStrategy.getApiService().uploadImFile(params);
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void confirmBankCheck(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().confirmBankCheck(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * type is passed as the only service argument, and the result is mapped. Context comes third
     * here, before type.
     */
    public static void getUserInfo(Observer observer, NetErrorInterface netErrorInterface, Context context, String type) {
        Observable observable = HttpStrategy.getApiService().getUserInfo(type)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The int id is passed as its own service argument beside the part map. As in the other
     * single-file uploads, a missing or zero-length file sends an empty map.
     */
    public static void uploadImHeadFile(Observer observer, NetErrorInterface netErrorInterface, int id, File jpeg, Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (jpeg != null && jpeg.length() > 0)
            params.put(DataUtils.parseMapKey("file", jpeg.getName()), DataUtils.parseRequestBody(jpeg));
        Log.e("上传图片", params.toString());
        Observable observable = HttpStrategy.getApiService().uploadImHeadFile(id, params);
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void issueCargo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().issueCargo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Sends the fixed platform string "android" together with the version text returned by
     * AppUtils for this context. The response is unmapped.
     */
    public static void getVersion(Observer observer, NetErrorInterface netErrorInterface,Context context) {
        String appVersion = AppUtils.getAppVersion(context);
        Observable observable = HttpStrategy.getApiService().getVersion("android", appVersion);
        ApiSubscribe(observable, observer);
    }

    /**
     * A sort_id of -1 selects getSocialListAll, which takes no sort_id argument. Every other
     * value, including 0, goes to getSocialList as given. Both branches map through ResultFunc and
     * subscribe the same observer.
     */
    public static void getSocialList(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, String queryWord, int sort_id,Context context) {
        // -1 queries without the follow filter
        if (sort_id == -1){
            Observable observable = HttpStrategy.getApiService().getSocialListAll(current_page, pageSize, queryWord).map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observer);
        }else {
            Observable observable = HttpStrategy.getApiService().getSocialList(current_page, pageSize, queryWord, sort_id).map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observer);
        }
    }
    /**
     * Parameterless mapped read.
     */
    public static void getSortList(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getSortList().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless mapped read.
     */
    public static void getSortUserList(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getSortUserList().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Parameterless mapped read.
     */
    public static void getSocialNoticeList(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getSocialNoticeList()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void issueSocial(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().issueSocial(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Only a non-null, non-empty list produces a request. With null or an empty list, ApiSubscribe
     * is never reached, and the observer receives no callback at all.
     */
    public static void uploadSocialIm(Observer observer, NetErrorInterface netErrorInterface, ArrayList<LocalMedia> pic, String handleType,Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (pic != null && !pic.isEmpty()) {
            // first image goes under "file", the rest under "file_<index>"
            for (int i = 0; i < pic.size(); i++) {
                File file = FileUtils.getFileByPath(pic.get(i).getPath());
                if (i != 0){
                    params.put(DataUtils.parseMapKey("file_" + i, file.getName()), DataUtils.parseRequestBody(file));
                }else {
                    params.put(DataUtils.parseMapKey("file", file.getName()), DataUtils.parseRequestBody(file));
                }
            }
            // The upload and subscription sit inside the non-empty check, so this call happens
            // once per list, after every part has been added.
            Observable observable = HttpStrategy.getApiService().uploadSocialIm(params,handleType);
            ApiSubscribe(observable, observer);
        }
    }
    /**
     * When the file is present and non-empty, the map gets the file part plus a "handle_type" text
     * part. handleType is also passed to the service as a separate argument.
     */
    public static void uploadSocialVideo(Observer observer, NetErrorInterface netErrorInterface, File file, String handleType,Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (file != null && file.length() > 0) {
            params.put(DataUtils.parseMapKey("file", file.getName()), DataUtils.parseRequestBody(file));
            params.put("handle_type", DataUtils.parseRequestBodys(handleType));
        }
        // This sits outside the check, so a null or zero-length file still sends a request with an
        // empty part map. That differs from uploadSocialIm, which sends nothing.
        Observable observable = HttpStrategy.getApiService().uploadSocialVideo(params,handleType);
        ApiSubscribe(observable, observer);
    }

    /**
     * The post id comes before the paging values, and the comments page is mapped.
     */
    public static void getSocialDetail(Observer observer, NetErrorInterface netErrorInterface, int id,int current_page, int pageSize,Context context) {
        Observable observable = HttpStrategy.getApiService().getSocialDetail(id,current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Adding a comment is unmapped, while replyCommentAdd below maps its response.
     */
    public static void commentAdd(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().commentAdd(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * The paging values come first, then id and keys, matching the service order.
     */
    public static void getCommunityHome(Observer observer, NetErrorInterface netErrorInterface,int current_page,int pageSize,int id,String keys, Context context) {
        Observable observable = HttpStrategy.getApiService().getCommunityHome(current_page, pageSize, id, keys)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped, unlike commentAdd, so the observer receives ResultFunc's output.
     */
    public static void replyCommentAdd(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().replyCommentAdd(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void giveLike(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().giveLike(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped read; getFollowerList below has the same shape.
     */
    public static void getFollowList(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getFollowList(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped read.
     */
    public static void getFollowerList(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getFollowerList(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * The post id comes before the paging values; mapped.
     */
    public static void getCommentList(Observer observer, NetErrorInterface netErrorInterface, int id,int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getCommentList(id,current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void clickCommentLike(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().clickCommentLike(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void clickCommentFollow(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().clickCommentFollow(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void repostContext(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().repostContext(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless and unmapped.
     */
    public static void getMsgTotal(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getMsgTotal();
        ApiSubscribe(observable, observer);
    }
    /**
     * Paged, mapped; getCommentsMsg and getAtMsg below are the same apart from the service method.
     */
    public static void getLikesMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getLikesMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getCommentsMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getCommentsMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getAtMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getAtMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void setYetReadMsg(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().setYetReadMsg(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Parameterless and unmapped.
     */
    public static void getPostMsg(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getPostMsg();
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless and unmapped.
     */
    public static void getAllVarietyNorms(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getAllVarietyNorms();
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delSocialPost(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delSocialPost(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void delBankCard(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delBankCard(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delGpOrderLine(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().delGpOrderLine(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post; the caller supplies the token payload.
     */
    public static void initUmToken(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().initUmToken(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void updateName(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().updateName(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void socialCollect(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().socialCollect(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Paged, mapped read.
     */
    public static void getTransmitMsg(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getTransmitMsg(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void setSocialTop(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().setSocialTop(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * queryWord follows the paging values; mapped.
     */
    public static void getCollection(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize, String queryWord, Context context) {
        Observable observable = HttpStrategy.getApiService().getCollection(current_page, pageSize, queryWord)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Context comes third, before the paging values and uid, which differs from most helpers. The
     * service receives current_page, pageSize, uid.
     */
    public static void getOtherFollow(Observer observer, NetErrorInterface netErrorInterface,Context context,int current_page,int pageSize,int uid) {
        Observable observable = HttpStrategy.getApiService().getOtherFollow(current_page,pageSize,uid)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same order as getOtherFollow: context first, then paging, then uid.
     */
    public static void getOtherFollower(Observer observer, NetErrorInterface netErrorInterface,Context context,int current_page,int pageSize,int uid) {
        Observable observable = HttpStrategy.getApiService().getOtherFollower(current_page,pageSize,uid)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delComment(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().delComment(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void delJoinBlack(Observer observer, NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().delJoinBlack(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Context comes before the paging values; mapped.
     */
    public static void getJoinBlack(Observer observer, NetErrorInterface netErrorInterface,Context context,int current_page,int pageSize) {
        Observable observable = HttpStrategy.getApiService().getJoinBlack(current_page,pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void setJoinBlack(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().setJoinBlack(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Takes only the observer and uid, so the response is never mapped.
     */
    public static void getJoinBlackUser(Observer observer, int uid) {
        Observable observable = HttpStrategy.getApiService().getJoinBlackUser(uid);
        ApiSubscribe(observable, observer);
    }
    /**
     * Context comes before the paging values; mapped.
     */
    public static void getFriendList(Observer observer, NetErrorInterface netErrorInterface,Context context,int current_page,int pageSize) {
        Observable observable = HttpStrategy.getApiService().getFriendList(current_page,pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the paging values; mapped.
     */
    public static void getTrOrderList(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize) {
        Observable observable = HttpStrategy.getApiService().getTrOrderList(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Parameterless mapped read.
     */
    public static void getCoalNorm(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getCoalNorm()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getVehicles(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getVehicles()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * id and status follow the paging values; mapped.
     */
    public static void getTrOrderItem(Observer observer, NetErrorInterface netErrorInterface, int current_page,int pageSize,int id,String status, Context context) {
        Observable observable = HttpStrategy.getApiService().getTrOrderItem(current_page, pageSize, id, status)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void addWeightInfo(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().addWeightInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * JSONObject.put with an int cannot fail for a non-null key, so the body is {"id":n} here.
     * Example: id 15 sends {"id":15}.
     */
    public static void confirmTrOrder(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().confirmTrOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Builds the same {"id":n} body as confirmTrOrder, posted to a different service method.
     */
    public static void offlinePay(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().offlinePay(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Bank info by String id, mapped.
     */
    public static void getBankInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getBankInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The order id and TR_PAY are written into static MyApplication fields before the request is
     * built. They are therefore set even if the request later fails. Code elsewhere can read them
     * after the payment flow returns.
     */
    public static void AliPayOrder(Observer observer, String id, Context context, NetErrorInterface netErrorInterface) {
        MyApplication.orderId = id;
        MyApplication.orderState = MyApplication.TR_PAY;
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the order id under "trans" and the value of DeviceUtils.getDeviceIp
            // under "ip". A null from either is dropped, because Android's JSONObject.put with a
            // null value removes that key.
            jsonObject.put("trans", id);
            jsonObject.put("ip", DeviceUtils.getDeviceIp(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().AliPayOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Same shared-state writes and body as AliPayOrder, except that the JSONObject is created
     * first. That order has no effect, since the fields are set before any request starts.
     */
    public static void WeChatPayOrder(Observer observer, String id, Context context, NetErrorInterface netErrorInterface) {
        JSONObject jsonObject = new JSONObject();
        MyApplication.orderId = id;
        MyApplication.orderState = MyApplication.TR_PAY;
        try {
            jsonObject.put("trans", id);
            jsonObject.put("ip", DeviceUtils.getDeviceIp(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Mapped through ResultFunc, like AliPayOrder, so both payment observers receive the same
        // kind of value.
        Observable observable = HttpStrategy.getApiService().WeChatPayOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Pay info by String id, mapped.
     */
    public static void getTrPayInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getTrPayInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Sends the given id under the key "pc_id". A null id leaves the body as {}, because put with
     * a null value removes the key.
     */
    public static void scanLogin(Observer observer, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pc_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().scanLogin(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Takes only the observer and id, so the response is never mapped.
     */
    public static void getScanToPc(Observer observer, String id) {
        Observable observable = HttpStrategy.getApiService().getScanToPc(id);
        ApiSubscribe(observable, observer);
    }
    /**
     * location follows the paging values; mapped.
     */
    public static void getCoalPrice(Observer observer, NetErrorInterface netErrorInterface, Context context, int page, int pageSize,String location) {
        Observable observable = HttpStrategy.getApiService().getCoalPrice(page, pageSize,location)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The only body field is "code". The response is unmapped, and the observer handles its own
     * errors.
     */
    public static void wxLogin(Observer observer, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().wxLogin(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Builds a body with the keys mobile, v_code and openid. The caller's vCode becomes v_code and
     * openId becomes openid; any null argument drops its key.
     */
    public static void bindWxPhone(Observer observer, String mobile, String vCode, String openId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("v_code", vCode);
            jsonObject.put("openid", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().bindWxPhone(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same key mapping as bindWxPhone, but the second field is "password".
     */
    public static void bindWxPws(Observer observer, String mobile, String password, String openId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("openid", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().bindWxPws(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * mine_name is the only query value; mapped.
     */
    public static void getCoalPriceInfo(Observer observer, NetErrorInterface netErrorInterface, Context context, String mine_name) {
        Observable observable = HttpStrategy.getApiService().getCoalPriceInfo(mine_name)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the paging values, which are followed by status and keys; mapped.
     */
    public static void getBiddingInfo(Observer observer, NetErrorInterface netErrorInterface, Context context,
                                      int current_page, int pageSize, String status, String keys) {
        Observable observable = HttpStrategy.getApiService().getBiddingInfo(current_page, pageSize, status, keys)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Looked up by int id, while getBiddingNoticeItem below takes a String id.
     */
    public static void getBiddingItemInfo(Observer observer, NetErrorInterface netErrorInterface, Context context,int id) {
        Observable observable = HttpStrategy.getApiService().getBiddingItemInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getBiddingNoticeItem(Observer observer, NetErrorInterface netErrorInterface, Context context,String id) {
        Observable observable = HttpStrategy.getApiService().getBiddingNoticeItem(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Single-file part map, as in uploadAuthImage. It is unmapped and sends an empty map for a
     * missing or zero-length file.
     */
    public static void uploadImBidding(Observer observer, NetErrorInterface netErrorInterface, File jpeg, Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (jpeg != null && jpeg.length() > 0)
            params.put(DataUtils.parseMapKey("file", jpeg.getName()), DataUtils.parseRequestBody(jpeg));
        Observable observable = HttpStrategy.getApiService().uploadImBidding(params);
        ApiSubscribe(observable, observer);
    }
    /**
     * Checks the form fields in a fixed order and stops at the first failure, showing one toast
     * through the given context; in that case no request is made and the observer gets no
     * callback. When every check passes, it builds one JSON body with all twenty-eight string
     * fields. The add flag then picks the add or edit service method. Eight fields are never
     * checked: trader_type, company_type, industry_type, enterprise_fax, company_nature,
     * contacts_mailbox, company_website and company_profile. Any of them that is null is dropped
     * from the body by put.
     */
    public static void CompanyInfoBiddingAdd(Observer observer, String trader_type, String company_type, String company_name, String legal_person, String industry_type, String legal_person_number, String register_address, String postal_address, String company_mobile, String contacts_name, String contacts_mobile, String enterprise_fax, String company_nature, String contacts_mailbox, String company_website, String company_address, String business_license_number, String business_license_validity, String business_license_unit, String basic_open_bank, String basic_open_bank_number, String company_profile, String business_license_img, String legal_person_ID_card_just_img, String legal_person_ID_card_back_img, String open_permit_img, String contract_chapter_img, String legal_person_chapter_img,Context context,boolean add) {
       // TextUtils.isEmpty treats both null and "" as empty. Example: company_name "" with every
       // other field filled shows only the first toast and sends nothing.
       if (TextUtils.isEmpty(company_name)){
           ToastUtil.showMessage(context,"请输入企业全称");
       }else if (TextUtils.isEmpty(company_mobile)){
           ToastUtil.showMessage(context,"请输入电话");
       }else if (TextUtils.isEmpty(legal_person)){
           ToastUtil.showMessage(context,"请输入法定代表人");
       } else if (TextUtils.isEmpty(legal_person_number)) {
           ToastUtil.showMessage(context,"请输入法定代表人身份证号");
       }else if (!RegexUtil.isRealIDCard(legal_person_number)){
           ToastUtil.showMessage(context,"法定代表人身份证号格式不正确");
       }else if (TextUtils.isEmpty(register_address)){
           ToastUtil.showMessage(context,"请输入注册地址");
       } else if (TextUtils.isEmpty(postal_address)) {
           ToastUtil.showMessage(context,"请输入通讯地址");
       }else if (TextUtils.isEmpty(contacts_name)){
           ToastUtil.showMessage(context,"请输入联系人");
       } else if (TextUtils.isEmpty(contacts_mobile)) {
           ToastUtil.showMessage(context,"请输入联系人电话");
       }else if (!StringUtils.isMobileNum(contacts_mobile)){
           ToastUtil.showMessage(context,"联系人电话格式不正确");
       }else if (TextUtils.isEmpty(legal_person_ID_card_just_img)){
           ToastUtil.showMessage(context,"请上传法定代表人身份证图");
       }else if (TextUtils.isEmpty(legal_person_ID_card_back_img)){
           ToastUtil.showMessage(context,"请上传法定代表人身份证图");
       }else if (TextUtils.isEmpty(business_license_img)){
           ToastUtil.showMessage(context,"请上传营业执照副本图");
       }else if (TextUtils.isEmpty(open_permit_img)){
           ToastUtil.showMessage(context,"请上传开户许可证图");
       }else if (TextUtils.isEmpty(company_address)){
           ToastUtil.showMessage(context,"请输入所属地区");
       }else if (TextUtils.isEmpty(business_license_number)){
           ToastUtil.showMessage(context,"请输入营业执照号");
       }else if (TextUtils.isEmpty(business_license_validity)){
           ToastUtil.showMessage(context,"请输入营业执照有效期");
       }else if (TextUtils.isEmpty(business_license_unit)){
           ToastUtil.showMessage(context,"请输入营业执照发证单位");
       }else if (TextUtils.isEmpty(basic_open_bank)){
           ToastUtil.showMessage(context,"请输入银行基本户开户行");
       }else if (TextUtils.isEmpty(basic_open_bank_number)){
           ToastUtil.showMessage(context,"请输入银行基本账户");
       }else if (TextUtils.isEmpty(contract_chapter_img)){
           ToastUtil.showMessage(context,"请上传合同章");
       }else if (TextUtils.isEmpty(legal_person_chapter_img)){
           ToastUtil.showMessage(context,"请上传法人章");
       }else {
           // Reached only after every check has passed, so each checked field is non-empty here.
           // put cannot fail for these non-null keys, which makes the catch below unreachable in
           // practice.
           JSONObject jsonObject = new JSONObject();
           try {
               jsonObject.put("trader_type", trader_type);
               jsonObject.put("company_type", company_type);
               jsonObject.put("company_name", company_name);
               jsonObject.put("legal_person", legal_person);
               jsonObject.put("industry_type", industry_type);
               jsonObject.put("legal_person_number", legal_person_number);
               jsonObject.put("register_address", register_address);
               jsonObject.put("postal_address", postal_address);
               jsonObject.put("company_mobile", company_mobile);
               jsonObject.put("contacts_name", contacts_name);
               jsonObject.put("contacts_mobile", contacts_mobile);
               jsonObject.put("enterprise_fax", enterprise_fax);
               jsonObject.put("company_nature", company_nature);
               jsonObject.put("contacts_mailbox", contacts_mailbox);
               jsonObject.put("company_website", company_website);
               jsonObject.put("company_address", company_address);
               jsonObject.put("business_license_number", business_license_number);
               jsonObject.put("business_license_validity", business_license_validity);
               jsonObject.put("business_license_unit", business_license_unit);
               jsonObject.put("basic_open_bank", basic_open_bank);
               jsonObject.put("basic_open_bank_number", basic_open_bank_number);
               jsonObject.put("company_profile", company_profile);
               jsonObject.put("business_license_img", business_license_img);
               jsonObject.put("open_permit_img", open_permit_img);
               jsonObject.put("legal_person_ID_card_just_img", legal_person_ID_card_just_img);
               jsonObject.put("legal_person_ID_card_back_img", legal_person_ID_card_back_img);
               jsonObject.put("contract_chapter_img", contract_chapter_img);
               jsonObject.put("legal_person_chapter_img", legal_person_chapter_img);
           } catch (JSONException e) {
               e.printStackTrace();
           }
           // true posts to addCompanyInfoBidding and false to editCompanyInfoBidding. Both get the
           // identical body and the same observer.
           if (add) {
               Observable observable = HttpStrategy.getApiService().addCompanyInfoBidding(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
               ApiSubscribe(observable, observer);
           }else {
               Observable observable = HttpStrategy.getApiService().editCompanyInfoBidding(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
               ApiSubscribe(observable, observer);
           }
       }

    }

    /**
     * Parameterless mapped read.
     */
    public static void getBiddingCopInfo(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getBiddingCopInfo()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the String id; mapped.
     */
    public static void getMarginInfoS(Observer observer, NetErrorInterface netErrorInterface, Context context,String id) {
        Observable observable = HttpStrategy.getApiService().getMarginInfoS(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The body always holds auction_number and examine_img when both are non-null. add only
     * chooses between submitEnsure and editSubmitEnsure.
     */
    public static void submitEnsure(Observer observer, boolean add,String auction_number,String examine_img) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auction_number",auction_number );
            jsonObject.put("examine_img",examine_img );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (add) {
            Observable observable = HttpStrategy.getApiService().submitEnsure(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            ApiSubscribe(observable, observer);
        }else {
            Observable observable = HttpStrategy.getApiService().editSubmitEnsure(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            ApiSubscribe(observable, observer);
        }
    }

    /**
     * auction_id follows the paging values; mapped.
     */
    public static void getBiddingHistory(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, int auction_id) {
        Observable observable = HttpStrategy.getApiService().getBiddingHistory(current_page, pageSize, auction_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * queryWord follows the paging values; mapped.
     */
    public static void getNews(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String queryWord) {
        Observable observable = HttpStrategy.getApiService().getNews(current_page, pageSize, queryWord)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same add-or-edit switch as submitEnsure, over a two-field body with open_account_number and
     * open_account_bank.
     */
    public static void applyDealersAuth(Observer observer,String open_account_number,String open_account_bank,boolean add) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("open_account_number", open_account_number);
            jsonObject.put("open_account_bank",open_account_bank);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (add) {
            Observable observable = HttpStrategy.getApiService().applyDealersAuth(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            ApiSubscribe(observable, observer);
        }else {
            Observable observable = HttpStrategy.getApiService().editDealersAuth(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            ApiSubscribe(observable, observer);
        }
    }
    /**
     * Android's JSONObject.put rejects NaN and infinite doubles with JSONException. Price is
     * written first, so a NaN price skips the id as well and sends the body {}. Example: price
     * 12.5 and id 3 send a body holding both fields.
     */
    public static void biddingAddPrice(Observer observer,double price,int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("price", price);
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().biddingAddPrice(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Two string fields, v_code and auction_number; a null in either drops that key.
     */
    public static void biddingAddCode(Observer observer,String v_code,String auction_number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("v_code", v_code);
            jsonObject.put("auction_number",auction_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().biddingAddCode(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }


    /**
     * Needs a non-null mobile, since getBytes runs first and a null throws NullPointerException
     * before any request. getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    public static void NoPwdLogin(Observer observer, String mobile) {
        // password is the MD5 of Base64(mobile) followed by Base64("YMW_HASH")
        byte[] mobileByte = mobile.getBytes();
        byte[] ymwHash = "YMW_HASH".getBytes();
        // Android's Base64 with URL_SAFE alone still line-wraps and ends its output with a
        // newline. URL_SAFE also swaps '+' and '/' for '-' and '_' and keeps '=' padding. Example:
        // "123" encodes to "MTIz" plus a newline.
        String mobileBase64 = Base64.encodeToString(mobileByte, Base64.URL_SAFE);
        String ymwHashByBase64 = Base64.encodeToString(ymwHash, Base64.URL_SAFE);
        // trim removes the trailing newline from each part, so the hash input is just the two
        // encodings joined. Example: mobile "123" gives "MTIz" followed by the second encoding.
        String total = mobileBase64.trim() + ymwHashByBase64.trim();

        String pass = MD5Utils.md5(total);
        JSONObject jsonObject = new JSONObject();
        try {
            // The plain mobile and the derived hash go in the body as mobile and password. The
            // response is unmapped.
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().NoPwdLogin(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * The id is put before the price, so a NaN or infinite price makes put throw after id is
     * stored. The body then holds only {"id":n}.
     */
    public static void putLogisticsPrice(Observer observer, int id,double price) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().putLogisticsPrice(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }


    /**
     * The caller's id is sent under the key "xxb_id", not "id". book, number and begin_no keep
     * their own names.
     */
    public static void issueCoalBook(Observer observer, int id, int book, int number,String beginNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xxb_id", id);
            jsonObject.put("book", book);
            jsonObject.put("number",number);
            jsonObject.put("begin_no",beginNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().issueCoalBook(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * isInfo selects both the service method and the observer. true calls getCoalBookInfo and
     * reports to observerInfo, false calls getCoalBook and reports to observer. The observer not
     * chosen gets nothing from this call.
     */
    public static void getCoalBook(Observer observer,Observer observerInfo, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String queryWord,boolean isInfo) {
        if (isInfo){
            Observable observable = HttpStrategy.getApiService().getCoalBookInfo(current_page, pageSize, queryWord)
                    .map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observerInfo);
        }else {
            Observable observable = HttpStrategy.getApiService().getCoalBook(current_page, pageSize, queryWord)
                    .map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observer);
        }
    }

    public static void getCoalUser(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getCoalUser()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The full path is built here from the id. Example: id 42 with isInfo false gives
     * "/v5/mk/coal-book/42", and with isInfo true gives "/v5/xxb/coal-book/42". The trailing 100
     * is passed to both service methods unchanged.
     */
    public static void getCoalBookItem(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, int id, String keys,boolean isInfo) {
        if (isInfo) {
            Observable observable = HttpStrategy.getApiService().getCoalBookItemInfo("/v5/xxb/coal-book/" + id, current_page, pageSize, keys,100)
                    .map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observer);
        }else {
            Observable observable = HttpStrategy.getApiService().getCoalBookItem("/v5/mk/coal-book/" + id, current_page, pageSize, keys,100)
                    .map(new ResultFunc<>(netErrorInterface, context));
            ApiSubscribe(observable, observer);
        }
    }
    /**
     * Path built from the id, e.g. id 7 gives "/v5/mk/coal-book/void-7". A negative id gives a
     * double dash such as "void--7", and the text is sent as given.
     */
    public static void abolishCoalBook(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().abolishCoalBook("/v5/mk/coal-book/void-" + id);
        ApiSubscribe(observable, observer);
    }
    /**
     * Same path building as abolishCoalBook with the segment "delete-"; unmapped.
     */
    public static void delCoalBook(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().delCoalBook("/v5/mk/coal-book/delete-" + id);
        ApiSubscribe(observable, observer);
    }
    /**
     * Targets a single coal-book-info entry rather than a whole book, via
     * "/v5/mk/coal-book-info/void-" plus the id.
     */
    public static void abolishOneCoalBook(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().abolishOneCoalBook("/v5/mk/coal-book-info/void-" + id);
        ApiSubscribe(observable, observer);
    }

    /**
     * Path "/v5/mk/coal-book-info/use-" plus the id. addExtractCoal below uses the same suffix
     * under the xxb prefix.
     */
    public static void useCoalBook(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().useCoalBook("/v5/mk/coal-book-info/use-" + id);
        ApiSubscribe(observable, observer);
    }
    /**
     * Same void path as abolishOneCoalBook, but under the xxb prefix.
     */
    public static void abolishInfoCoalBook(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().abolishInfoCoalBook("/v5/xxb/coal-book-info/void-" + id);
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the paging values and queryWord; mapped.
     */
    public static void getBalanceCenter(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String queryWord) {
        Observable observable = HttpStrategy.getApiService().getBalanceCenter(current_page, pageSize, queryWord)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * queryWord is the only query value; mapped.
     */
    public static void getMotorcade(Observer observer, NetErrorInterface netErrorInterface, Context context, String queryWord) {
        Observable observable = HttpStrategy.getApiService().getMotorcade(queryWord)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getRoad(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getRoad()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The caller's name goes under "group_name"; unmapped.
     */
    public static void addMotorcadeGp(Observer observer, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("group_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().addMotorcadeGp(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * The id only forms the path, e.g. id 9 gives "/v5/car-group/info-9". The JSON body carries
     * driver_name, car_number and mobile.
     */
    public static void addMotorcadeDriver(Observer observer, int id,String driver_name, String car_number, String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_name",driver_name);
            jsonObject.put("car_number", car_number);
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().addMotorcadeDriver("/v5/car-group/info-"+id,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Keys differ from the parameter names: start_place becomes "begin", end_place "end",
     * driver_phone "mobile", id "group_id", com_name "ids" and content "remark".
     */
    public static void sendMotorcadeMsg(Observer observer, String start_place, String end_place, int id, String driver_phone, String com_name, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("begin",start_place);
            jsonObject.put("end", end_place);
            jsonObject.put("mobile", driver_phone);
            jsonObject.put("group_id", id);
            jsonObject.put("ids", com_name);
            jsonObject.put("remark", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().sendMotorcadeMsg(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }


    /**
     * The caller's JSONObject is the body, and the id forms "/v5/xxb/coal-book-info/use-" plus the
     * id.
     */
    public static void addExtractCoal(Observer observer, JSONObject jsonObject,int id) {
        Observable observable = HttpStrategy.getApiService().addExtractCoal("/v5/xxb/coal-book-info/use-"+id,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Uses the same path shape as addMotorcadeDriver. The HTTP verb for each comes from the
     * service declarations.
     */
    public static void delMotorcadeDriver(Observer observer,int id) {
        Observable observable = HttpStrategy.getApiService().delMotorcadeDriver("/v5/car-group/info-"+id);
        ApiSubscribe(observable, observer);
    }

    /**
     * The group path is "/v5/car-group/" plus the id, with no extra prefix.
     */
    public static void delMotorcadeGp(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().delMotorcadeGp("/v5/car-group/"+id);
        ApiSubscribe(observable, observer);
    }
    /**
     * Sends the group id together with up_id and down_id as three int fields. Int puts cannot fail
     * for these keys, so all three are always present.
     */
    public static void moveMotorcadeGp(Observer observer, int id,int up_id,int down_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("up_id", up_id);
            jsonObject.put("down_id", down_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().moveMotorcadeGp(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Parameterless mapped read.
     */
    public static void getSortArray(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getSortArray()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same three-field body as moveMotorcadeGp, sent to moveUserSort.
     */
    public static void moveUserSort(Observer observer, int id,int up_id,int down_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("up_id", up_id);
            jsonObject.put("down_id", down_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().moveUserSort(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Path "/v1/community-m/sort/user-add-" plus the id, under the v1 prefix unlike the v5
     * coal-book paths.
     */
    public static void addSortUserList(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().addSortUserList("/v1/community-m/sort/user-add-"+id);
        ApiSubscribe(observable, observer);
    }
    /**
     * Mirrors addSortUserList with "user-delete-" in the path.
     */
    public static void delSortUserList(Observer observer, int id) {
        Observable observable = HttpStrategy.getApiService().delSortUserList("/v1/community-m/sort/user-delete-"+id);
        ApiSubscribe(observable, observer);
    }
    /**
     * The banner position is fixed to "app-home", so callers cannot ask for another position
     * through this helper.
     */
    public static void getBanner(Observer observer, NetErrorInterface netErrorInterface,Context context) {
        Observable observable = HttpStrategy.getApiService().getBanner("app-home")
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * There is no NetErrorInterface, so the response is unmapped even though a Context is passed.
     */
    public static void shareGC(Observer observer, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().shareGC(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * The String id is placed inside the path, e.g. "7" gives
     * "/v5/goods-demand-7/quick-sale-goods". The paging values follow as separate arguments.
     */
    public static void getDemandMsg(Observer observer,String id,int current_page,int pageSize, NetErrorInterface netErrorInterface,Context context) {
        Observable observable = HttpStrategy.getApiService().getDemandMsg("/v5/goods-demand-"+id+"/quick-sale-goods",current_page,pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * The only request here that uses HttpNoStrategy.getApiService() rather than HttpStrategy,
     * together with getBdToken below. The token is joined into the query string as given, with no
     * URL encoding, after a fixed charset=UTF-8 parameter.
     */
    public static void getBdAddress(Observer observer, String token, String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text",text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpNoStrategy.getApiService().getBdAddress("/rpc/2.0/nlp/v1/address?charset=UTF-8&access_token="+token,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Sends "client_credentials", the OAuth 2.0 grant type, and two fixed key strings through
     * HttpNoStrategy. The observer gets the unmapped token response, whose value a caller can pass
     * to getBdAddress.
     */
    public static void getBdToken(Observer observer) {
        Observable observable = HttpNoStrategy.getApiService().getBdToken("client_credentials",
                "YOUR_BAIDU_API_KEY","YOUR_BAIDU_SECRET_KEY");
        ApiSubscribe(observable, observer);
    }

    /**
     * The three names and the int day count pass through in the order they are declared; mapped.
     */
    public static void getCoalPriceChange(Observer observer, NetErrorInterface netErrorInterface, Context context,String area_name,String mine_name,String norm_name,int days) {
        Observable observable = HttpStrategy.getApiService().getCoalPriceChange(area_name,mine_name,norm_name,days)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Uses "trans" for the id, like AliPayOrder, but sends pay_type instead of an ip and writes no
     * MyApplication state.
     */
    public static void ChainPayT(Observer observer, String id, String payMode, Context context, NetErrorInterface netErrorInterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trans",id);
            jsonObject.put("pay_type",payMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().ChainPayT(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Parameterless mapped read.
     */
    public static void getPoinIntegralAmount(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getPoinIntegakAmount()
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getPoinDetail(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize) {
        Observable observable = HttpStrategy.getApiService().getPoinDetail(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Takes only the observer, so the response is unmapped.
     */
    public static void getPoinSignIn(Observer observer) {
        Observable observable = HttpStrategy.getApiService().getPoinSignIns();
        ApiSubscribe(observable, observer);
    }
    /**
     * params must already be JSON text. It is wrapped as given, so malformed text is sent as it
     * is.
     */
    public static void getPoinGetTasks(Observer observer,String params) {
        Observable observable = HttpStrategy.getApiService().getPoinGetTasks(RequestBody.create(MediaType.parse("application/json"), params));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the paging values; mapped.
     */
    public static void getPoinConversion(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize) {
        Observable observable = HttpStrategy.getApiService().getPoinConversion(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    public static void getPoinConver(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize) {
        Observable observable = HttpStrategy.getApiService().getPoinConver(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by int id; mapped.
     */
    public static void getPoinConverPartic(Observer observer, NetErrorInterface netErrorInterface, Context context,int id) {
        Observable observable = HttpStrategy.getApiService().getPoinConverPartic(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same raw-string body as getPoinGetTasks.
     */
    public static void getPoinForGood(Observer observer,String params) {
        Observable observable = HttpStrategy.getApiService().getPoinForGood(RequestBody.create(MediaType.parse("application/json"), params));
        ApiSubscribe(observable, observer);
    }

    /**
     * coupon_type and seller_id follow type; getCoupon below has the same shape without
     * coupon_type.
     */
    public static void getCouponMin(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String type, String coupon_type, int seller_id) {
        Observable observable = HttpStrategy.getApiService().getCouponMin(current_page, pageSize, type, coupon_type, seller_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Calls getCouponStay with the paging values, type and seller_id; mapped.
     */
    public static void getCoupon(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String type, int seller_id) {
        Observable observable = HttpStrategy.getApiService().getCouponStay(current_page, pageSize, type, seller_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Raw JSON string body, unmapped.
     */
    public static void getCouponGet(Observer observer,String params) {
        Observable observable = HttpStrategy.getApiService().getCouponGet(RequestBody.create(MediaType.parse("application/json"), params));
        ApiSubscribe(observable, observer);
    }

    /**
     * Start and end places follow the paging values; mapped.
     */
    public static void getFreight(Observer observer, NetErrorInterface netErrorInterface, Context context,
                                  int current_page, int pageSize, String start_place, String end_place) {
        Observable observable = HttpStrategy.getApiService().getFreight(current_page, pageSize, start_place, end_place)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Raw JSON string body, unmapped.
     */
    public static void getFeedBack(Observer observer,String params) {
        Observable observable = HttpStrategy.getApiService().getFeedback(RequestBody.create(MediaType.parse("application/json"), params));
        ApiSubscribe(observable, observer);
    }
    /**
     * Adds train_type after the places; otherwise the same as getFreight.
     */
    public static void getFreightTrains(Observer observer, NetErrorInterface netErrorInterface, Context context,
                                        int current_page, int pageSize, String start_place, String end_place, String train_type) {
        Observable observable = HttpStrategy.getApiService().getFreightTrains(current_page, pageSize, start_place, end_place, train_type)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by int id through getFreTrainsDetails; mapped.
     */
    public static void getFreightTrainsDetails(Observer observer, NetErrorInterface netErrorInterface, Context context,int id) {
        Observable observable = HttpStrategy.getApiService().getFreTrainsDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless mapped read.
     */
    public static void getMineWallet(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getMineWallet().map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getWalletCreation(Observer observer, NetErrorInterface netErrorInterface,Context context,int current_page,int pageSize,String query) {
        Observable observable = HttpStrategy.getApiService().getWalletCreation(current_page,pageSize,query).map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * status comes first, then paging, then the start and end bounds, all in caller order; mapped.
     */
    public static void getWalletBill(Observer observer, NetErrorInterface netErrorInterface,Context context,String status,int current_page,int pageSize,String start,String end) {
        Observable observable = HttpStrategy.getApiService().getWalletBill(status,current_page,pageSize,start,end).map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Top-up request, mapped; getAliTopUp below has the same shape.
     */
    public static void getWxTopUp(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getWxTopUp(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getAliTopUp(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getAliTopUp(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * cardId is passed as its own service argument beside the JSON body, and the response is
     * mapped.
     */
    public static void getWxMessage(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,String cardId,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletDepositMess(cardId,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * pin is passed as its own service argument beside the JSON body; mapped.
     */
    public static void getWxSubmit(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,String pin,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletWxSubmit(pin,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped, unlike the surrounding wallet writes.
     */
    public static void getWalletUntie(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletUntie(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Same shape as getWxSubmit, sent to the other submit method.
     */
    public static void getZFBSubmit(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,String pin,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletZFBSubmit(pin,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * cardId plus JSON body, unmapped.
     */
    public static void getWalletDepositWX(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,String cardId,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletDepositWX(cardId,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * cardId plus JSON body, unmapped.
     */
    public static void getWalletDepositZFB(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,String cardId,Context context) {
        Observable observable = HttpStrategy.getApiService().getWalletDepositZFB(cardId,RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post.
     */
    public static void commentGive(Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().commentGive(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post; conGroupOrder below has the same shape.
     */
    public static void conGoodsOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().conGoodsOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    public static void conGroupOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().conGroupOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * The id comes before the paging values and keys; the service method called is getSaleGoods.
     */
    public static void getOnSaleGoods(Observer observer,NetErrorInterface netErrorInterface, Context context, int id, int current_page, int pageSize, String keys) {
        Observable observable = HttpStrategy.getApiService().getSaleGoods(id, current_page, pageSize, keys)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * The id comes before the paging values; mapped.
     */
    public static void getEvaluationGroup(Observer observer, NetErrorInterface netErrorInterface,
                                          Context context,int id,int current_page,int pageSize) {
        Observable observable = HttpStrategy.getApiService().evaluationGroup(id, current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getEvaluationCoal(Observer observer,NetErrorInterface netErrorInterface,Context context,int id,int current_page,int pageSize) {
        Observable observable = HttpStrategy.getApiService().evaluationCoal(id, current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * The id comes before the paging values; mapped.
     */
    public static void getDriver(Observer observer, NetErrorInterface netErrorInterface, int id, int current_page, int pageSize, Context context) {
        Observable observable = HttpStrategy.getApiService().getDriver(id, current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by int id; mapped.
     */
    public static void getAptitude(Observer observer, NetErrorInterface netErrorInterface, int id, Context context) {
        Observable observable = HttpStrategy.getApiService().getAptitude(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post through getWaybillEval.
     */
    public static void getWaybillEva(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getWaybillEval(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * eval, type and score follow the paging values; mapped.
     */
    public static void getEvaluate(Observer observer, NetErrorInterface netErrorInterface, int current_page, int pageSize, String eval, String type, int score, Context context) {
        Observable observable = HttpStrategy.getApiService().getEvaluate(current_page, pageSize, eval, type, score)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post.
     */
    public static void getGoodsEva(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getGoodsEval(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    public static void getGpEva(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getGpEval(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by int id; mapped.
     */
    public static void getNoticeDetails(Observer observer,NetErrorInterface netErrorInterface,int id,Context context) {
        Observable observable = HttpStrategy.getApiService().getNoticeDetails(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped, while stickRefresh below is unmapped.
     */
    public static void getStickTop(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getStickTop(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void stickRefresh(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().stickRefresh(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post through sendBaidu on the HttpStrategy service, not HttpNoStrategy.
     */
    public static void sendBaiDu(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().sendBaidu(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Passes only the id and pageSize, with no page number; mapped.
     */
    public static void baiDuRecord(Observer observer,NetErrorInterface netErrorInterface,int id,int pageSize,Context context) {
        Observable observable = HttpStrategy.getApiService().baiduRecord(id, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post.
     */
    public static void oauth(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().oauth(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Posts the caller's JSON to noteLogin; mapped.
     */
    public static void submitNote(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().noteLogin(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post, sent to putPwds rather than putPwd.
     */
    public static void putPwds (Observer observer, NetErrorInterface netErrorInterface, JSONObject jsonObject, Context context) {
        Observable observable = HttpStrategy.getApiService().putPwds(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Single-file part map, unmapped. A missing or zero-length file sends an empty map.
     */
    public static void upImage(Observer observer, NetErrorInterface netErrorInterface, File img, Context context) {
        Map<String, RequestBody> params = new HashMap<>();
        if (img != null && img.length() > 0)
            params.put(DataUtils.parseMapKey("file", img.getName()), DataUtils.parseRequestBody(img));
        Log.e("aadfdadf", params.toString());
        Observable observable = HttpStrategy.getApiService().upImage(params);
        ApiSubscribe(observable, observer);
    }
    /**
     * Paged, mapped read.
     */
    public static void getCloudTrading(Observer observer,NetErrorInterface netErrorInterface,int current_page,int pageSize,Context context) {
        Observable observable = HttpStrategy.getApiService().getCloudTrading(current_page, pageSize)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Mapped JSON post.
     */
    public static void getCloudOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().getCloudOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * state and key follow the paging values; the service method called is getCloud_order.
     */
    public static void getMineCloud(Observer observer,NetErrorInterface netErrorInterface,
                                    int current_page,int pageSize,String state,String key,Context context) {
        Observable observable = HttpStrategy.getApiService().getCloud_order(current_page, pageSize, state, key)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post; the four cloud-order writes below share this shape.
     */
    public static void cancelCloudOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().cancelCloudOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    public static void delCloudOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().delCloudOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Takes only the observer and body, so the response is never mapped.
     */
    public static void cloudOfflinePay(Observer observer,JSONObject jsonObject) {
        Observable observable = HttpStrategy.getApiService().cloudOfflinePay(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    public static void conCloudOrder(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().conCloudOrder(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    public static void putCloudAlter(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().putCloudAlter(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void unionpayRefund(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().unionpayRefund(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void offlineRefund(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().offlineRefund(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by String order id; mapped.
     */
    public static void refund_details(Observer observer,NetErrorInterface netErrorInterface,String order_id,Context context) {
        Observable observable = HttpStrategy.getApiService().refund_details(order_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by String order id; mapped.
     */
    public static void getCloud_details(Observer observer,NetErrorInterface netErrorInterface,String order_id,Context context) {
        Observable observable = HttpStrategy.getApiService().getCloud_details(order_id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Looked up by String id; mapped.
     */
    public static void getCloudTransInfo(Observer observer, NetErrorInterface netErrorInterface, String id, Context context) {
        Observable observable = HttpStrategy.getApiService().getCloudTransInfo(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Sends the id under "id_no", where ChainPayT uses "trans", together with pay_type. The
     * response is mapped.
     */
    public static void ChainPayCloud(Observer observer, String id, String payMode, Context context, NetErrorInterface netErrorInterface) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no",id);
            jsonObject.put("pay_type",payMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable observable = HttpStrategy.getApiService().ChainPayCloud(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * The two time bounds follow state and key, in caller order.
     */
    public static void getCloudDetail(Observer observer,NetErrorInterface netErrorInterface,Context context,
                                      int current_page,int pageSize,String state,String key,String start_time,String end_time) {
        Observable observable = HttpStrategy.getApiService().getCloudDetail(current_page, pageSize, state, key, start_time, end_time)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void queryYun(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().queryYun(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }
    /**
     * Unmapped JSON post.
     */
    public static void queryGood(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().queryGood(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unmapped JSON post.
     */
    public static void companyPay(Observer observer,NetErrorInterface netErrorInterface,JSONObject jsonObject,Context context) {
        Observable observable = HttpStrategy.getApiService().companyPay(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        ApiSubscribe(observable, observer);
    }

    /**
     * Context comes before the int id; mapped.
     */
    public static void getNewsItem(Observer observer,NetErrorInterface netErrorInterface,Context context,int id) {
        Observable observable = HttpStrategy.getApiService().getNewsItem(id)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * trade_type, state and time_section follow the paging values; mapped.
     */
    public static void getTransactionData(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String trade_type, String state, String time_section) {
        Observable observable = HttpStrategy.getApiService().getTransactionData(current_page, pageSize, trade_type, state, time_section)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * location follows the paging values; the service method called is getProtPrice.
     */
    public static void getPortPrice(Observer observer, NetErrorInterface netErrorInterface, Context context, int current_page, int pageSize, String location) {
        Observable observable = HttpStrategy.getApiService().getProtPrice(current_page, pageSize, location)
                .map(new ResultFunc<>(netErrorInterface, context));
        ApiSubscribe(observable, observer);
    }

    /**
     * Unlike outLogin, no body is built or passed. The response is unmapped.
     */
    public static void getLogout(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getLogout();
        ApiSubscribe(observable, observer);
    }
    /**
     * Parameterless and unmapped; the service method called is getMobile.
     */
    public static void getMoblie(Observer observer, NetErrorInterface netErrorInterface, Context context) {
        Observable observable = HttpStrategy.getApiService().getMobile();
        ApiSubscribe(observable, observer);
    }
}
