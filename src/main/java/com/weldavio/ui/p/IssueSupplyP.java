/*
 * Drives the supply form: it fetches purchase type options, loads an existing supply for editing,
 * and submits new or changed supply JSON. upImage is the entry point when an evidence image is
 * attached. It uploads the file, stores the returned file name under cover_charge_evidence, then
 * calls submitSupply when type is 2 and updateSupplyInfo otherwise. A successful submit or update
 * shows a toast, posts to the supply_refresh EventBus tag and finishes the hosting activity, so
 * mContext must be an Activity. The callbacks use v, which onCreate sets from mView.
 */
package com.weldavio.ui.p;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.SupplyDetailBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IssSupplyV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class IssueSupplyP extends BasePresenter {
    private Context mContext;
    private IssSupplyV v;
    private NoLogerDia noLogerDia;

    public IssueSupplyP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (IssSupplyV) mView;
    }

    /*获取采购类型*/
    public void getPurchaseType(int mine_id, int variety_id) {
        // mine_id and variety_id are passed through unchanged; a null list shows an empty-data
        // toast instead of calling the view, while an empty list still goes to succeed.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                try {
                    if (list != null) {
                        v.succeed(list);
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // getPurchaseType, submitSupply and getSupplyInfo report a network failure as
                // net_fail(500); updateSupplyInfo and upImage call fail with text instead.
                v.net_fail(500);
            }
        };
        HttpMethods.getPurchaseType(new LoadingObserver<List<String>>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, mine_id, variety_id, mContext);
    }

    /*提交发布煤炭供应的数据*/
    public void submitSupply(JSONObject params) {
        // The whole params object is logged before it is sent.
        Log.e("煤炭管理我要提交的数据：：：", params.toString());
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // On 200 the order is toast, then the supply_refresh post, then finishing
                    // (Activity) mContext; if the context is not an Activity, the cast throws into
                    // the catch below after the toast and the event have already happened.
                    if (jsonObject.getInt("resid") == 200) {
                        ToastUtil.showMessage(mContext, "提交成功");
                        EventBus.getDefault().post("","supply_refresh");
                        ActManager.getInstance().finish((Activity) mContext);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // For other resid values the server's msg is shown as a toast, and v is
                        // not called.
                        ToastUtil.showMessage(mContext, jsonObject.getString("msg"));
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
        HttpMethods.submitSupply(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                // netError logs and forwards only its first string.
                Log.e("错误信息：：：", s);
                v.fail(s);
            }
        }, params, mContext);

    }

    /*获取货源详情*/
    public void getSupplyInfo(String supplyid) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<SupplyDetailBean>() {
            @Override
            public void onNext(SupplyDetailBean supplyDetailBean) {
                try {
                    Log.e("货源详情的接口：：",supplyDetailBean.toString());
                    // The bean goes to v.getInfo unchanged; a null bean already throws at the log
                    // call above and is only printed, so the view gets nothing.
                    v.getInfo(supplyDetailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getSupplyInfo(new LoadingObserver<SupplyDetailBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, supplyid, mContext);
    }

    /*更新货源App列表接口*/
    public void updateSupplyInfo(JSONObject object) {
        // The update body is logged before it is sent.
        Log.e("我的手数据：：；",object.toString());
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        ToastUtil.showMessage(mContext, "提交成功");
                        // Subscribers to the "supply_refresh" tag are notified before this screen
                        // closes, as after a new submission.
                        EventBus.getDefault().post("","supply_refresh");
                        ActManager.getInstance().finish((Activity)mContext);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        ToastUtil.showMessage(mContext, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Unlike submitSupply, a network failure here reaches fail with text rather than
                // net_fail.
                v.fail("连接失败");
            }
        };
        HttpMethods.updateSupplyInfo(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, object, mContext);
    }

    /*上传图片*/
    public void upImage(final File file, final JSONObject params, final int type) {
        // file is the image to upload, params is the supply body that the upload result completes
        // before it is sent, and type picks the endpoint that receives it.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody rb) {
                try {
                    Log.e("上传成功::::", file + "");
                    JSONObject responseObject = new JSONObject(rb.string());
                    // Here resid is compared as text, so both numeric 200 and the string "200"
                    // count as success; the later branches read it with getInt.
                    if (String.valueOf(responseObject.get("resid")).equals("200")) {
                        // If data or file_name is missing, the inner catch leaves filename null,
                        // and putting null into an org.json object removes cover_charge_evidence
                        // instead of failing, so the supply is still sent without it.
                        String filename = null;
                        try {
                            filename = ((JSONObject) responseObject.get("data")).getString("file_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        params.put("cover_charge_evidence", filename);
                        // type 2 submits a new supply, anything else updates an existing one
                        if (type == 2) {
                            submitSupply(params);
                        } else {
                            updateSupplyInfo(params);
                        }

                    } else if (responseObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(responseObject.getString("time"), mContext);
                    } else if (responseObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // msg is read with get and String.valueOf, so a non-string msg is still
                        // shown.
                        ToastUtil.showMessage(mContext, String.valueOf(responseObject.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("请检查网络");
            }
        };
        // Only the file is uploaded here; params stays in the closure until the callback completes
        // and sends it.
        HttpMethods.upImage(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, file, mContext);
    }


    /**
     * Nothing is saved into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
