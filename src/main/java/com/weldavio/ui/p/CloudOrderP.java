/*
 * Presenter for placing a cloud purchase order: onCreate stores the view and loads the delivery
 * address pool, and goodsDownOrder checks the purchase input before it sends the order. The
 * address pool reaches the view through getPlace, and the created order reaches it through
 * getCloudCommany. Input that fails the checks is reported with a toast on mContext and never
 * reaches the server.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CloudCompanyBean;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CloudOrderV;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudOrderP extends BasePresenter {

    private Context mContext;
    private CloudOrderV v;

    public CloudOrderP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        v = (CloudOrderV) mView;
        // getPlace runs on every onCreate, after v is set, because its callbacks call v.
        getPlace();
    }

    /**
     * 获取地址池
     */
    public void getPlace() {
        @SuppressWarnings("unchecked")
        final ObserverOnNextListener<ManagePlaceBean> observer = new ObserverOnNextListener<ManagePlaceBean>() {
            @Override
            public void onNext(ManagePlaceBean bean) {
                try {
                    // The ManagePlaceBean is passed to the view unchanged. A view exception is
                    // caught and printed.
                    v.getPlace(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };

        HttpMethods.getPlace(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String errcode) {
                v.fail(msg);
            }
        }, mContext);
    }

    /**
     * Example inputs: "" and "abc" both show the purchase-quantity prompt, "0" and "-1" show the
     * must-be-greater-than-0 message, and "2.5" with a non-empty place_id_no goes on to the
     * request.
     */
    public void goodsDownOrder(String buyCount, String place_id_no, String transNo, String transportType) {
        // Checks run in order: empty amount, invalid or non-positive amount, then missing address. Each failure shows
        // a toast and sends nothing.
        if (StringUtils.isEmpty(buyCount)) {
            ToastUtil.showMessage(mContext, "请输入采购数量");
            return;
        }

        double count;
        try {
            // Double.valueOf ignores leading and trailing whitespace, so " 3 " parses to 3.0. Text
            // that cannot be parsed gets the same prompt as an empty field.
            count = Double.valueOf(buyCount);
        } catch (NumberFormatException e) {
            ToastUtil.showMessage(mContext, "请输入采购数量");
            return;
        }
        if (count <= 0) {
            ToastUtil.showMessage(mContext, "采购数量必须大于0");
            return;
        }

        if (StringUtils.isEmpty(place_id_no)) {
            ToastUtil.showMessage(mContext, "请选择收货地址");
            return;
        }
        @SuppressWarnings("unchecked")
        final ObserverOnNextListener<CloudCompanyBean> observer = new ObserverOnNextListener<CloudCompanyBean>() {
            @Override
            public void onNext(CloudCompanyBean bean) {
                try {
                    v.getCloudCommany(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A transport failure on this request calls nothing on the view.
            @Override
            public void onNetError() {
            }
        };
        JSONObject object = new JSONObject();
        try {
            object.put("id_no", transNo);
            // The original buyCount string is sent, not the parsed count, so "02" goes out as
            // "02".
            object.put("buy_count", buyCount);
            object.put("transport_type", transportType);
            object.put("address_id_no", place_id_no);

            // The request sits inside the try, so a JSONException from any put above skips sending
            // entirely.
            HttpMethods.getCloudOrder(new LoadingObserver<>(mContext, observer), new NetErrorInterface() {
                @Override
                public void netError(String msg, String errcode) {
                    v.fail(msg);
                }
            }, object, mContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
