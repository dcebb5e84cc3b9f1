/*
 * Backs a vehicle-group screen that lists groups and adds or removes groups and drivers, reporting
 * each result to the MotorcadeV view cast in onCreate. Nothing is loaded on create; getMotorcade
 * must be called with a keyword when the list is needed. The list comes back as a typed
 * MotorcadeBean, while the add and delete calls read the raw ResponseBody as JSON and switch on
 * resid: 200 reaches the matching success hook, 20009 and 20004 go to MutualUtil with the context,
 * and any other code is reported through fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MotorcadeBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MotorcadeV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MotorcadeP extends BasePresenter {

    private NoLogerDia noLogerDia;
    private MotorcadeV view;
    private Context mContext;

    public MotorcadeP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        view = (MotorcadeV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }



    /**
     * Fetches groups matching keyword through MyObserver. The car_group list goes to succeed,
     * onNetError reports net_fail(500), and errors given to the NetErrorInterface reach fail with
     * their text.
     */
    public void getMotorcade(String keyword) {
        ObserverOnNextListener<MotorcadeBean> listener = new ObserverOnNextListener<MotorcadeBean>() {
            @Override
            public void onNext(MotorcadeBean bean) {
                // Exceptions from a null bean or from the view call are only printed, so the view
                // hears nothing back.
                try {
                    LogUtils.e("getMotorcade", GsonUtils.toJson(bean));
                    view.succeed(bean.getCar_group());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getMotorcade(new MyObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, mContext, keyword);
    }

    /**
     * Creates a group named name. Codes not handled above surface the server's msg text, and a
     * connection failure shows a fixed text.
     */
    public void addMotorcadeGp(String name){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    // string() consumes the body, so it is parsed once. Non-JSON input or a
                    // missing resid throws into the catch, and no view method is called.
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.addGpSucceed("添加成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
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
        HttpMethods.addMotorcadeGp(new LoadingObserver<>(mContext, listener),name);
    }

    /**
     * Adds a driver with car_id, name and phone to group_id. Success reuses addGpSucceed, the same
     * hook used for adding a group.
     */
    public void addMotorcadeDriver(int group_id,String car_id,String driver_name,String driver_phone){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.addGpSucceed("添加成功");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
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
        HttpMethods.addMotorcadeDriver(new LoadingObserver<>(mContext, listener),group_id,car_id,driver_name,driver_phone);
    }

    /**
     * Deletes driver id. On 200 the same id is handed to delDriverS, and any other unhandled code
     * shows a fixed delete-failed text rather than the server's msg.
     */
    public void delMotorcadeDriver(int id){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delDriverS(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail("删除失败");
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
        HttpMethods.delMotorcadeDriver(new LoadingObserver<>(mContext, listener),id);
    }
}
