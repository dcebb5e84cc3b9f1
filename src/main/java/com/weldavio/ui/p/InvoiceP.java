/*
 * Presenter for the invoice screen: getInvoiceInfo fetches an order's invoice details, and
 * submitInvoice posts an invoice application built from form fields and a delivery address. Each
 * method gives HttpMethods a LoadingObserver that wraps an anonymous listener, and the listener
 * reports back through the InvoiceV view bound in onCreate. The submit reply is parsed by hand:
 * resid 20009 and 20004 go to MutualUtil, 200 reports success, and any other value shows the
 * server's msg.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.InvoiceInfoBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.InvoiceV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发票申请
 */
public class InvoiceP extends BasePresenter {

    /**
     * Set in onCreate from mView; callbacks of requests made before that would reach a null view.
     */
    private InvoiceV v;
    private Context mContext;
    /**
     * Reused for every getInvoiceInfo reply. It is cleared first, so the view always receives a
     * list that holds exactly the latest InvoiceInfoBean.
     */
    private ArrayList<InvoiceInfoBean> beans = new ArrayList<>();
    private NoLogerDia noLogerDia;

    public InvoiceP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        v = (InvoiceV) mView;

    }
    /**
     * 获取发票详情
     */
    public void getInvoiceInfo(String order) {
        ObserverOnNextListener<InvoiceInfoBean> subscriber = new ObserverOnNextListener<InvoiceInfoBean>() {
            @Override
            public void onNext(InvoiceInfoBean body) {
                try {
                    beans.clear();
                    beans.add(body);
                    v.succeed(beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                // A network failure is reported as the fixed code 500 rather than as a message.
                v.net_fail(500);

            }
        };
        HttpMethods.getInvoiceInfo(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);
            }
        }, order,mContext);

    }

    /**
     * 提交发票申请
     */
    public void submitInvoice(String order,String header,String taxpayer_num,String address,String phone,
    String depositBank,String bandAccount,PlaceBean mPlaceBean,boolean isChecked) {
        // mPlaceBean must be non-null. Its getters run inside a try that only catches
        // JSONException, so a null throws out of this method before any request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", order);
            jsonObject.put("invoice_header", header);
            jsonObject.put("taxpayer_num", taxpayer_num);
            // invoice_center is always sent as the same fixed text, whatever the order.
            jsonObject.put("invoice_center", "信息服务费");
            jsonObject.put("register_address",address );
            jsonObject.put("register_mobile", phone);
            jsonObject.put("deposit_bank", depositBank);
            jsonObject.put("band_account", bandAccount);
            jsonObject.put("consignee_name", mPlaceBean.getRec_name());
            jsonObject.put("consignee_mobile", mPlaceBean.getRec_mobile());
            // The four address parts are joined with no separator, e.g. province "P", city "C",
            // area "A" and address "12 X Rd" give "PCA12 X Rd".
            jsonObject.put("consignee_address", mPlaceBean.getRec_province()
                    +mPlaceBean.getRec_city()
                    +mPlaceBean.getRec_area()
                    +mPlaceBean.getRec_address());
            // isChecked picks the invoice type: true sends special, false sends ordinary.
            if (isChecked) {
                //专票
                jsonObject.put("invoice_type", "special");
            } else {
                //普票
                jsonObject.put("invoice_type", "ordinary");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // 响应体只能读取一次
                    String s = body.string();
                    LogUtils.i("submitInvoice",s);
                    JSONObject obj = new JSONObject(s);
                    Log.e("返回的状态码：：", obj.getInt("resid") + "");
                    // 20009 and 20004 are checked before 200. A reply missing resid, time, data or
                    // msg throws JSONException, which is caught below and only printed.
                    if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else if (obj.getInt("resid") == 200) {
                        // Api.ISPOINTS is set to true on every resid 200, before the view gets the
                        // data field as a string.
                        Api.ISPOINTS = true;
                        v.submitSucceed(obj.getString("data"));
                    } else {
                        v.fail(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.submitInvoice(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
               v.fail(message);
            }
        }, jsonObject, mContext);

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
