/*
 * Presenter for a system-message screen: getSysMsg fetches one page of notifications, hands them
 * to the view, and then at once calls setYetReadMsg to mark system notices as read on the server.
 * The view is kept as a plain BaseView taken from mView in onCreate, which must run before any
 * request. The fetched notifications are held in list, which each successful fetch replaces rather
 * than appends to. The fetch goes through LoadingObserver while the read-marking call uses
 * MyObserver, and all NetErrorInterface errors end in v.fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.NotificationsBean;
import com.weldavio.bean.SysMsgBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SysMsgActP extends BasePresenter {
    private BaseView v;
    private NoLogerDia noLogerDia;
    private Context mContext;


    public SysMsgActP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        this.v = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Starts as an empty list and is overwritten by each reply's notifications, so it holds only
     * the latest page and earlier pages are not kept.
     */
    private List<NotificationsBean> list = new ArrayList<>();

    /**
     * 获取系统消息
     *
     * @param page     页码
     * @param per_page 每页数量
     */
    public void getSysMsg(int page, int per_page) {
        ObserverOnNextListener<SysMsgBean> onNextListener = new ObserverOnNextListener<SysMsgBean>() {
            @Override
            public void onNext(SysMsgBean bean) {
                try {
                    list = bean.getNotifications();
                    // setYetReadMsg runs only after succeed returns without throwing; a null bean
                    // or an exception in the view skips the read-marking.
                    v.succeed(list);
                    setYetReadMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getSysMsg(new LoadingObserver<SysMsgBean>(mContext, onNextListener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String s, String e) {
                        v.fail(s);
                    }
                }, page, per_page, mContext);
    }




    /**
     * 设置未阅读消息已读
     *
     * noti_ids 系统消息：systems
     */
    public void setYetReadMsg() {
        // The body sends is_read as 1 and the literal systems as noti_ids rather than a list of
        // ids, so the request does not depend on which page was fetched.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_read", 1);
            jsonObject.put("noti_ids", "systems");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // the body can only be read once
                    String string = body.string();
                    LogUtils.i("setYetReadMsg" + string);
                    JSONObject jsonObject = new JSONObject(string);
                    // resid 200 is silent. Codes 20009 and 20004 go to MutualUtil, and any other
                    // code shows the server msg through v.fail.
                    if (jsonObject.getInt("resid") != 200) {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so the screen keeps the list it already
                    // received.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.setYetReadMsg(new MyObserver<ResponseBody>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String e) {
                v.fail(s);
            }
        }, jsonObject, mContext);

    }

}
