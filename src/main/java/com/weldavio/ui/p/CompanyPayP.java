/*
 * Presenter for a payment screen keyed by a transaction identifier. getTransInfo fetches the order
 * for it, ChainPayT requests an OrderInfo for the trans and a pay code, and queryGood asks the
 * server about the transaction. Each call runs through HttpMethods with a LoadingObserver and
 * reports to the CompanyPayV view, which is assigned only in onCreate.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GpPayBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CompanyPayV;
import com.weldavio.utils.MutualUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPayP extends BasePresenter {
    private CompanyPayV v;
    private Context mContext;

    public CompanyPayP(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = (CompanyPayV) mView;
    }


    public void getTransInfo(String trans) {
        ObserverOnNextListener<GpPayBean> onNextListener = new ObserverOnNextListener<GpPayBean>() {
            @Override
            public void onNext(GpPayBean data) {
                try {
                    // Only the order inside GpPayBean reaches the view. If getOrder or the view
                    // throws, the exception is printed and no other callback follows.
                    v.getGpOrder(data.getOrder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        MyObserver<GpPayBean> myObserver = new LoadingObserver<>(mContext, onNextListener);
        HttpMethods.getGoodTransInfo(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, trans, mContext);
    }
    public void ChainPayT(String trans,String paycode) {
        ObserverOnNextListener<OrderInfo> onNextListener = new ObserverOnNextListener<OrderInfo>() {
            @Override
            public void onNext(OrderInfo data) {
                  // Unlike the other handlers this one has no try/catch, so an exception thrown by
                  // generateOrder propagates out of onNext.
                  v.generateOrder(data);
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };

        MyObserver<OrderInfo> myObserver = new LoadingObserver<>(mContext, onNextListener);
        // This HttpMethods call takes the error interface last, after the context. The server's
        // error text is dropped, and the view always gets the same fixed message.
        HttpMethods.ChainPayT(myObserver, trans,paycode, mContext, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail("连接失败");
            }
        });
    }
    public void queryGood(String trans) {
        JSONObject object = new JSONObject();
        try {
            // The request body is just {"trans": trans}.
            object.put("trans", trans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new
                ObserverOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        JSONObject jsonObject = null;
                        try {
                            // Only JSONException and IOException are caught here; a runtime
                            // exception thrown from a view callback is not.
                            jsonObject = new JSONObject(data.string());
                            // A 200 reply calls queryYes with the constant 200. 20009 and 20004 go
                            // to MutualUtil.noLonger and noLogin as in the other presenters, and
                            // any other resid sends the server's msg to fail.
                            if (jsonObject.getInt("resid") == 200) {
                                v.queryYes(200);
                            } else if (jsonObject.getInt("resid") == 20009) {
                                MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                            } else if (jsonObject.getInt("resid") == 20004) {
                                MutualUtil.noLogin(mContext);
                            } else {
                                v.fail(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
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
        MyObserver<ResponseBody> myObserver = new LoadingObserver<>(mContext, onNextListener);
        HttpMethods.queryGood(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, object, mContext);

    }
}
