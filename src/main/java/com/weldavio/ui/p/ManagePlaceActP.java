package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ManagePlaceBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.ManagePlaceV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagePlaceActP extends BasePresenter {

    private ManagePlaceV managePlaceUi;
    private Context mContext;
    private List<PlaceBean> list = new ArrayList<>();
    public ManagePlaceActP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        managePlaceUi= (ManagePlaceV) mView;
    }

    public void getPlace() {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ManagePlaceBean>() {
            @Override
            public void onNetError() {
                managePlaceUi.net_fail(500);
            }

            @Override
            public void onNext(ManagePlaceBean placeBean) {
                try {
                    list = placeBean.getAddress_message();
                    managePlaceUi.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.getPlace(new LoadingObserver<ManagePlaceBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                managePlaceUi.fail("网络错误");
            }
        }, mContext);
    }

    /**
     * 设为默认地址
     */

    public void putTop(String id_no) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no",id_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<PlaceBean>() {
            @Override
            public void onNetError() {
                managePlaceUi.fail("连接失败");
            }

            @Override
            public void onNext(PlaceBean placeBean) {
                try {
                    if (!PStoreUtils.getBoolean(mContext,"is_succeed",false)) {
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                        getPlace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.putDefPlace(new LoadingObserver<PlaceBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                managePlaceUi.fail("网络错误");
            }
        }, jsonObject, mContext);
    }


    /**
     * 删除地址
     */

    public void delPlace(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_no",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNetError() {
                managePlaceUi.fail("连接失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                JSONObject jsonObject=null;
                try {
                    String result = responseBody.string();
                    jsonObject=new JSONObject(result);
                    Log.e("返回的状态码：：",jsonObject.getInt("resid")+"");
                    if (jsonObject.getInt("resid")==200) {
                        managePlaceUi.delSucceed("操作成功");
                        LogUtils.i("OrderMsgActP", "onNext: " + result);
                    } else if (jsonObject.getInt("resid")==20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if (jsonObject.getInt("resid")==20004) {
                        MutualUtil.noLogin(mContext);
                    }else {
                        managePlaceUi.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.delPlaceInfo(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                managePlaceUi.fail("网络错误");
            }
        }, jsonObject, mContext);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
