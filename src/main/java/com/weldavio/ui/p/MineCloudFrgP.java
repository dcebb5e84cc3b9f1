/*
 * Presenter for the cloud-order list. It fetches pages of orders and sends cancel, delete,
 * offline-pay, confirm-receipt and price-or-count edits, each as a HttpMethods call wrapped in a
 * LoadingObserver built on mContext. onCreate must run before any response arrives, because every
 * callback reports through cloudOrderView, which onCreate casts from mView. The write calls share
 * one pattern: put id_no and any extra fields into a JSONObject, send it, then parse the raw
 * ResponseBody and branch on its resid field. Results and errors go back to the view through
 * MineCloudOrderV methods.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MineCloudBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MineCloudOrderV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineCloudFrgP extends BasePresenter {
/**
 * Null until onCreate assigns it, so any callback that reaches the view before then would throw a
 * NullPointerException.
 */
private MineCloudOrderV cloudOrderView;
/**
 * Context used to build each LoadingObserver and passed on to HttpMethods and MutualUtil.
 */
private Context mContext;
private NoLogerDia noLogerDia;

    public MineCloudFrgP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement
        // MineCloudOrderV.
        cloudOrderView = (MineCloudOrderV) mView;
    }

    /**
     * 获取意向单
     */
    public void getCloudOrder(int page, int pageSize, String state_status, String key_word) {

        // Typed as MineCloudBean, so onNext receives an already-parsed bean, unlike the write
        // calls below that read a raw ResponseBody.
        ObserverOnNextListener ob = new ObserverOnNextListener<MineCloudBean>() {

            @Override
            public void onNext(final MineCloudBean bean) {

                try {
                    // If getOrder() returns null this line throws before the view is called, and
                    // the catch below only prints the exception, so the view receives no update
                    // and no error.
                    Log.e("意向订单的数量：：：", "" + bean.getOrder().size());
                    Log.e("意向单信息：：：", bean.toString());


                    cloudOrderView.getMineCloudList(bean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A failure on this path is reported with the fixed code 500, not a code taken
                // from the server.
                cloudOrderView.net_fail(500);
            }
        };
        // Failures can reach the view two ways: through ob.onNetError, which calls net_fail, and
        // through this NetErrorInterface, which passes only msg and ignores code.
        HttpMethods.getMineCloud(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        cloudOrderView.fail(msg);
                    }
                }, page, pageSize, state_status,
                key_word, mContext);
    }

    /**
     * 取消订单
     */

    public void cancelCloudOrder(String order_id, String cancel_reason) {
        // If a put throws, the exception is only printed, and the request is still sent with
        // whatever keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no", order_id);
            jsonObject.put("cancel_reason", cancel_reason);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //取消订单
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body. A read failure lands in the IOException
                    // branch, and a body that is not JSON or lacks resid lands in the
                    // JSONException branch; in both cases the view gets no callback.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // resid 200 counts as success, 20009 hands the response's time field to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other value
                    // shows the server's msg. Every write callback in this class uses this same
                    // branching.
                    if (jsonObject.getInt("resid") == 200) {
                        cloudOrderView.cancelOrderS("取消成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // If msg is absent, getString throws and the JSONException branch swallows
                        // the exception, so no failure text is shown.
                        cloudOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // This path shows fixed failure text, whereas getCloudOrder reports net_fail(500)
                // on its onNetError path.
                cloudOrderView.fail("连接失败");
            }
        };
        HttpMethods.cancelCloudOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        cloudOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);
    }

    /**
     * 删除商品
     */

    public void delCloudOrder(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only id_no is sent, in the same key as cancelCloudOrder but without a reason.
            jsonObject.put("id_no", order_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //删除商品
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        cloudOrderView.delGoods("删除成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        cloudOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                cloudOrderView.fail("连接失败");
            }
        };
        HttpMethods.delCloudOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        cloudOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);

    }


    /**
     * 线下支付
     */

    public void offlinePay(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no", order_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        cloudOrderView.offlinePayS("支付成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        cloudOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                cloudOrderView.fail("连接失败");
            }
        };
        // Unlike the other requests, no NetErrorInterface and no Context are passed, so
        // ob.onNetError is the only failure hook given here.
        HttpMethods.cloudOfflinePay(new LoadingObserver<>(mContext, ob),
                jsonObject);

    }

    /**
     * 确认收货
     */

    public void conCloudOrder(String order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no", order_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        //收货
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // Logs resid and msg before branching. A response without msg therefore throws
                    // here, before any branch runs, even when resid is 200.
                    Log.e("确定收货", jsonObject.getInt("resid") + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        cloudOrderView.goodConfirmCode("收货成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        cloudOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                cloudOrderView.fail("连接失败");
            }
        };
        HttpMethods.conCloudOrder(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        cloudOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);

    }

    /**
     * 修改价格或数量（price 为 0 时表示修改数量）
     */

    public void putCloudAlter(String order_id, final float price, float buy_count) {
        // Both fields are sent on every edit. A count change still sends price 0, and a price
        // change still sends whatever buy_count the caller passed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no", order_id);
            jsonObject.put("price", price);
            jsonObject.put("buy_count", buy_count);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        //修改
        ObserverOnNextListener ob = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // As in conCloudOrder, msg is read for the log before resid is checked, so a
                    // successful response without msg reaches no view method.
                    Log.e("修改成功", jsonObject.getInt("resid") + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        // price is final so the anonymous callback can read it. The comparison is
                        // exact, so only 0 picks the count path: price 0 with buy_count 5 calls
                        // cloud_count_y, while price 12.5 calls cloud_price_y.
                        if (price == 0) {
                            cloudOrderView.cloud_count_y("修改成功");
                        } else {
                            cloudOrderView.cloud_price_y("修改成功");
                        }
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        cloudOrderView.fail(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                cloudOrderView.fail("连接失败");
            }
        };
        HttpMethods.putCloudAlter(new LoadingObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        cloudOrderView.fail(msg);
                    }
                },
                jsonObject, mContext);


    }

    /**
     * Nothing is saved, so a recreated presenter gets its view again only through onCreate and its
     * data through each call's arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
