/*
 * Presenter for a bidding company-information form that submits the form, uploads one image and
 * loads previously saved information, reporting to a BiddingCopInfoV. The submit and upload
 * handlers read the raw JSON body and branch on its resid, while the load call receives an already
 * parsed BiddingCopInfoAllBean. onCreate must run first because it is the only place the view
 * field is set.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BiddingCopInfoAllBean;
import com.weldavio.bean.BiddingCopInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BiddingCopInfoV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingCompanyInfoP extends BasePresenter {

    private BiddingCopInfoV view;
    private Context mContext;
    private NoLogerDia noLogerDia;


    public BiddingCompanyInfoP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (BiddingCopInfoV) mView;

    }

    /**
     * Flattens the form rows into positional strings for HttpMethods.CompanyInfoBiddingAdd. data
     * must hold at least 27 rows (indexes 0 to 26), or get throws before any request is sent. Each
     * row except 7 supplies the text of its selected option, while row 7 always supplies its first
     * two options. The arguments follow the parameter order of the HTTP call, not index order.
     * Example: if data.get(3).getSelect() returns 2, the third argument is
     * data.get(3).getContent().get(2).getText(). isNew is forwarded as is.
     */
    public void CompanyInfoBiddingAdd(ArrayList<BiddingCopInfoBean> data,boolean isNew) {
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    // resid is compared as text, so both a number 200 and a string "200" count as
                    // success; the later getInt checks also accept numeric strings.
                    if (String.valueOf(object.get("resid")).equals("200")) {

                        // Success carries no payload, so the view gets null.
                        view.succeed(null);
                    } else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Other codes are shown as a toast rather than sent to the view.
                        ToastUtil.showMessage(mContext,String.valueOf(object.get("msg")));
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

        HttpMethods.CompanyInfoBiddingAdd(new LoadingObserver<>(mContext, o),
                data.get(0).getContent().get(data.get(0).getSelect()).getText(),
                data.get(2).getContent().get(data.get(2).getSelect()).getText(),
                data.get(3).getContent().get(data.get(3).getSelect()).getText(),
                data.get(5).getContent().get(data.get(5).getSelect()).getText(),
                data.get(1).getContent().get(data.get(1).getSelect()).getText(),
                data.get(6).getContent().get(data.get(6).getSelect()).getText(),
                data.get(8).getContent().get(data.get(8).getSelect()).getText(),
                data.get(9).getContent().get(data.get(9).getSelect()).getText(),
                data.get(4).getContent().get(data.get(4).getSelect()).getText(),
                data.get(10).getContent().get(data.get(10).getSelect()).getText(),
                data.get(11).getContent().get(data.get(11).getSelect()).getText(),
                data.get(13).getContent().get(data.get(13).getSelect()).getText(),
                data.get(14).getContent().get(data.get(14).getSelect()).getText(),
                data.get(12).getContent().get(data.get(12).getSelect()).getText(),
                data.get(15).getContent().get(data.get(15).getSelect()).getText(),
                data.get(17).getContent().get(data.get(17).getSelect()).getText(),
                data.get(18).getContent().get(data.get(18).getSelect()).getText(),
                data.get(19).getContent().get(data.get(19).getSelect()).getText(),
                data.get(20).getContent().get(data.get(20).getSelect()).getText(),
                data.get(22).getContent().get(data.get(22).getSelect()).getText(),
                data.get(23).getContent().get(data.get(23).getSelect()).getText(),
                data.get(16).getContent().get(data.get(16).getSelect()).getText(),
                data.get(21).getContent().get(data.get(21).getSelect()).getText(),
                data.get(24).getContent().get(data.get(24).getSelect()).getText(),
                data.get(7).getContent().get(0).getText(),
                data.get(7).getContent().get(1).getText(),
                data.get(25).getContent().get(data.get(25).getSelect()).getText(),
                data.get(26).getContent().get(data.get(26).getSelect()).getText(),
                mContext,isNew);
    }

    /**
     * Uploads one image file; on success the view receives the stored file name from the response.
     */
    public void uploadImBidding(File file) {
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (String.valueOf(object.get("resid")).equals("200")) {
                        // imgUrl stays null if data has no file_name, and upImS is still called.
                        // If data is not a JSONObject, the cast throws past the inner catch and
                        // upImS is skipped.
                        String imgUrl = null;
                        try {
                            imgUrl = ((JSONObject)object.get("data")).getString("file_name");
                        } catch (JSONException e) {
                            e.printStackTrace ();
                        }
                        view.upImS(imgUrl);
                    } else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        ToastUtil.showMessage(mContext,String.valueOf(object.get("msg")));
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

        // Server errors go to fail with their message; the code is ignored.
        HttpMethods.uploadImBidding(new LoadingObserver<>(mContext, o),(s,code)->{
            view.fail(s);
        },file,mContext);
    }

    /**
     * Loads saved company information with no parameters; server errors go to fail.
     */
    public void getBiddingCopInfo() {
        ObserverOnNextListener o = new ObserverOnNextListener<BiddingCopInfoAllBean>() {
            @Override
            public void onNext(BiddingCopInfoAllBean biddingCopInfoAllBean) {
                LogUtils.i("getInfoS","信息获取成功");
                // The parsed bean is passed through unchanged.
                view.getInfoS(biddingCopInfoAllBean);
            }

            // A transport failure here produces no view callback.
            @Override
            public void onNetError() {

            }
        };
        HttpMethods.getBiddingCopInfo(new LoadingObserver<>(mContext, o),(s,code)->{
            view.fail(s);
        },mContext);
    }
    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
