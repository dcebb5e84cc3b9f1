/*
 * Presenter for group-purchase order details: each public method sends one request through
 * HttpMethods and routes the outcome to the OrderV view taken from mView in onCreate. Fetching
 * details wraps the single GroupOrderDetailsBean in a reused list before calling succeed. The four
 * action methods (delete order, refund request, delete line, confirm receipt) build a small JSON
 * body, then parse the raw ResponseBody and branch on its integer resid: 200 calls the matching
 * success callback and sets Api.ISPOINTS, 20009 passes the time field to MutualUtil.noLonger,
 * 20004 calls MutualUtil.noLogin, and any other value shows msg through fail. onCreate has to run
 * before any response arrives, because every callback dereferences v.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GroupOrderDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpOrderDetailsP extends BasePresenter {
    /**
     * Reused across calls: each details response clears it and adds exactly one bean, so succeed
     * receives a one-element list.
     */
    private List list = new ArrayList();
    private OrderV v;
    private NoLogerDia noLogerDia;
    private Context mContext;

    public GpOrderDetailsP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement OrderV; until
        // this runs v is null.
        v = (OrderV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * Loads details for order id: success delivers the one-element list, onNetError reports code
     * 500 through net_fail, and the NetErrorInterface path passes only the message text to fail.
     */
    public void getGroupOrderDetails(int id){
        ObserverOnNextListener<GroupOrderDetailsBean> observerOnNextListener = new ObserverOnNextListener<GroupOrderDetailsBean>() {
            @Override
            public void onNext(GroupOrderDetailsBean bean) {
                try {
                    list.clear();
                    list.add(bean);
                    v.succeed(list);
                } catch (Exception e) {
                    // An exception thrown by the view callback is only printed; the view gets no
                    // further notice.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        // LoadingObserver wraps the listener with mContext; the second argument receives errors as
        // a message and a code, and only the message is used here.
        HttpMethods.getGroupOrderDetails(new LoadingObserver<GroupOrderDetailsBean>(mContext, observerOnNextListener)
                , new NetErrorInterface() {
                    @Override
                    public void netError(String e, String code) {
                        v.fail(e);
                    }
                },
                id,mContext);
    }

    /**
     * Deletes the order with this id; on resid 200 the view gets delOrderSucceed with a fixed
     * success text.
     */
    public void delGpOrder(int id){
        JSONObject jsonObject = new JSONObject();
        try{
            // An int value under a fixed non-null key cannot make put throw, so the body is always
            // {"id": id}.
            jsonObject.put("id", id);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> objectObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body, throwing IOException on a read failure; a
                    // missing or non-int resid makes getInt throw JSONException. Both are only
                    // printed, so the view gets no callback in those cases.
                    JSONObject js = new JSONObject(responseBody.string());
                    // Example: {"resid":20009,"time":"t"} calls noLonger with "t";
                    // {"resid":500,"msg":"x"} ends in fail("x").
                    if (js.getInt("resid") == 200){
                        v.delOrderSucceed("成功");
                        Api.ISPOINTS = true;
                    }else if(js.getInt("resid") == 20009){
                        MutualUtil.noLonger(js.getString("time"),mContext);
                    }else if (js.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        v.fail(js.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Network failures on these actions show a fixed text through fail, unlike
                // getGroupOrderDetails, which uses net_fail(500).
                v.fail("连接失败");
            }
        };
        HttpMethods.delGpOrder(new LoadingObserver<ResponseBody>(mContext, objectObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

    /**
     * Requests a refund for the transaction string rather than an order id; a null trans makes put
     * drop the key, so the body is then {}. On resid 200 the view gets doRefundSucceed.
     */
    public void applyBackMoney(String trans){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("trans", trans);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> objectObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject js = new JSONObject(responseBody.string());
                    if (js.getInt("resid") == 200){
                        v.doRefundSucceed("成功");
                        Api.ISPOINTS = true;
                    }else if(js.getInt("resid") == 20009){
                        MutualUtil.noLonger(js.getString("time"), mContext);
                    }else if (js.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        v.fail(js.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.applyBackMoney(new LoadingObserver<ResponseBody>(mContext, objectObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

    /**
     * Same body and resid branching as delGpOrder, but success goes to delGpOrderSucceed with its
     * own message.
     */
    public void delGpOrderLine(int id){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("id", id);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> objectObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject js = new JSONObject(responseBody.string());
                    if (js.getInt("resid") == 200){
                        v.delGpOrderSucceed("删除成功");
                        Api.ISPOINTS = true;
                    }else if(js.getInt("resid") == 20009){
                        MutualUtil.noLonger(js.getString("time"),mContext);
                    }else if (js.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        v.fail(js.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.delGpOrderLine(new LoadingObserver<ResponseBody>(mContext, objectObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

    /**
     * Confirms receipt of order id; on 200 the server's msg, not a fixed text, goes to
     * goodConfirmCode, and the flag is set before the view call.
     */
    public void conGroupOrder(int id){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("id", id);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> objectObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject js = new JSONObject(responseBody.string());
                    // Because msg is read here first, a response without msg throws JSONException
                    // and skips every branch, even when resid is 200.
                    Log.e("确定收货",js.getInt("resid")+js.getString("msg"));
                    if (js.getInt("resid") == 200){
                        Api.ISPOINTS = true;
                        v.goodConfirmCode(js.getString("msg"));
                    }else if(js.getInt("resid") == 20009){
                        MutualUtil.noLonger(js.getString("time"),mContext);
                    }else if (js.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        v.fail(js.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.conGroupOrder(new LoadingObserver<ResponseBody>(mContext, objectObserverOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String e, String code) {
                v.fail(e);
            }
        }, jsonObject,mContext);

    }

}
