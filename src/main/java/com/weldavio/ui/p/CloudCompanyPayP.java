/*
 * Presenter for paying a cloud transaction: it fetches the order details, places a payment order
 * and queries the payment result, and passes each outcome back to the view. onCreate must run
 * first, because it stores mView cast to CloudCompanyPayV in v, every callback calls v, and v is
 * null before then. Each request wraps an ObserverOnNextListener in a LoadingObserver built on
 * mContext and hands it to a static HttpMethods call together with a NetErrorInterface. A result
 * reaches the view through onNext, through onNetError, or through netError when the server reports
 * an error.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CloudOrderBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CloudCompanyPayV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @云交易支付
 * */
public class CloudCompanyPayP extends BasePresenter {
    private Context mContext;
    private NoLogerDia noLogerDia;
    /**
     * Assigned only in onCreate; any request callback that fires before onCreate would dereference
     * null.
     */
    private CloudCompanyPayV v;


    public CloudCompanyPayP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        v = (CloudCompanyPayV) mView;
    }

    /**
     * 获取云交易订单信息
     */
    public void getTransInfo(String transNo) {
        // Passes the parsed CloudOrderBean to getGpOrder. Any exception thrown by the view is
        // caught and printed, so it does not propagate out of onNext.
        @SuppressWarnings("unchecked") final ObserverOnNextListener<CloudOrderBean> observer = new ObserverOnNextListener<CloudOrderBean>() {
            @Override
            public void onNext(CloudOrderBean bean) {
                try {
                    v.getGpOrder(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure shows fixed text here, while a server-reported error shows
                // the server's own msg through netError below.
                v.fail("连接失败");
            }
        };
        // transNo is passed through unchanged as the lookup key. Only msg is shown from a server
        // error; errcode is not read.
        HttpMethods.getCloudTransInfo(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, transNo, mContext);
    }

    //云交易支付下单
    public void ChainPayT(String transNum, String payType) {
        // The OrderInfo type comes from the com.chinapay payment library and goes to the view
        // unchanged, so the view can start the payment from it.
        @SuppressWarnings("unchecked") final ObserverOnNextListener<OrderInfo> observer = new ObserverOnNextListener<OrderInfo>() {
            @Override
            public void onNext(OrderInfo orderInfo) {
                v.generateOrder(orderInfo);
            }

            @Override
            public void onNetError() {
                // The constant 500 is passed as is; it is not a status read from the response.
                v.net_fail(500);
            }
        };

        // This overload takes mContext before the NetErrorInterface. Its netError shows the fixed
        // "连接失败" text and drops the server msg.
        HttpMethods.ChainPayCloud(new LoadingObserver<>(mContext, observer), transNum, payType, mContext, new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail("连接失败");
            }
        });
    }

    public void queryYun(String transNo) {
        // The request body is {"id_no": transNo}; the server reply arrives as a raw ResponseBody
        // and is parsed here.
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", transNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        @SuppressWarnings("unchecked") final ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // ResponseBody.string() consumes the body, so the body is read exactly once into
                // result.
                try {
                    // 获取结果
                    JSONObject result = new JSONObject(responseBody.string());
                    // Dispatches on resid. 200 calls yesYun(200), 20009 passes the "time" field to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other code
                    // shows msg. For example, {"resid":300,"msg":"x"} calls fail("x").
                    if (result.getInt("resid") == 200) {
                        v.yesYun(200);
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
                    // A body that is not JSON, or that lacks resid, time or msg where it is read,
                    // is only printed; the view gets no callback.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };

        HttpMethods.queryYun(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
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
