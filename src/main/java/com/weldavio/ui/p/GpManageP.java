/*
 * Backs a list of group purchases with one paged query and five change requests. getGpManageInfo
 * sends the search text, status and page values and passes the reply's group_purchase to the
 * view's succeed. delGpManage, stopsGp and yetGpInfo each post {"ids_str": ...}; updateTotal posts
 * an id with a total_count; updateAdjust posts an id, two prices and an end time. All five parse
 * the raw reply the same way, and on resid 200 each calls delSucceed with the server's msg, so the
 * view cannot tell from that callback alone which change finished. mView is cast to GpManageV in
 * onCreate, which must run before any request.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BaseGpManageBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GpManageV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpManageP extends BasePresenter {
    private Context mContext;
    /**
     * Null until onCreate assigns it; every callback below dereferences it.
     */
    private GpManageV view;
    private NoLogerDia noLogerDia;

    public GpManageP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (GpManageV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 获取团购列表
     * @param searchValue
     * @param order_status
     * @param page
     * @param pageSize
     */
    public void getGpManageInfo(String searchValue, String order_status, int page, int pageSize) {
        ObserverOnNextListener<BaseGpManageBean> listener = new ObserverOnNextListener<BaseGpManageBean>() {
            @Override
            public void onNext(BaseGpManageBean bean) {
                try {
                    // Only the group_purchase part of the bean reaches the view; a null bean
                    // throws inside the try and is only printed.
                    view.succeed(bean.getGroup_purchase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Query failures through onNetError give net_fail(500); the change requests show
                // text through fail instead.
                view.net_fail(500);
            }
        };
        HttpMethods.getGpManage(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, searchValue, order_status, page, pageSize, mContext);
    }

    /**
     * 删除团购
     * 参数：{"ids_str":...}
     */
    public void delGpManage(String ids_str) {
        // ids_str is sent as one string, so any joining of several ids is done by the caller.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ids_str", ids_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // resid decides the branch: 200 shows msg through delSucceed, 20009 hands time
                    // to MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other value
                    // shows msg through fail.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delSucceed(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    // Logged after the branch, so a missing msg or time field skips both the view
                    // call and this log.
                    LogUtils.i("delGpManage", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A fixed connection-failed text, not taken from the server.
                view.fail("连接失败");
            }
        };
        HttpMethods.delGpManage(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * 改变库存
     * @param id
     * @param total_count
     */
    public void updateTotal(String id, int total_count) {
        JSONObject obj = new JSONObject();
        try {
            // id goes out as a JSON string and total_count as a number.
            obj.put("id", id);
            obj.put("total_count", total_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // A stock change reports success through the same delSucceed as a delete.
                        view.delSucceed(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    // Logs under the delGpManage tag, as the other change requests do.
                    LogUtils.i("delGpManage", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.updateTotal(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * 修改价格
     *
     * @param id
     * @param market_price
     * @param group_purchase_price
     * @param e_time
     */
    public void updateAdjust(String id, float market_price, float group_purchase_price, String e_time) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            // Floats are widened to double by put, so 9.9f is sent as 9.899999618530273; a NaN or
            // infinite price makes put throw, the catch prints it, and the request still goes out
            // without the remaining keys.
            obj.put("market_price", market_price);
            obj.put("group_purchase_price", group_purchase_price);
            // Appends seconds to the end time, turning 18:30 into 18:30:00, so callers pass a
            // value without seconds; a null e_time becomes the text null:00.
            obj.put("e_time", e_time + ":00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delSucceed(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    LogUtils.i("delGpManage", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.updateAdjust(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * 停止团购
     * @param ids_str
     */
    public void stopsGp(String ids_str) {
        // Same body shape and reply handling as delGpManage; only the HttpMethods endpoint
        // differs.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ids_str", ids_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delSucceed(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    LogUtils.i("delGpManage", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.stopsGp(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * @param ids_str
     */
    public void yetGpInfo(String ids_str) {
        // Posts the same {"ids_str": ...} body as stopsGp and delGpManage and differs only in
        // calling HttpMethods.yetGpInfo.
        JSONObject obj = new JSONObject();
        try {
            obj.put("ids_str", ids_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delSucceed(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    LogUtils.i("delGpManage", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.yetGpInfo(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    // As in every request here, the NetErrorInterface passes its message to fail
                    // and ignores code.
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }
}
