/*
 * Presenter for group-purchase orders. It loads order pages and sends cancel, refund, delete and
 * confirm-receipt requests, reporting each outcome to an OrderV cast from mView in onCreate. Every
 * write call builds a one-key JSONObject, sends it with a LoadingObserver over mContext, parses
 * the raw ResponseBody and branches on resid. The body key differs by call: cancel, delete and
 * confirm send an int under id, while refund sends a String under trans.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GroupOrderBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.OrderV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineGroupFrgP extends BasePresenter {
/**
 * Null until onCreate assigns it, so callbacks that arrive earlier would throw a
 * NullPointerException.
 */
private OrderV groupOrderView;
private Context mContext;
private NoLogerDia noLogerDia;

    public MineGroupFrgP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement OrderV.
        groupOrderView = (OrderV) mView;
    }

    /**
     * 获取团购订单
     */
    public void getGroupOrder(int page, int size, String state, String keyword) {

        // Receives an already-parsed GroupOrderBean, and only its gp_order_list reaches the view.
        ObserverOnNextListener ob = new ObserverOnNextListener<GroupOrderBean>() {

            @Override
            public void onNext(final GroupOrderBean bean) {

                try {
                    // If bean is null, the NullPointerException is caught below and printed, and
                    // the view gets no update.
                    groupOrderView.getGroupList(bean.getGp_order_list());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Failures on this path report the fixed code 500.
                groupOrderView.net_fail(500);
            }
        };
        // The NetErrorInterface path passes only msg to the view; code is unused.
        HttpMethods.getGroupOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        groupOrderView.fail(msg);
                    }
                }, page, size, state,
                keyword, mContext);
    }

    /**
     * 取消订单
     */
    public void delGpOrder(int id) {
        //拼参数
        JSONObject jsonObject = new JSONObject();
        try {
            // delGpOrder and delGpOrderLine send identical bodies of the form {"id": id}; only the
            // HttpMethods call they use differs.
            jsonObject.put("id", id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //取消订单
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // 200 counts as success, 20009 passes time to MutualUtil.noLonger, 20004 calls
                    // MutualUtil.noLogin, and anything else shows msg. A read or parse error is
                    // only printed and produces no view callback. The other write calls here
                    // branch the same way.
                    if (jsonObject.getInt("resid") == 200) {
                        groupOrderView.delOrderSucceed("取消成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);

                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        groupOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                groupOrderView.fail("连接失败");
            }
        };
        HttpMethods.delGpOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        groupOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);
    }
    /**
     * 申请退款
     */
    public void applyBackMoney(String id) {
        //拼参数
        JSONObject jsonObject = new JSONObject();
        try {
            // The refund body uses key trans with a String id, not the int id key used by the
            // other calls in this class.
            jsonObject.put("trans", id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //申请退款
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // The success text is a fixed string; the server's msg is not shown on
                        // this path.
                        groupOrderView.doRefundSucceed("成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);

                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        groupOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                groupOrderView.fail("连接失败");
            }
        };
        HttpMethods.applyBackMoney(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        groupOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);
    }
    /**
     * 删除订单
     */
    public void delGpOrderLine(int id) {
        //拼参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //删除订单
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // The success callback is delGpOrderSucceed, distinct from
                        // delOrderSucceed, which delGpOrder uses, so the view can tell deletion
                        // from cancellation.
                        groupOrderView.delGpOrderSucceed("删除成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);

                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        groupOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                groupOrderView.fail("连接失败");
            }
        };
        HttpMethods.delGpOrderLine(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        groupOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);
    }

    /**
     * 确认收货
     */

    public void conGroupOrder(int order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", order_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //收货
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // msg is read for the log before resid is checked, so a response lacking msg
                    // goes to the JSONException branch even when resid is 200.
                    Log.e("确定收货", jsonObject.getInt("resid") + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        // Unlike the other success paths, the view receives the server's msg
                        // rather than fixed text.
                        groupOrderView.goodConfirmCode(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        groupOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                groupOrderView.fail("连接失败");
            }
        };
        HttpMethods.conGroupOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        groupOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);

    }

    /**
     * No state is saved; the context comes from the constructor and the view is cast again in
     * onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
