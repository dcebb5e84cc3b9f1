/*
 * Posts a scanned code through HttpMethods.getScanToPc using a MyObserver and maps the JSON reply
 * onto a ScanV view. The resid field selects success at 200, a MutualUtil hand-off at 20009 (with
 * the reply's time) or 20004, and otherwise a failure with the server msg. Any exception while
 * reading or parsing reports the same text as a transport error; a transport error also shows a
 * toast.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.ScanV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ScanP  extends BasePresenter{
    private ScanV v;

    private Context mContext;

    public ScanP(Context context){
        mContext=context;

    }

    @Override
    public void onCreate() {
        // Requires the attached view to implement ScanV, else this cast fails when onCreate runs.
        v= (ScanV) mView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /*扫码登录*/
    public void getScanToPc(String scanResult) {
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // The body stream is consumed here and cannot be read again.
                    String json=body.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("resid") == 200) {
                        v.loginScan(obj.getString("msg"));
                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"),mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Unrecognised codes pass the server text straight to loginFail.
                        v.loginFail(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures reuse the connection-failure text, so the view cannot tell
                    // them from network errors.
                    v.loginFail("连接失败");
                }
            }

            @Override
            public void onNetError() {
                v.loginFail("连接失败");
                ToastUtil.showMessage(mContext,"连接失败");
            }
        };
        HttpMethods.getScanToPc(new MyObserver(mContext, observerOnNextListener),scanResult);
    }

}
