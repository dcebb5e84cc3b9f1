/*
 * Presenter for creating and editing a demand entry: issueDemand and updateDemand post a JSON body
 * built by the caller, getDemandInfo loads one entry by id, and getDemandMsg fetches quick-fill
 * content by type and page. Every request goes through HttpMethods with a LoadingObserver, and
 * results go back to the IssueDemandV view bound in onCreate. After a successful submit or update,
 * the presenter itself shows a toast, posts a supply_refresh event on EventBus and finishes the
 * current screen, so the context given to the constructor needs to be an Activity.
 */
package com.weldavio.ui.p;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.DemandMsgB;
import com.weldavio.bean.IssueDemandBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IssueDemandV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 *发布需求
 */
public class IssueDemandP extends BasePresenter {

    private IssueDemandV v;
    private Context mContext;
    /**
     * Reused for each getDemandInfo reply. It is cleared and refilled with the one returned bean,
     * so the view always gets a single-element list.
     */
    private ArrayList<IssueDemandBean> demandBeans = new ArrayList<>();
    private NoLogerDia noLogerDia;
    public IssueDemandP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        v = (IssueDemandV) mView;

    }


    /**
     * The request body is sent exactly as the caller built it, with no checks here.
     */
    public void issueDemand(JSONObject jsonObject) {
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {

                    JSONObject obj = new JSONObject(body.string());
                    // On 200 the steps run in order: a toast, then a supply_refresh event with an
                    // empty payload, then the Activity is finished. If mContext is not an
                    // Activity, the cast throws after the toast and the event, and the catch below
                    // only prints it.
                    if (obj.getInt("resid") == 200) {
                        ToastUtil.showMessage(mContext,"提交成功");
                        EventBus.getDefault().post("", "supply_refresh");
                        ActManager.getInstance().finish((Activity) mContext);
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Any resid other than 200, 20009 or 20004 shows the server's msg through
                        // the view; a reply without resid is caught below and only printed.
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
        HttpMethods.issueDemand(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);
            }
        }, jsonObject, mContext);

    }

    /**
     * Handles the reply exactly as issueDemand does; only the HttpMethods call differs.
     */
    public void updateDemand(JSONObject jsonObject) {
        ObserverOnNextListener<ResponseBody> subscriber = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {

                    JSONObject obj = new JSONObject(body.string());
                    if (obj.getInt("resid") == 200) {
                        ToastUtil.showMessage(mContext,"提交成功");
                        EventBus.getDefault().post("", "supply_refresh");
                        ActManager.getInstance().finish((Activity) mContext);
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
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
        HttpMethods.updateDemand(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);

            }
        }, jsonObject, mContext);

    }

    /**
     * Loads one demand entry by mId; the result goes to v.succeed wrapped in demandBeans.
     */
    public void getDemandInfo(String mId) {
        ObserverOnNextListener<IssueDemandBean> subscriber = new ObserverOnNextListener<IssueDemandBean>() {
            @Override
            public void onNext(IssueDemandBean body) {
                try {
                    demandBeans.clear();
                    demandBeans.add(body);
                    v.succeed(demandBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.net_fail(500);

            }
        };
        HttpMethods.getDemandInfo(new LoadingObserver<>(mContext, subscriber), new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);
            }
        }, mId, mContext);

    }


    /**
     * 快速填充
     */
    public void getDemandMsg(String type,int page,int size) {
        ObserverOnNextListener<DemandMsgB> subscriber = new ObserverOnNextListener<DemandMsgB>() {
            @Override
            public void onNext(DemandMsgB body) {

                // Unlike the other listeners, this one has no try/catch, so a null body or an
                // exception from getQuick propagates out of onNext.
                v.updateSucceed(body.getQuick());
            }

            @Override
            public void onNetError() {
                v.net_fail(500);

            }
        };
        // Here type, page and size come before the NetErrorInterface in the argument list, unlike
        // the other HttpMethods calls in this presenter.
        HttpMethods.getDemandMsg(new LoadingObserver<>(mContext, subscriber),type,page,size, new NetErrorInterface() {
            @Override
            public void netError(String message, String tag) {
                v.fail(message);
            }
        }, mContext);

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
