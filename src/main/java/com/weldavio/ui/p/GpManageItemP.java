/*
 * Loads the orders of one group purchase page by page and sends an id-and-button action for one
 * order. getGpOrderList passes its five filters to HttpMethods and hands the order list from the
 * reply to the view's succeed. issueCargo posts an id and a button value and maps the raw reply's
 * resid to updateSucceed, the MutualUtil helpers or fail. The typed view comes from casting mView
 * in onCreate, which must run first.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GpManageListBean;
import com.weldavio.bean.SaleGoodsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GpManageItemV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpManageItemP extends BasePresenter {
    private Context mContext;
    /**
     * Set only by onCreate; the cast throws ClassCastException if the attached view does not
     * implement GpManageItemV.
     */
    private GpManageItemV view;
    private List<SaleGoodsBean> list = new ArrayList<>();
    private NoLogerDia noLogerDia;

    public GpManageItemP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (GpManageItemV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 团购订单信息
     * @param page
     * @param pageSize
     * @param gp_id
     * @param state
     * @param statisticType
     */
    public void getGpOrderList(int page, int pageSize, int gp_id, String state, String statisticType) {
        ObserverOnNextListener<GpManageListBean> listener = new ObserverOnNextListener<GpManageListBean>() {
            @Override
            public void onNext(GpManageListBean goodsManage) {
                try {
                  // Only the list inside the bean is passed on; a null bean throws, the trace is
                  // printed, and the view gets nothing.
                  view.succeed(goodsManage.getGp_order_list());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Here onNetError reports a fixed 500 through net_fail, while issueCargo shows
                // text through fail instead.
                view.net_fail(500);
            }
        };
        // Arguments go to HttpMethods in the same order as this method's parameters, followed by
        // mContext.
        HttpMethods.getGpOrderList(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, page, pageSize, gp_id, state, statisticType, mContext);
    }

    /**
     * 团购订单发货
     * 参数：{"id":..., "button":...}
     */
    public void issueCargo(int id, String button) {
        // The body is {"id": id, "button": button}; a null button leaves that key out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("button", button);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // OkHttp lets a body be read only once, so the text is kept in body, parsed
                    // now and logged after the branch.
                    String body = responseBody.string();
                    JSONObject jsonObject = new JSONObject(body);
                    // These two logs run before the branch, so a reply without msg throws here,
                    // and even a resid of 200 never reaches updateSucceed.
                    Log.e("成功：", "" + jsonObject.getInt("resid"));
                    Log.e("日志：", "" + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        // The view gets a fixed success text, not the server's msg.
                        view.updateSucceed("成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail((jsonObject.getString("msg")));
                    }
                    // Logged only when no step above threw.
                    LogUtils.i("issueCargo", body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.issueCargo(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }
}
