/*
 * Sends a logout request and maps the reply's resid to a view callback. Both 200 and 20014 go to
 * getLogout with the code itself, so the view can tell them apart. 20009 and 20004 go to
 * MutualUtil handlers, and any other code goes to fail with the server message.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.LogoutV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LogoutP extends BasePresenter {
    private Context mContext;
    private NoLogerDia noLogerDia;
    private LogoutV v;

    public LogoutP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = (LogoutV) mView;
    }

    /**
     * The body is parsed once per reply. JSON or IO errors are caught and logged without any view
     * callback. A network failure calls net_fail(500), and a reported error passes its message to
     * fail.
     */
    public void getLogout() {
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    JSONObject object = new JSONObject(bean.string());
                    if (object.getInt("resid") == 200) {
                        v.getLogout(object.getInt("resid"));
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else if (object.getInt("resid") == 20014) {
                        // Passing the actual resid instead of a fixed value is what lets getLogout
                        // handle 20014 differently from 200.
                        v.getLogout(object.getInt("resid"));
                    } else {
                        v.fail(object.getString("msg"));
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
        LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                v.fail(message);
            }
        };
        HttpMethods.getLogout(loadingObserver, netErrorInterface, mContext);
    }
}
