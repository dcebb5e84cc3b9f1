/*
 * Presenter that loads paged follow and follower lists, for the current user and for another user,
 * and toggles a follow, handing each result to a MyFollowV view. Every method builds an
 * ObserverOnNextListener, wraps it in a MyObserver with the stored context and passes it to a
 * static HttpMethods call along with a NetErrorInterface. Results therefore arrive by three paths:
 * onNext with parsed data, onNetError, and netError with a server message. The view field is only
 * filled in onCreate, so onCreate must run before any request's callback fires.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.FollowListBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MyFollowV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowP extends BasePresenter {
    private Context mContext;
    private MyFollowV view;
    public MyFollowP(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement MyFollowV.
        view=(MyFollowV)mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 我的关注列表
     * @param page
     * @param pageSize
     */
    public void getFollowList(int page, int pageSize){
        // Results for the user's own lists go to succeed, while getOtherFollow and
        // getOtherFollower send theirs to otherFollowList.
        ObserverOnNextListener<FollowListBean> listener=new ObserverOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean followListBean) {
                // Any exception, such as one from a null bean, is only printed, so in that case
                // the view gets no callback at all.
                try {
                view.succeed(followListBean.getFollow_data());
                }catch (Exception e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // A transport failure reports code 500 to the view rather than a message.
                view.net_fail(500);
            }
        };
        // The arguments go in the order observer, error handler, page, pageSize, context; the
        // other-user calls instead put the context before the user id.
        HttpMethods.getFollowList(new MyObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },page,pageSize,mContext);
    }

    /**
     * 我的粉丝列表
     * @param page
     * @param pageSize
     */
    public void getFollowerList(int page,int pageSize){
        // Same flow as getFollowList but against the follower endpoint; results still arrive
        // through succeed, so the view cannot tell from the callback which list it received.
        ObserverOnNextListener<FollowListBean> listener=new ObserverOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean followListBean) {
                try {
                    view.succeed(followListBean.getFollow_data());
                }catch (Exception e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getFollowerList(new MyObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },page,pageSize,mContext);
    }

    /**
     * 点击关注|取消关注
     * @param id
     */
    public void clickCommentFollow(int id){
        JSONObject object=new JSONObject();
        try {
            // put with a non-null key and an int value does not throw; the catch only satisfies
            // the checked exception.
            object.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> listener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once into value because an OkHttp ResponseBody can be
                    // consumed only once, and the same text is logged below.
                    String value=responseBody.string();
                    JSONObject object1=new JSONObject(value);
                    // resid picks the branch: 200 reports the id back through followSucceed, 20009
                    // passes the server's time to MutualUtil.noLonger, 20004 goes to
                    // MutualUtil.noLogin, and any other code shows msg. A missing resid throws and
                    // ends in the catch with no view call.
                    if(object1.getInt("resid")==200){//成功
                        view.followSucceed(id);
                    }else if(object1.getInt("resid")==20009){//被禁
                        MutualUtil.noLonger(object1.getString("time"),mContext);
                    }else if(object1.getInt("resid")==20004){//token失效
                        MutualUtil.noLogin(mContext);
                    }else{
                        view.fail(object1.getString("msg"));
                    }
                    // Logged after every branch, but skipped when parsing throws.
                    LogUtils.i("clickCommentFollow",value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Unlike the list calls, a transport failure here shows a text message instead of
                // net_fail(500).
                view.fail("连接失败");
            }
        };
        HttpMethods.clickCommentFollow(new MyObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },object,mContext);
    }

    /**
     * 他人资料关注
     * @param user_id
     * @param page
     * @param pageSize
     */
    public void getOtherFollow(int user_id,int page,int pageSize){
        ObserverOnNextListener<FollowListBean> listener=new ObserverOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean followListBean) {
                // There is no try/catch here, so an exception from a null bean propagates out of
                // onNext, unlike in the own-list methods.
                view.otherFollowList(followListBean.getFollow_data());
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getOtherFollow(new MyObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },mContext,user_id,page,pageSize);
    }

    /**
     * 他人资料粉丝
     * @param user_id
     * @param page
     * @param pageSize
     */
    public void getOtherFollower(int user_id,int page,int pageSize){
        ObserverOnNextListener<FollowListBean> listener=new ObserverOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean followListBean) {
                view.otherFollowList(followListBean.getFollow_data());
            }

            @Override
            public void onNetError() {
                // This method reports a transport failure with a text message, while
                // getOtherFollow uses net_fail(500).
                view.fail("连接失败");
            }
        };
        HttpMethods.getOtherFollower(new MyObserver<>(mContext,listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },mContext,user_id,page,pageSize);
    }
}
