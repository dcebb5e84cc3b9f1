/*
 * Drives the change-phone flow. getCode asks for a verification code for a new number, putMobile
 * submits the stored current number with the password, new number and code, and outLogin ends the
 * session and clears locally stored bidding flags. Each method validates input with StringUtils
 * and ToastUtil before building a JSON body, then passes a LoadingObserver and a NetErrorInterface
 * to the matching HttpMethods call. Raw responses are routed by resid: 200 to a success method on
 * UpdatePhoneV, 20009 and 20004 to MutualUtil, and anything else to view.fail. onCreate must run
 * before any request, because every callback uses the view field it sets.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.R;
import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.UpdatePhoneV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoneP extends BasePresenter {
    private Context mContext;
    /**
     * Typed alias of mView, assigned in onCreate and null until then.
     */
    private UpdatePhoneV view;
    private NoLogerDia noLogerDia;

    public UpdatePhoneP(Context context){
        mContext=context;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view is not an UpdatePhoneV.
        view=(UpdatePhoneV)mView;
    }

    public void getCode(String phone){
        // The checks run in order, and the first failure shows one toast and sends nothing: an
        // empty number is reported before a malformed one.
        if(StringUtils.isEmpty(phone)){
            ToastUtil.showMessage(mContext,mContext.getResources().getString(R.string.please_input_new_phone));
        }else if(!StringUtils.isMobileNum(phone)){
            ToastUtil.showMessage(mContext,"您手机号格式不正确");
        }else {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("mobile",phone);
                jsonObject.put("page","reset_mobile");
            }catch (JSONException e){
                e.printStackTrace();
            }

            ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody){
                    try {
                        String body=responseBody.string();
                        JSONObject jsonObject=new JSONObject(body);
                        if(jsonObject.getInt("resid")==200){
                            view.getCode("获取成功");
                            // After view.getCode, the v_code from the data object is handed to
                            // view.yesCode only when that key is present. If data itself is
                            // missing, getJSONObject throws, yesCode is skipped, and the outer
                            // catch takes the exception.
                            if(jsonObject.getJSONObject("data").has("v_code")){
                                view.yesCode(jsonObject.getJSONObject("data").getString("v_code"));
                            }
                        }else if(jsonObject.getInt("resid")==20009){
                            MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                        }else if(jsonObject.getInt("resid")==20004){
                            MutualUtil.noLogin(mContext);
                        }else {
                            LogUtils.i("getCode",jsonObject.getString("msg"));
                            view.fail(jsonObject.getString("msg"));
                        }
                        // The body is logged after the branches, so a parse failure above skips
                        // this log.
                        LogUtils.i("outLogin",body);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {
                    view.fail("连接失败");
                }
            };

            NetErrorInterface netErrorInterface=new NetErrorInterface() {
                @Override
                public void netError(String msg, String errorCode) {
                    view.fail(msg);
                }
            };

            HttpMethods.getCode(new LoadingObserver<ResponseBody>(mContext,observerOnNextListener)
                    ,netErrorInterface,jsonObject,mContext);
        }
    }


    public void putMobile(String pwd,String mobile,String code){
        // Validation order is empty password, empty number, password format, number format, then
        // empty code. For example, an empty password together with an empty number shows only the
        // password message.
        if(StringUtils.isEmpty(pwd)){
            ToastUtil.showMessage(mContext,mContext.getResources().getString(R.string.please_input_password));
        }else if(StringUtils.isEmpty(mobile)){
            ToastUtil.showMessage(mContext,mContext.getResources().getString(R.string.please_input_new_phone));
        }else if(!StringUtils.isPwd(pwd)){
            ToastUtil.showMessage(mContext,mContext.getResources().getString(R.string.password_standard));
        }else if(!StringUtils.isMobileNum(mobile)){
            ToastUtil.showMessage(mContext,"您手机号格式不正确");
        }else if(StringUtils.isEmpty(code)){
            ToastUtil.showMessage(mContext,mContext.getResources().getString(R.string.please_input_code));
        }else {
            JSONObject jsonObject=new JSONObject();
            try {
                // The current number comes from the local store under "mobile" and is sent as ""
                // if none was saved. The typed number goes in as new_mobile.
                jsonObject.put("mobile", PStoreUtils.getString(mContext,"mobile",""));
                jsonObject.put("password",pwd);
                jsonObject.put("new_mobile",mobile);
                jsonObject.put("v_code",code);
            }catch (JSONException e){
                e.printStackTrace();
            }

            ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody){
                    try {
                        String body=responseBody.string();
                        JSONObject jsonObject=new JSONObject(body);
                        // Logs resid at error level for every response before branching. A missing
                        // resid throws here, so no branch runs.
                        Log.e("返回的状态码：：",jsonObject.getInt("resid")+"");
                        if(jsonObject.getInt("resid")==200){
                            // Success passes an empty string to view.yes. The stored "mobile"
                            // value is not changed by this method.
                            view.yes("");
                            LogUtils.i("outLogin",body);
                        }else if(jsonObject.getInt("resid")==20009){
                            MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                        }else if(jsonObject.getInt("resid")==20004){
                            MutualUtil.noLogin(mContext);
                        }else {
                            view.fail(jsonObject.getString("msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {
                    view.fail("连接失败");
                }
            };

            NetErrorInterface netErrorInterface=new NetErrorInterface() {
                @Override
                public void netError(String msg, String errorCode) {
                    view.fail(msg);
                }
            };

            HttpMethods.putMobile(new LoadingObserver<ResponseBody>(mContext,observerOnNextListener)
                    ,netErrorInterface,jsonObject,mContext);
        }
    }

    /**
     * Takes no input and sends no body. On 200 it resets every bidding flag named in the stored
     * list and then calls view.xiu. A code other than 200, 20009 or 20004 is only logged and never
     * reaches the view.
     */
    public void outLogin(){
        ObserverOnNextListener<ResponseBody> observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody){
                try {
                    String body=responseBody.string();
                    JSONObject jsonObject=new JSONObject(body);
                    if(jsonObject.getInt("resid")==200){
                        // The value under "bidding_" is read as a JSON array of preference keys.
                        // For example, ["b1","b2"] sets the booleans b1 and b2 to false, and an
                        // empty string skips the reset.
                        String biddingKeysJson=PStoreUtils.getString(mContext,"bidding_","");
                        LogUtils.i("PStoreUtils_json",biddingKeysJson);
                        try {
                            if(!biddingKeysJson.equals("")){
                                // Text that is not a JSON array throws JSONException, which the
                                // inner catch takes. Execution still continues to view.xiu.
                                JSONArray jsonArray = new JSONArray(biddingKeysJson);
                                ArrayList<String> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>(){}.getType());

                                for(int i=0;i<list.size();i++){
                                    PStoreUtils.putBoolean(mContext,list.get(i),false);
                                    LogUtils.i("PStoreUtils_json",list.get(i));
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // Runs whether or not the key reset above succeeded.
                        view.xiu("");
                    }else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    }
                    LogUtils.i("outLogin",body);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface=new NetErrorInterface() {
            @Override
            public void netError(String msg, String errorCode) {
                view.fail(msg);
            }
        };

        // The logout call carries no JSON body, only the observer, the error handler and the
        // context.
        HttpMethods.outLogin(new LoadingObserver<ResponseBody>(mContext,observerOnNextListener)
                ,netErrorInterface,mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
