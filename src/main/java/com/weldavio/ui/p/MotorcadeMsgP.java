/*
 * Sends a message to a vehicle group and loads the group list for the MotorcadeMsgV view cast in
 * onCreate. sendMotorcadeMsg checks the callback phone number before it sends anything, then
 * branches on the JSON resid: 200 calls succeed(null), 20009 and 20004 go to MutualUtil, and other
 * codes show the server's msg. onCreate does not call getMotorcade, so the caller starts the list
 * load itself, after onCreate has set the view.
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
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MotorcadeMsgV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MotorcadeMsgP extends BasePresenter{

    private MotorcadeMsgV view;
    private Context context;

    public MotorcadeMsgP(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        view = (MotorcadeMsgV) mView;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void sendMotorcadeMsg(String group_id, String msg_title, int push_type, String back_call, String msg_text,String push_time){
        // An invalid back_call stops here with a toast and no request, so the view receives
        // neither succeed nor fail.
        if (!StringUtils.isMobileNum(back_call)) {
            ToastUtil.showMessage(context, "您所填写的电话号码不正确");
            return;
        }
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    // the body can only be read once, so keep it for the log below
                    String result = bean.string();
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("resid") == 200) {
                        // The same succeed method also receives the group list from getMotorcade,
                        // where the argument is bean.getCar_group() instead of null.
                        view.succeed(null);
                    }else  if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"),context);//不能登录
                    }else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(context);
                    }else {
                        view.fail(jsonObject.getString("msg"));
                    }
                    // Logging comes after the branch, so it is skipped whenever parsing or a view
                    // call throws.
                    LogUtils.e("sendMotorcadeMsg",result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.sendMotorcadeMsg(new LoadingObserver<>(context, listener),group_id,msg_title,push_type,back_call,msg_text,push_time);
    }




    /**
     * Always sends an empty keyword through a LoadingObserver. Exceptions while logging or
     * delivering the list are only printed.
     */
    public void getMotorcade() {
        ObserverOnNextListener<MotorcadeBean> listener = new ObserverOnNextListener<MotorcadeBean>() {
            @Override
            public void onNext(MotorcadeBean bean) {
                try {
                    LogUtils.e("getMotorcade", GsonUtils.toJson(bean));
                    view.succeed(bean.getCar_group());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                // A network failure here shows the fixed connection-failed text through fail, not
                // net_fail as in the other list loaders.
                view.fail("连接失败");
            }
        };
        HttpMethods.getMotorcade(new LoadingObserver<>(context, listener), new NetErrorInterface() {
            @Override
            public void netError(String error, String resid) {
                view.fail(error);
            }
        }, context, "");
    }
}
