/*
 * Presenter for creating and editing a listing: it loads coal details, the norms for a variety, an
 * existing listing and account contact data, and it posts new or changed listing JSON, reporting
 * each result to the AddGpInfoV view. onCreate must run first, because every callback uses v,
 * which is taken from mView there. Typed requests (CoalDetailsBean, CoalNormBean,
 * GpManageInfoBean) receive parsed beans, while add, update and getAllVarietyNorms parse a raw
 * ResponseBody and branch on its integer resid. A successful add or update also sets the shared
 * flag Api.ISPOINTS to true, which other code can read.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.CoalNormBean;
import com.weldavio.bean.GpManageInfoBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.AddGpInfoV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * fun:添加挂牌
 */
public class AddGpInfoP extends BasePresenter {
    private NoLogerDia noLogerDia;
    private AddGpInfoV v;
    /**
     * Lives as long as the presenter and is never cleared, so each getColasDetails result is
     * appended to what earlier calls stored.
     */
    private List<CoalDetailsBean> list = new ArrayList<>();
    private Context mContext;

    public AddGpInfoP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (AddGpInfoV) mView;
    }

    public void getColasDetails(int id) {
        ObserverOnNextListener<CoalDetailsBean> observer = new ObserverOnNextListener<CoalDetailsBean>() {
            @Override
            public void onNext(CoalDetailsBean coal) {
                try {
                    // The same list object goes to the view after every append, so the view also
                    // sees earlier results. For example, calls for two ids leave two beans, and
                    // the second succeed call receives both of them.
                    list.add(coal);
                    v.succeed(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A network failure passes the fixed code 500, not a message.
                v.net_fail(500);
            }
        };
        LoadingObserver<CoalDetailsBean> currentObserver = new LoadingObserver<CoalDetailsBean>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.getCoalDetails(currentObserver, errorMessage, id,mContext);
    }

    /**
     * 添加挂牌信息
     *
     * @param json
     */
    public void addGpInfo(JSONObject json) {
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    // This local shadows the posted json parameter and holds the parsed reply.
                    JSONObject json = new JSONObject(responseBody.string());
                    // The server's msg is shown as a toast before branching, so it appears for
                    // every resid, including success and the error branch that also passes it to
                    // fail.
                    ToastUtil.showMessage(mContext, json.getString("msg"));
                    if (json.getInt("resid") == 200) {
                        // Set before addSucceed, so the flag is already true when the view reacts.
                        Api.ISPOINTS = true;
                        v.addSucceed(json.getString("msg"));
                    } else if (json.getInt("resid") == 20009){
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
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
        LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        // The caller builds the whole request body; nothing is added to it or checked here.
        HttpMethods.addGpInfo(currentObserver, errorMessage, json, mContext);
    }

    /**
     * @param variety_id 品种id
     * @param type       规格类型
     */
    public void getVarietyNorm(int variety_id, int type) {
        ObserverOnNextListener<CoalNormBean> observer = new ObserverOnNextListener<CoalNormBean>() {
            @Override
            public void onNext(CoalNormBean coalNorm) {
                try {
                    // A null bean shows a toast and leaves the view untouched; a non-null one
                    // passes only its coal_norms list to succeed.
                    if (coalNorm != null) {
                        v.succeed(coalNorm.getCoal_norms());
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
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
        LoadingObserver<CoalNormBean> currentObserver = new LoadingObserver<CoalNormBean>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.getVarietyNorm(currentObserver, errorMessage, variety_id, type, mContext);
    }

    /**
     * 获取挂牌信息
     */
    public void getGpManageInfo(int id) {
        ObserverOnNextListener<GpManageInfoBean> observer = new ObserverOnNextListener<GpManageInfoBean>() {
            @Override
            public void onNext(GpManageInfoBean bean) {
                try {
                    if (bean != null) {
                        // The whole bean is passed to gpInfo; a null bean only shows a toast.
                        v.gpInfo(bean);
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // As with the other typed requests, a network failure reports the fixed code 500.
                v.net_fail(500);
            }
        };
        LoadingObserver<GpManageInfoBean> currentObserver = new LoadingObserver<GpManageInfoBean>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.getGpManageInfo(currentObserver, errorMessage, id,mContext);

    }

    /**
     * 修改挂牌信息
     *
     * @param json
     */
    public void updateGpInfo(JSONObject json) {
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody.string());
                    // As in addGpInfo, msg is toasted for every resid before the branch runs.
                    ToastUtil.showMessage(mContext, json.getString("msg"));
                    if (json.getInt("resid") == 200) {
                        // Sets the same flag as a successful add, but reports through
                        // updateSucceed instead of addSucceed.
                        Api.ISPOINTS = true;
                        v.updateSucceed(json.getString("msg"));
                    } else if (json.getInt("resid") == 20009){
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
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
        LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.updateGpInfo(currentObserver, errorMessage, json,mContext);
    }


    /**
     * The reply is read for data.mobile and data.name, which are passed to getPhone in that order;
     * no norm data is read from it.
     */
    public void getAllVarietyNorms() {
        ObserverOnNextListener<ResponseBody> observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody.string());
                    if (json.getInt("resid") == 200) {
                        v.getPhone(json.getJSONObject("data").getString("mobile"),
                                json.getJSONObject("data").getString("name"));
                    } else if (json.getInt("resid") == 20009){
                        MutualUtil.noLonger(json.getString("time"),mContext);
                    } else if (json.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Network failure reports the fixed code 500, as the other loaders here do.
                v.net_fail(500);
            }
        };
        LoadingObserver<ResponseBody> currentObserver = new LoadingObserver<ResponseBody>(mContext, observer);
        NetErrorInterface errorMessage = new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                v.fail(error);
            }
        };
        HttpMethods.getAllVarietyNorms(currentObserver, errorMessage,mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
