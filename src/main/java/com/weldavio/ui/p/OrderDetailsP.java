/*
 * Presenter for a goods order. It loads the order's details and runs four actions: offline
 * payment, cancel, delete and confirm receipt. Each action parses a raw JSON response and branches
 * on "resid": 200 calls the matching view callback and sets Api.ISPOINTS; 20009 passes the "time"
 * field to MutualUtil.noLonger; 20004 calls MutualUtil.noLogin; any other code shows the server's
 * "msg". Pay and confirm identify the order by numeric id, while cancel and delete use the order
 * number string.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GoodsOrderDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OrderDetailsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsP extends BasePresenter {
    private OrderDetailsV v;
    private Context mContext;
    private NoLogerDia noLogerDia;
    /**
     * A raw list reused for every detail load. It is cleared and then filled with the single
     * details bean before being passed to succeed.
     */
    private List list = new ArrayList();

    public OrderDetailsP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (OrderDetailsV) mView;
    }

    public void getGoodsOrderDetails(String order_no) {
        //展示加载框的监听
        ObserverOnNextListener<GoodsOrderDetailsBean> observerOnNextListener = new ObserverOnNextListener<GoodsOrderDetailsBean>() {
            @Override
            public void onNext(GoodsOrderDetailsBean goodsOrderDetailsBean) {
                try {
                    list.clear();
                    list.add(goodsOrderDetailsBean);
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                // The server message is logged and then shown through fail.
                Log.e("错误：：", msg);
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<GoodsOrderDetailsBean> observer = new LoadingObserver<GoodsOrderDetailsBean>(mContext, observerOnNextListener);
        HttpMethods.getGoodsOrderDetails(observer, netErrorInterface, order_no, mContext);
    }

    /**
     * Posts the order id under the "id" key. goodOfflinePay receives only the observer and the
     * body, with no NetErrorInterface or context.
     */
    public void offlinePay(int order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //展示加载框的监听
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // "resid" is re-read for each branch. If a needed field such as "time" for
                    // 20009 is missing, getString throws JSONException, which the catch below
                    // turns into fail("连接失败").
                    if (jsonObject.getInt("resid") == 200) {
                        v.offlinePayS("支付成功");
                        // Here the flag is set after the view callback; in delete and confirm it
                        // is set before.
                        Api.ISPOINTS = true;
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.fail("连接失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    v.fail("连接失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        //添加订阅
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        HttpMethods.goodOfflinePay(observer, jsonObject);
    }

    /**
     * Sends the order number and the caller's cancel reason exactly as given.
     */
    public void cancelGoodsOrder(String order_no, String cancel_reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", order_no);
            jsonObject.put("cancel_reason", cancel_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //展示加载框的监听
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        v.cancelOrderS("取消成功");
                        Api.ISPOINTS = true;
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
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
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        HttpMethods.cancelGoodsOrder(observer, netErrorInterface, jsonObject, mContext);

    }

    /**
     * Sends only the order number. Success passes a fixed text to delGoods.
     */
    public void delGoodsOrder(String order_no) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //展示加载框的监听
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        Api.ISPOINTS = true;
                        v.delGoods("成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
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
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        HttpMethods.delGoodsOrder(observer, netErrorInterface, jsonObject, mContext);
    }

    /**
     * Confirms receipt by numeric order id. On success the server's own "msg" goes to
     * goodConfirmCode rather than a fixed text.
     */
    public void conGoodsOrder(int order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //展示加载框的监听
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // Concatenates resid and msg before branching. If "msg" is absent, getString
                    // throws here, so even a resid of 200 ends in the catch with no view callback.
                    Log.e("确定收货", jsonObject.getInt("resid") + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        Api.ISPOINTS = true;
                        v.goodConfirmCode(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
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
        //错误的监听
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        };
        //添加订阅
        LoadingObserver<ResponseBody> observer = new LoadingObserver<ResponseBody>(mContext, observerOnNextListener);
        HttpMethods.conGoodsOrder(observer, netErrorInterface, jsonObject, mContext);
    }

    /**
     * Nothing is saved, so a recreated screen must reload the order itself.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
