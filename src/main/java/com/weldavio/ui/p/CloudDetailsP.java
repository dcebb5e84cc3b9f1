/*
 * Presenter for a single cloud order's detail screen: it loads the order and runs its actions,
 * which are cancel, delete, offline pay, confirm receipt, and change price or quantity. Each
 * action builds a JSON body keyed by id_no, sends it through an HttpMethods call, reads the raw
 * response body and branches on its resid field. On resid 200, every action calls its own success
 * callback on the view and then sets Api.ISPOINTS to true; 20009 and 20004 go to MutualUtil, and
 * any other code shows the server's msg through fail. onCreate must run before any request,
 * because it sets v and every callback uses v.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CloudDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CloudDetailsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @描述 订单详情
 * */
public class CloudDetailsP extends BasePresenter {

    private Context mContext;
    private CloudDetailsV v;
    private NoLogerDia noLogerDia;

    public CloudDetailsP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // If mView is not a CloudDetailsV, this cast throws ClassCastException in onCreate.
        v = (CloudDetailsV) mView;
    }


    /**
     * 获取云交易
     */
    public void getCloudOrder(String transNo) {
        @SuppressWarnings("unchecked") final ObserverOnNextListener<CloudDetailsBean> observer = new ObserverOnNextListener<CloudDetailsBean>() {
            @Override
            public void onNext(CloudDetailsBean bean) {
                // A null bean makes bean.toString() throw; the NullPointerException is caught
                // here, so the view gets no callback for that response.
                try {
                    Log.e("意向单信息：：：", bean.toString());
                    v.getMineCloudList(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        // transNo is the only request parameter. Server errors show msg, while transport errors go
        // to net_fail.
        HttpMethods.getCloud_details(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, transNo, mContext);
    }

    /**
     * description：取消云订单
     */
    public void cancelCloudOrder(String idNo, String cancelReason) {
        // Example: cancelCloudOrder("A1", "x") sends {"id_no":"A1","cancel_reason":"x"}. A null
        // cancelReason removes that key under org.json put semantics.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
            object.put("cancel_reason", cancelReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    // The success text is passed to cancelOrderS first, and Api.ISPOINTS is set
                    // only after that callback returns.
                    if (result.getInt("resid") == 200) {
                        v.cancelOrderS("取消成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Unlike getCloudOrder, a transport failure in the actions shows fixed text through
            // fail instead of calling net_fail.
            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.cancelCloudOrder(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * description：删除云订单
     */
    public void delCloudOrder(String idNo) {
        // Deleting needs only the order key, so the body is {"id_no": idNo}.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    if (result.getInt("resid") == 200) {
                        // resid 200 reports the fixed text "成功" through delGoods, and the other
                        // resid values follow the same branches as cancelCloudOrder.
                        v.delGoods("成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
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

        HttpMethods.delCloudOrder(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * description：线下支付
     */
    public void offlinePay(String idNo) {
        // Offline payment sends the same {"id_no": idNo} body shape as delete.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    if (result.getInt("resid") == 200) {
                        v.offlinePayS("支付成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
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

        // Unlike the other actions, this call passes only the observer and the body, with no
        // NetErrorInterface and no context.
        HttpMethods.cloudOfflinePay(new LoadingObserver<>(mContext, observer), object);
    }

    /**
     * description：确定收货
     */
    public void conCloudOrder(String idNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    // The log line reads msg before any branch. getString throws JSONException
                    // when msg is absent, so such a reply skips every branch, resid 200 included.
                    // For example, {"resid":200,"msg":"ok"} logs "200ok" and then calls
                    // goodConfirmCode.
                    Log.e("确定收货", result.getInt("resid") + result.getString("msg"));
                    if (result.getInt("resid") == 200) {
                        v.goodConfirmCode("收货成功");
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;
                    } else if (result.getInt("resid") == 20009) {
                        MutualUtil.noLonger(result.getString("time"), mContext);
                        return;
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                        return;
                    } else {
                        v.fail(result.getString("msg"));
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
        // Confirm receipt passes the body with mContext after the NetErrorInterface, as cancel and
        // delete do.
        HttpMethods.conCloudOrder(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    //修改云交易
    public void putCloudAlter(String idNo, float price, float buyCount) {
        // put widens each float argument to double, so the JSON carries the float's binary value,
        // not its shortest decimal form.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", idNo);
            object.put("price", price);
            object.put("buy_count", buyCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    // As in conCloudOrder, a reply without msg throws here and reaches no branch.
                    Log.e("修改成功", result.getInt("resid") + result.getString("msg"));
                    if (result.getInt("resid") == 200) {
                        // 标识需要刷新积分
                        Api.ISPOINTS = true;

                        // The success callback is chosen only by price. putCloudAlter(id, 0, 5)
                        // calls cloud_count_y, and putCloudAlter(id, 12.5f, 0) calls
                        // cloud_price_y; buyCount is not checked.
                        if (price == 0) {
                            v.cloud_count_y("修改成功");
                        } else {
                            v.cloud_price_y("修改成功");
                        }

                    } else if (result.getInt("resid") == 20009) {
                        // These two branches have no early return, but nothing follows the if
                        // chain, so control ends the same way as in the other actions.
                        MutualUtil.noLonger(result.getString("time"), mContext);
                    } else if (result.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(result.getString("msg"));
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

        HttpMethods.putCloudAlter(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
