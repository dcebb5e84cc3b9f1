/*
 * Presenter for a supply-and-demand listing: getSupplyInfo loads one page of entries as a typed
 * SupplyInfoBean, and delSupplyInfo removes an entry by number and reads a raw JSON reply. The
 * SupplyInfoV view is cast from mView in onCreate, which must run before either call. Both
 * requests use LoadingObserver and send NetErrorInterface errors to v.fail. A listener-level
 * network error on the list fetch goes to v.net_fail instead, and on the delete it goes to v.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.SupplyInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SupplyInfoV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyInfoP extends BasePresenter {
    private SupplyInfoV v;
    private NoLogerDia noLogerDia;
    private Context mContext;

    public SupplyInfoP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        this.v = (SupplyInfoV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 查看供需列表
     *
     * @param goods_type 状态
     */
    public void getSupplyInfo(String keyword, int page, int page_size, String goods_type) {
        ObserverOnNextListener<SupplyInfoBean> onNextListener = new ObserverOnNextListener<SupplyInfoBean>() {
            @Override
            public void onNext(SupplyInfoBean bean) {
                try {
                    // The sale_goods list is logged before it is handed to v.succeed; a null list
                    // makes the toString call throw first, and the catch only prints the trace, so
                    // the view hears nothing.
                    Log.e("我的中心货源查询：：",bean.getSale_goods().toString());
                    v.succeed(bean.getSale_goods());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // The code 500 is passed as is, with no text for the view.
                v.net_fail(500);
            }
        };
        HttpMethods.getSupplyInfo(new LoadingObserver<SupplyInfoBean>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                v.fail(s);
            }
        }, keyword, page, page_size, goods_type, mContext);
    }

    /*删除供需*/
    public void delSupplyInfo(String num) {
        // The entry number goes out under the id_no key. The listener and the request are built
        // inside the same try as the put, so a put that throws skips the request entirely.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no", num);
            ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody body) {
                    try {
                        // This inner jsonObject holds the parsed reply and shadows the request
                        // body of the same name.
                        JSONObject jsonObject = new JSONObject(body.string());
                        Log.e("返回的状态码：：", jsonObject.getInt("resid") + "");
                        // A 200 reply causes no view callback; 20009 and 20004 go to MutualUtil,
                        // and any other code passes the server msg to v.getMsg rather than to
                        // v.fail.
                        if (jsonObject.getInt("resid") != 200) {
                            if (jsonObject.getInt("resid") == 20009) {
                                MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                            } else if (jsonObject.getInt("resid") == 20004){
                                MutualUtil.noLogin(mContext);
                            }else{
                                v.getMsg(jsonObject.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // A reply that fails to parse is only printed; the view is not told.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {
                    v.fail("连接失败");
                }
            };
            HttpMethods.delSupplyInfo(new LoadingObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
                @Override
                public void netError(String s, String e) {
                    v.fail(s);
                }
            }, jsonObject, mContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
