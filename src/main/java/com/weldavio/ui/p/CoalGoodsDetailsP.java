/*
 * Fetches one goods item's details and claims a coupon, passing the results to a
 * CoalGoodsDetailsV. getColasDetails fans a single CoalDetailsBean out to several view callbacks
 * in a fixed order. getCouponGet posts a coupon id and reads the raw resid reply. Both need
 * onCreate to have set the view field first.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CoalGoodsDetailsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城详情
 **/
public class CoalGoodsDetailsP extends BasePresenter {
    private Context mContext;
    private CoalGoodsDetailsV view;
    /**
     * The list is reused across calls, and after each detail response it holds exactly one bean.
     */
    private List<CoalDetailsBean> list=new ArrayList<>();
    private NoLogerDia noLogerDia;
    public CoalGoodsDetailsP(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        view= (CoalGoodsDetailsV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
    public void getColasDetails(int id){
        ObserverOnNextListener<CoalDetailsBean> observerOnNextListener=new ObserverOnNextListener<CoalDetailsBean>() {
            @Override
            public void onNext(CoalDetailsBean bean) {
                try {
                    // The list field outlives a call, so it is cleared first and succeed gets
                    // only the new bean.
                    list.clear();
                    list.add(bean);
                    view.succeed(list);
                    Log.e("商城详情总：：",bean.toString());
                    // These calls run in order inside one try, so if one throws, the ones after it
                    // are skipped. For example, an exception in getCouponStay means the coupon
                    // details, evaluations and score average never reach the view.
                    view.getCouponStay(bean.getCoupon());
                    view.getCouponDetails(bean.getCoupon_data());
                    view.getEvaluation(bean.getEvaluations());
                    view.getEvaluationCon(bean.getScore_avg());
                    // This log runs after all the view calls, so a failure here loses nothing the
                    // view would have shown.
                    Log.e("在售商品：",bean.getSale_goods().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getCoalDetails(new LoadingObserver<>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },id,mContext);
    }

    /**
     * Unlike getColasDetails, this call passes no NetErrorInterface, sends the body as a string
     * and uses MyObserver rather than LoadingObserver.
     */
    public void getCouponGet(int id){
        JSONObject json=new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody response) {
                try {
                    JSONObject object = new JSONObject(response.string());
                    // On resid 200 the server's msg, not a fixed text, is handed to getCouponGet.
                    // 20009 and 20004 go to MutualUtil as in the other presenters, and any other
                    // code shows msg through fail.
                    if (object.getInt("resid") == 200) {
                        Log.e("成功", object.getInt("resid")+"");
                        view.getCouponGet(object.getString("msg"));
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    }  else {
                        view.fail(object.getString("msg"));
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
        HttpMethods.getCouponGet(new MyObserver<>(mContext, observerOnNextListener), json.toString());
    }
}
