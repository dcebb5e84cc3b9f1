/*
 * Presenter for supply and demand entries: getDemandInfo loads one page of sale goods into the
 * view, and delSupplyInfo deletes one entry by its id_no and reports the outcome. Each request
 * wraps its listener in a LoadingObserver and adds a NetErrorInterface that forwards server error
 * messages to view.fail. The view is cast from mView in onCreate, which must run before any reply
 * arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.DemandInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.DemandInfoV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求详情
 */
public class DemandInfoP extends BasePresenter
{

    private Context mContext;
    /**
     * Cast from mView in onCreate; it must implement DemandInfoV for succeed, delSucceed and
     * net_fail.
     */
    private DemandInfoV view;

    private NoLogerDia noLogerDia;

    public DemandInfoP(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public void onCreate()
    {
        view= (DemandInfoV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    //需求供货信息接口
    public void getDemandInfo(int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener=new ObserverOnNextListener<DemandInfoBean>() {
            @Override
            public void onNext(DemandInfoBean demandInfoBean) {
                try {
                    // Only the sale_goods part of the bean reaches succeed; the page to load is
                    // chosen by the caller through page and pageSize.
                    view.succeed(demandInfoBean.getSale_goods());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failure is reported as code 500, while server errors arrive separately
                // in netError below, carrying a message.
                view.net_fail(500);
            }
        };
        LoadingObserver<DemandInfoBean> loadingObserver=new LoadingObserver<DemandInfoBean>(mContext,observerOnNextListener);
        HttpMethods.getDemandInfo(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                view.fail(errorMsg);
            }
        }, page, pageSize,mContext);
    }

    //删除供货信息接口
    public void delSupplyInfo(String id_no) {
        //创建json对象
        JSONObject jsonObject=new JSONObject();
        try {
            // The body is built before any listener, and all request setup sits inside the
            // JSONException try, so if put threw, no delete request would be sent.
            jsonObject.put("id_no",id_no);
            ObserverOnNextListener observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {

                    try {
                        // The body is read once into json; the log line already calls getInt on
                        // resid, so a reply without resid throws here and skips every branch.
                        JSONObject json=new JSONObject(responseBody.string());
                        Log.e("返回的状态码：：",""+json.getInt("resid"));
                        // resid 200 is passed to delSucceed with the server's "msg"; any other
                        // code except 20009 and 20004 is passed to fail with that "msg".
                        if(json.getInt("resid")==20009){
                            MutualUtil.noLonger(json.getString("time"),mContext);
                        } else if(json.getInt("resid")==20004){
                            MutualUtil.noLogin(mContext);
                        } else if(json.getInt("resid")==200){
                            view.delSucceed(json.getString("msg"));
                        } else {
                            view.fail(json.getString("msg"));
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
            LoadingObserver<ResponseBody> loadingObserver=new LoadingObserver<ResponseBody>(mContext,observerOnNextListener);
            // The JSONObject itself, not its string form, is passed to delDemandInfo together with
            // the context.
            HttpMethods.delDemandInfo(loadingObserver, new NetErrorInterface() {
                @Override
                public void netError(String errorMsg, String code) {
                    view.fail(errorMsg);
                }
            }, jsonObject, mContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
