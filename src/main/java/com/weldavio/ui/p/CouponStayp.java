/*
 * Presenter for a coupon screen with two requests: a paged coupon list whose data goes to the
 * view, and a claim of one coupon by id whose JSON reply is routed by its resid code. Each request
 * builds an ObserverOnNextListener whose callbacks run when HttpMethods delivers the reply. The
 * view field is read only inside those callbacks, so onCreate has to run before either request is
 * made.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CouponStayBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CouponStayV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponStayp extends BasePresenter {
    /**
     * Set from mView in onCreate and null until then; every callback below reads it.
     */
    private CouponStayV view;
    private Context context;
    private NoLogerDia noLogerDia;

    public CouponStayp(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement CouponStayV.
        view= (CouponStayV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    //优惠券接口
    public void getCouponStay(int page, int pageSize, String type, int sellerId) {

        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<CouponStayBean>() {
            @Override
            public void onNext(CouponStayBean couponStayBean) {
                try {
                    // Logging and the view call share one try block, so a null bean or data, or an
                    // exception in the view, is printed and dropped instead of escaping the
                    // callback.
                    Log.e("优惠卷：",couponStayBean.toString());
                    view.getCouponStay(couponStayBean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reaches the view as code 500 through net_fail, the same
                // method the claim call uses to report success.
                view.net_fail(500);
            }
        };
        // A server-side error on the list request is only logged here; it then ends in onNetError
        // above, as its reply carries no data.
        HttpMethods.getCoupon(new LoadingObserver<CouponStayBean>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                Log.e("bb", errorMsg);
            }
        },context, page, pageSize, type,sellerId);
    }

    //领券接口
    public void getCouponGet(int id) {
        // The request body is a one-field JSON object; for example, id 42 is sent as {"id":42}.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // responseBody.string() consumes the body once, and the parsed object is then
                    // queried for resid in each branch.
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if(jsonObject.getInt("resid")==200) {
                        Log.e("成功",""+ jsonObject.getInt("resid"));
                        // Success (resid 200) is reported through net_fail with 200, while a
                        // transport failure reaches the same method with 500, so the code passed
                        // is what tells them apart.
                        view.net_fail(jsonObject.getInt("resid"));
                    } else if(jsonObject.getInt("resid")==20009){
                        // Code 20009 hands the reply's time field to MutualUtil.noLonger, and
                        // 20004 goes to MutualUtil.noLogin; neither branch notifies the view.
                        MutualUtil.noLonger(jsonObject.getString("time"),context);
                    } else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(context);
                    } else {
                        // Any other resid shows the server's msg; a reply without resid or msg
                        // throws JSONException, which the catch prints, and the view then gets no
                        // callback.
                        view.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        // Unlike the list request, this one is wrapped in MyObserver and passes no
        // NetErrorInterface.
        HttpMethods.getCouponGet(new MyObserver<ResponseBody>(context, observerOnNextListener), jsonObject.toString());

    }

}
