/*
 * Presenter for the mine screen. Once attached, it fetches the user's profile if
 * CommKey.checkLogin passes, caches selected profile fields through PStoreUtils, and hands the
 * profile to MineFrgV as a one-element list. getUserInfo is public, so the same fetch-and-cache
 * step can be rerun with another type string.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.UserInfoBean;
import com.weldavio.net.GsonUtils;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MineFrgV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;

import java.util.ArrayList;

public class MineFrgP extends BasePresenter {
    private MineFrgV mineView;
    /**
     * Reused across responses: each success clears it and adds the single new profile, so the view
     * receives this same instance every time.
     */
    private ArrayList<UserInfoBean> list = new ArrayList<>();
    private Context mContext;

    public MineFrgP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast comes before the fetch, because the fetch's callbacks call mineView.
        mineView = (MineFrgV) mView;

        if (CommKey.checkLogin(mContext)) {
            getUserInfo("info");
        }
    }

    public void getUserInfo(String type) {
        ObserverOnNextListener ob = new ObserverOnNextListener<UserInfoBean>() {

            @Override
            public void onNext(final UserInfoBean userInfoBean) {
                try {

                    LogUtils.i("JsonLog", GsonUtils.toJson(userInfoBean));

                    Log.e("用户数据:::", userInfoBean.toString());

                    // Readers must use these exact key strings, including the space inside review_
                    // status. A getter that throws stops the sequence partway, leaving earlier
                    // keys written and the view not notified.
                    PStoreUtils.putString(mContext, "my_face_url", userInfoBean.getAvatar());
                    PStoreUtils.putInt(mContext, "review_ status", userInfoBean.getReview_status());
                    PStoreUtils.putInt(mContext, "quick_state", userInfoBean.getQuick_state());
                    PStoreUtils.putString(mContext, "mobile", userInfoBean.getMobile());
                    PStoreUtils.putString(mContext, "company_name", userInfoBean.getCompany_name());
                    PStoreUtils.putInt(mContext, "user_follow_count", userInfoBean.getUser_follow_count());
                    PStoreUtils.putInt(mContext, "user_release_count", userInfoBean.getUser_release_count());
                    PStoreUtils.putInt(mContext, "user_fans_count", userInfoBean.getUser_fans_count());
                    PStoreUtils.putString(mContext, "user_identity", userInfoBean.getUser_identity());
                    PStoreUtils.putString(mContext, "name", userInfoBean.getNickname());
                    PStoreUtils.putInt(mContext, "ziying", userInfoBean.getCompany_type());

                    list.clear();
                    list.add(userInfoBean);

                    mineView.succeed(list);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so a failure routed here changes nothing on screen; only the
            // NetErrorInterface path calls mineView.fail.
            @Override
            public void onNetError() {

            }
        };

        // Uses MyObserver rather than the LoadingObserver the order presenters use, with type
        // passed through as the request's last argument.
        HttpMethods.getUserInfo(new MyObserver<>(mContext, ob), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        mineView.fail(msg);
                    }
                },
                mContext, type);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
