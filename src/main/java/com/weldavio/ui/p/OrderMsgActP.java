/*
 * Presents the order-message screen: it fetches a page of order notifications, pins, deletes and
 * marks them read, and reports each outcome to the OrderMsgV bound in onCreate. Each request
 * builds an ObserverOnNextListener and passes it, wrapped in LoadingObserver or MyObserver, to a
 * static HttpMethods call along with a NetErrorInterface. The pin, delete and mark-read calls read
 * a raw JSON reply and branch on its resid code. A successful fetch immediately sends the
 * mark-read request.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.bean.SysMsgBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OrderMsgV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMsgActP extends BasePresenter {

    private Context mContext;
    private OrderMsgV v;
    /**
     * Holds the notifications from the latest fetch. Each response replaces the list rather than
     * appending to it, so loading page 2 drops the page 1 items here.
     */
    private List<NotificationsBean> list = new ArrayList<>();

    public OrderMsgActP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Every callback below dereferences v, so onCreate must run, with mView already bound,
        // before any request's response arrives.
        this.v = (OrderMsgV) this.mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * 获取订单消息
     *
     * @param page
     * @param pageSize
     */
    public void getOrderMsg(int page, int pageSize) {
        ObserverOnNextListener observer = new ObserverOnNextListener<SysMsgBean>() {
            @Override
            public void onNext(SysMsgBean bean) {
                try {
                    // Marking read runs on every successful fetch, before the list reaches the
                    // view, as a separate request whose outcome does not gate succeed.
                    list = bean.getNotifications();
                    setYetReadMsg();
                    // If getNotifications returned null, this toString throws. The catch swallows
                    // it and succeed is never called, although the mark-read request has already
                    // gone out.
                    Log.e("返回的数目为多少：：：",list.toString());
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure is reported as net_fail(500), while a server-side error from
                // the NetErrorInterface goes to fail with the server's own message.
                v.net_fail(500);
            }
        };
        HttpMethods.getOrderMsg(new LoadingObserver<SysMsgBean>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, page, pageSize, mContext);
    }

    /**
     * 订单消息置顶
     *
     * @param notiIds
     * @param isTop
     */
    public void putTop(String notiIds, String isTop) {
        // The request body is {"is_top": isTop, "noti_ids": notiIds}, and both strings are sent
        // exactly as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_top", isTop);
            jsonObject.put("noti_ids", notiIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // the body can only be read once
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("返回的状态码：："+"",""+jsonObject.getInt("resid"));
                    // resid 200 is success. 20009 passes the reply's time field to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other code
                    // shows msg. A reply without resid or one that is not JSON throws into the
                    // catch, and the view then gets no callback.
                    if (jsonObject.getInt("resid") == 200) {
                        v.putTopSucceed("操作成功");
                        LogUtils.i("OrderMsgActP", "onNext: " + result);
                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // Both failure routes show fixed messages; netError ignores the msg and code it receives.
        HttpMethods.putOrderTopMsg(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail("网络错误");
            }
        }, jsonObject, mContext);
    }


    /**
     * 删除订单消息
     *
     * @param notiIds
     */
    public void delOrder(String notiIds) {
        // Deletion sends only noti_ids, in the same string form that putTop takes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noti_ids", notiIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // the body can only be read once
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("返回的状态码：："+"",""+jsonObject.getInt("resid"));
                    if (jsonObject.getInt("resid") == 200) {
                        // Deletion success reuses putTopSucceed, so the view's handler for that
                        // callback runs after both pinning and deleting.
                        v.putTopSucceed("操作成功");
                        LogUtils.i("OrderMsgActP", "onNext: " + result);
                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.delOrderTopMsg(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail("网络错误");
            }
        }, jsonObject, mContext);
    }

    /**
     * 设置为已读消息
     */
    public  void setYetReadMsg(){
        // The body is fixed at is_read 1 with noti_ids set to the literal "orders". It does not
        // take ids from the fetched list, so it does not matter which page was loaded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_read", 1);
            jsonObject.put("noti_ids", "orders");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // the body can only be read once
                    String result = responseBody.string();
                    LogUtils.i("setYetReadMsg"+result);
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("返回的状态码：："+"",""+jsonObject.getInt("resid"));
                    // Success is silent; only the error codes below reach the view.
                    if (jsonObject.getInt("resid") == 200) {

                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // This call uses MyObserver instead of LoadingObserver, and its netError forwards the
        // server's msg to fail.
        HttpMethods.setYetReadMsg(new MyObserver<ResponseBody>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        },jsonObject,mContext);
    }
}
