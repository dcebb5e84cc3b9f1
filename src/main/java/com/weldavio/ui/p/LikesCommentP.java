/*
 * Fetches four paged message lists through HttpMethods.getLikesMsg, getCommentsMsg, getAtMsg and
 * getTransmitMsg, and passes each list to its own view method. Each getter sends page and pageSize
 * unchanged through a LoadingObserver, takes one list out of the returned bean and calls v.likes,
 * v.comments, v.at or v.transport. getAtMsg and getTransmitMsg both receive AtMsgBean and both
 * read getSign_me_data. The four getters are independent and can be called in any order once
 * onCreate has set v from mView.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.AtMsgBean;
import com.weldavio.bean.CommentMsgBean;
import com.weldavio.bean.LikeMsgBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.LikesCommentMeV;

public class LikesCommentP extends BasePresenter {
    private Context mContext;
    private LikesCommentMeV v;

    public LikesCommentP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        v = (LikesCommentMeV) mView;
    }

    //获取赞
    public void getLikesMsg(int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<LikeMsgBean>() {
            @Override
            public void onNext(LikeMsgBean likeMsgBean) {
                try {
                    // The list from getReceive_points goes to v.likes; a null bean throws inside
                    // the try and is only printed, and the view gets no callback.
                    v.likes(likeMsgBean.getReceive_points());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // getLikesMsg, getCommentsMsg and getAtMsg report a network failure as
                // net_fail(500); getTransmitMsg alone calls fail with text.
                v.net_fail(500);
            }
        };
        // page and pageSize are not checked here before they are sent.
        HttpMethods.getLikesMsg(new LoadingObserver<LikeMsgBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, page, pageSize,mContext);
    }

    //获取评论
    public void getCommentsMsg(int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<CommentMsgBean>() {
            @Override
            public void onNext(CommentMsgBean commentMsgBean) {
                try {
                    // Only getReceive_comment reaches v.comments; any other data in the bean is
                    // dropped.
                    v.comments(commentMsgBean.getReceive_comment());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getCommentsMsg(new LoadingObserver<CommentMsgBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, page, pageSize,mContext);
    }

    //获取@消息
    public void getAtMsg(int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<AtMsgBean>() {
            @Override
            public void onNext(AtMsgBean atMsgBean) {
                try {
                    // Reads getSign_me_data, the same accessor that getTransmitMsg uses, but hands
                    // the result to v.at.
                    v.at(atMsgBean.getSign_me_data());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getAtMsg(new LoadingObserver<AtMsgBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, page, pageSize,mContext);
    }

    //获取传递消息
    public void getTransmitMsg(int page, int pageSize) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<AtMsgBean>() {
            @Override
            public void onNext(AtMsgBean atMsgBean) {
                try {
                    // Same bean type and accessor as getAtMsg; only the endpoint and the view
                    // method transport differ.
                    v.transport(atMsgBean.getSign_me_data());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.getTransmitMsg(new LoadingObserver<AtMsgBean>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                // Only the first string of netError is shown.
                v.fail(s);
            }
        }, page, pageSize,mContext);
    }

    /**
     * Nothing is saved into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
