/*
 * Drives the points screen. It reads the balance and task status, performs the daily sign-in,
 * claims a task reward and loads a page of mall items, reporting each result to the PointsV bound
 * in onCreate. Bean-typed calls go through LoadingObserver or MyObserver with an
 * ObserverOnNextListener; sign-in and task claims read a raw JSON body and branch on its resid
 * code. getPoiIntegralAmount also reads the stored is_succeed preference and sets MyApplication's
 * no-login flag.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PointsConverBean;
import com.weldavio.bean.PointsIntegalAmountBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.PointsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分
 */

public class PointsP extends BasePresenter {
    private PointsV v;
    private Context context;
    private NoLogerDia noLogerDia;

    @Override
    public void onCreate() {
        this.v = (PointsV) this.mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public PointsP(Context context) {
        this.context = context;
    }

    /**
     * 获取积分余额
     */
    public void getPoiIntegralAmount() {
        ObserverOnNextListener observer = new ObserverOnNextListener<PointsIntegalAmountBean> () {
            @Override
            public void onNext(PointsIntegalAmountBean bean) {
                try {
                    if (bean!=null){
                       // When the stored is_succeed flag is true, the response is dropped and the
                       // view gets no update. It defaults to false when unset.
                       if (PStoreUtils.getBoolean(context,"is_succeed",false)){
                           return;
                       }
                        // The flag is set on every non-null response that passes the check above,
                        // before any view update.
                        MyApplication.setIsNoLogin(true);
                        Log.e("aa",bean.toString());
                        // Nine view setters run in sequence. An exception midway leaves the
                        // earlier ones applied and skips the rest.
                        v.getPointsIntegralAmount(bean.getUser_bonus_points());
                        v.getIsPoinSignIn(bean.isSign_in());
                        v.getPoinSignInDate(bean.getSign_in_days());
                        v.getPoinBrowseTasks(bean.isBrowse());
                        v.getPoinCommentTasks(bean.isComment());
                        v.getPoinPointTasks(bean.isPoint());
                        v.getPoinReleaseTasks(bean.isRelease());
                        v.getPoinShareTasks(bean.isShare());
                        v.getPoinConvers(bean.getBonus_points_mall());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getPoinIntegralAmount(new LoadingObserver<PointsIntegalAmountBean>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        }, context);
    }
    /**
     * 签到
     */
    public void getPoiSignIn() {
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody> () {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // resid 200 reports success as getPoinSignIn(200). 20009 passes time to
                    // MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and other codes show
                    // msg.
                    if (jsonObject.getInt("resid") == 200) {
                        v.getPoinSignIn(200);
                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), context);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(context);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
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
        // Sign-in sends no body and no NetErrorInterface, so only onNetError and the resid
        // branches reach the view.
        HttpMethods.getPoinSignIn(new MyObserver<ResponseBody>(context, observer));
    }

    /**
     * 积分任务
     */
    public void getPoinGetTasks(String type) {
        // The body is {"task": type}, and type is passed through unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("task",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody> () {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // The view always receives the constant 200, never the raw reply.
                        v.getPoinGetTasks(200);
                    } else {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), context);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(context);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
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
        HttpMethods.getPoinGetTasks(new MyObserver<ResponseBody>(context, observer),jsonObject.toString() );
    }

    /**
     * 积分商城兑换
     */
    public void getPoinConver(int page,int pageSize) {
        ObserverOnNextListener observer = new ObserverOnNextListener<List<PointsConverBean>> () {
            @Override
            public void onNext(List<PointsConverBean> list) {
                try {
                    // The list reaches the view before logging, so a null list is delivered and
                    // only the log line throws.
                    v.getPoinConver(list);
                    Log.e("商城",list.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };

        // This call wraps the listener in MyObserver, not LoadingObserver, and maps a server
        // error's msg to fail.
        HttpMethods.getPoinConver(new MyObserver<List<PointsConverBean>>(context, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        }, context,page,pageSize);
    }




}
