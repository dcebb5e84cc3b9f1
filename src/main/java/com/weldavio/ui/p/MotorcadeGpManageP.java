/*
 * Drives a vehicle-group management screen. Each public method fires one HttpMethods request and
 * passes the result to the MotorcadeGpManageV view cast from mView in onCreate. The group list
 * arrives as a typed MotorcadeBean. The add, delete and move calls instead parse the raw
 * ResponseBody as JSON and branch on its integer resid: 200 reaches the matching success hook,
 * 20009 and 20004 go to MutualUtil with the context, and other codes reach view.fail. Every
 * callback reads the view field, so onCreate must run before any response arrives.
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
import com.weldavio.ui.v.MotorcadeGpManageV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MotorcadeGpManageP extends BasePresenter {

    private NoLogerDia noLogerDia;
    private MotorcadeGpManageV view;
    private Context mContext;

    public MotorcadeGpManageP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view is not a MotorcadeGpManageV.
        view = (MotorcadeGpManageV) mView;
        // Loads the whole list at once with an empty keyword, the same value moveMotorcadeGp uses
        // when it reloads after a rejected move.
        getMotorcade("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Sends keyword through a LoadingObserver. On success the car_group list goes to succeed,
     * onNetError reports net_fail(500), and errors given to the NetErrorInterface reach fail with
     * their text.
     */
    public void getMotorcade(String keyword) {
        ObserverOnNextListener<MotorcadeBean> listener = new ObserverOnNextListener<MotorcadeBean>() {
            @Override
            public void onNext(MotorcadeBean bean) {
                // An exception here, for example from a null bean, is only printed, so the view
                // gets no callback.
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
        HttpMethods.getMotorcade(new LoadingObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, mContext, keyword);
    }

    /**
     * Creates a group named name. Codes not handled above show the server's msg text, and a
     * connection failure shows a fixed text.
     */
    public void addMotorcadeGp(String name){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    // ResponseBody.string() consumes the body, so it is read once into the
                    // JSONObject. A body that is not JSON, or has no resid, throws into the catch
                    // below and the view gets no callback.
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
     * Adds a driver to group group_id. Success reuses addGpSucceed, so by callback alone the view
     * cannot tell this apart from adding a group.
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
     * Deletes group id. On 200 the same id goes to delGpS, while any other unhandled code shows a
     * fixed delete-failed text instead of the server's msg.
     */
    public void delMotorcadeGp(int id){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.delGpS(id);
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
        HttpMethods.delMotorcadeGp(new LoadingObserver<>(mContext, listener),id);
    }

    /**
     * id is final because the anonymous listener reads it. start and end are only forwarded in the
     * request.
     */
    public void moveMotorcadeGp(final int id, int start,int end){
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.string());
                    if (jsonObject.getInt("resid") == 200) {
                        view.moveSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);//不能登录
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // After a rejected move the list is fetched again with an empty keyword,
                        // so the view gets the server's order instead of keeping its local move.
                        view.fail("移动失败");
                        getMotorcade("");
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
        // This request goes through MyObserver, while the other requests in this presenter use a
        // LoadingObserver.
        HttpMethods.moveMotorcadeGp(new MyObserver<>(mContext, listener),id,start,end);
    }
}
