/*
 * Presenter that drives a wallet-deposit screen through four server calls: fetching a coin wallet
 * balance, unbinding an account by id, and withdrawing an amount to WeChat or to Alipay. onCreate
 * casts the attached view to WalletDepositV and must run before any response arrives, because the
 * callbacks read that field. Each request hands HttpMethods a LoadingObserver wrapping a listener,
 * plus a NetErrorInterface that passes server error messages to v.fail. The three calls that
 * receive a raw ResponseBody parse it themselves and branch on its resid code: 200 is success,
 * 20009 and 20004 go to MutualUtil, and any other code goes to v.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.WalletDepositV;
import com.weldavio.utils.MutualUtil;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletDepositP extends BasePresenter{
    /**
     * Supplied once at construction and reused for every LoadingObserver, every HttpMethods call
     * and the MutualUtil redirects.
     */
    private Context context;
    private WalletDepositV v;
    public WalletDepositP(Context context) {
        this.context = context;
    }
    @Override
    public void onCreate() {
        v = (WalletDepositV) mView;
    }

    //获取煤币的钱包余额
    public void getPoiIntegralAmount(){
        // A null bean is ignored without telling the view, and exceptions thrown by the view while
        // showing the bean are caught and logged so they do not escape the observer.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<MineWalletBean>() {
            @Override
            public void onNext(MineWalletBean bean) {
                if(bean != null) {
                    try {
                        Log.e("煤币：", bean.toString());
                        v.getDeposit(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onNetError() {
                // Connection-level failures report the fixed code 500 to the view, while server
                // errors reach v.fail with their own message.
                v.net_fail(500);
            }
        };
        HttpMethods.getMineWallet(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        },context);
    }

    public void getWalletUntie(int id){
        // The whole request sits inside the try, so if building the body fails no call is made and
        // the view hears nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody s) {
                    try {
                        // The body is read once with string() and parsed by hand, so a missing
                        // resid or msg key throws and lands in the catch below.
                        JSONObject jsonObject = new JSONObject(s.string());
                        Log.e(jsonObject.getInt("resid")+"",jsonObject.getString("msg"));
                        // Only resid 200 counts as success, and the view receives that 200 rather
                        // than any data from the body.
                        if(jsonObject.getInt("resid")==200){
                            v.getSucceed(jsonObject.getInt("resid"));
                        }else if(jsonObject.getInt("resid")==20009){
                            //违规用户
                            MutualUtil.noLonger(jsonObject.getString("time"),context);
                        }else if(jsonObject.getInt("resid")==20004){
                            //未授权，重新登录
                            MutualUtil.noLogin(context);
                        }else {
                            v.fail(jsonObject.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Read or parse failures reach the view with the same text that onNetError
                        // uses.
                        v.fail("连接失败");
                    }
                }
                @Override
                public void onNetError() {
                    v.fail("连接失败");
                }
            };
            HttpMethods.getWalletUntie(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {
                    Log.e("错误",msg);
                    v.fail(msg);
                }
            },jsonObject,context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //煤币提现微信
    public void getWalletDepositWX(double amount){
        JSONObject jsonObject = new JSONObject();
        Log.e("传的值：：：",amount+"");
        try {
            // If put rejects the amount (Android's JSONObject throws for NaN or infinite doubles),
            // the error is only logged and the request below is still sent without an amount
            // field.
            jsonObject.put("amount",amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody s) {
                try {
                    JSONObject jsonObject = new JSONObject(s.string());
                    Log.e("微信提现：：：：",jsonObject.getInt("resid") + ",,," + jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        // A successful withdrawal sets the shared Api.ISPOINTS flag before the
                        // view is told, so code that reads the flag later sees the change.
                        Api.ISPOINTS = true;
                        v.getWXDeposit(jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), context);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(context);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Unlike getWalletUntie, a read or parse failure here shows a Toast on the
                    // context instead of calling v.fail.
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getWalletDepositWX(new LoadingObserver<>(context, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        },jsonObject,"android",context);
    }

    //煤币提现支付宝
    public void getWalletDepositZFB(double amount){
        Log.e("传的值1：：：",amount+"");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount",amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody s) {
                try {
                    JSONObject jsonObject = new JSONObject(s.string());
                    Log.e("支付宝提现：：：：",jsonObject.getInt("resid") + ",,," + jsonObject.getString("msg"));
                    // Same resid branching as the WeChat path, with the same ISPOINTS update; only
                    // the view method that receives the success message differs.
                    if(jsonObject.getInt("resid") == 200){
                        Api.ISPOINTS = true;
                        v.getZFBDeposit(jsonObject.getString("msg"));

                    }else if(jsonObject.getInt("resid") == 20009){
                        MutualUtil.noLonger(jsonObject.getString("time"), context);
                    }else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(context);
                    }else {
                        v.fail(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getWalletDepositZFB(new LoadingObserver<>(context,observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("bb",msg);
                v.fail(msg);
            }
        },jsonObject,"android",context);
    }

    /**
     * Nothing is saved here, so the fields above are the only state the presenter keeps.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
