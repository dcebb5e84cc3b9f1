/*
 * Presenter for the home feed. It loads the notice, banner, coupon and sign-in bundle, the
 * banners, paged community posts, collections and the sort list, and sends like, follow, delete
 * and collect actions, passing each result to a HomeFrgV view. onCreate casts mView into v and
 * then starts getSortList at once, so every other call assumes onCreate has run. Each action posts
 * {"id": id} and reads resid from the raw body with the same branching: 200 updates the view for
 * that id, 20009 and 20004 go to MutualUtil, and any other value shows the server's msg. Feed
 * reads use typed beans instead of raw JSON.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.HomeNSBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.bean.NoticeBean;
import com.weldavio.bean.SortBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.HomeFrgV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 业务 P
 */
public class HomeFrgP extends BasePresenter {
    private String TAG = HomeFrgP.class.getSimpleName();
    private Context mContext;
    private HomeFrgV v;
    private NoLogerDia noLogerDia;
    private ArrayList<NoticeBean> noticeList = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    /**
     * The context goes to every observer and to every MutualUtil call.
     */
    public HomeFrgP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v must be assigned before getSortList runs, because that request's callbacks write to v.
        v = (HomeFrgV) mView;
        getSortList();
    }

//    获取首页公告
    public void getSocialNoticeList() {
        // One response feeds four view calls in this order: community data, banner_home as notice
        // data, the new-user coupon, and the sign-in flag.
        ObserverOnNextListener<HomeNSBean> observerOnNextListener = new ObserverOnNextListener<HomeNSBean>() {
            @Override
            public void onNext(HomeNSBean homeNSBean) {
                try {
                    v.succeed(homeNSBean.getCommunity_m_data());
                    v.getNoticeData(homeNSBean.getBanner_home());
                    v.getCoupen(homeNSBean.getNew_user_coupon());
                    v.getSign(homeNSBean.isSign_in());
                } catch (Exception e) {
                    Log.e("错误", e.toString());
                    v.fail(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        // Integer.parseInt runs on the code string, so a non-numeric code throws
        // NumberFormatException from inside this lambda instead of reaching the view.
        HttpMethods.getSocialNoticeList(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.net_fail(Integer.parseInt(code));
        }, mContext);
    }

    //    获取Banner
    public void getBanner() {
        ObserverOnNextListener<ArrayList<String>> observerOnNextListener = new ObserverOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> banners) {
                try {
                    // The banner strings go to the view unchanged.
                    v.getBanner(banners);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // 001 is an octal int literal equal to 1. The network-error path and the error
                // lambda both report that same value.
                v.net_fail(001);
            }
        };
        HttpMethods.getBanner(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.net_fail(001);
        }, mContext);
    }

    /**
     * 点赞
     */
    public void giveLike(int id, boolean isLike) {
        // The body holds only the post id. The like or unlike direction is not sent, because the
        // same HttpMethods.giveLike call serves both.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);

                    // isLike is the state before the tap. On 200, true calls v.delLike and false
                    // calls v.likeSucceed. For example, tapping an already-liked post with id 7
                    // ends in v.delLike(7).
                    if (jsonObject.getInt("resid") == 200) {
                        if (isLike) {
                            v.delLike(id);
                        } else {
                            v.likeSucceed(id);
                        }
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    // The raw response is logged only after the branch, and only if parsing got
                    // that far.
                    LogUtils.i("giveLike", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty, so a network error on a like leaves the view as it was and shows nothing.
            @Override
            public void onNetError() {

            }
        };
        HttpMethods.giveLike(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, jsonObject, mContext);
    }

    /**
     * 获取首页内容
     */
    public void getCommunityHome(int page, int pageSize, int user_id, String keys) {

        ObserverOnNextListener<MineSocialBean> observerOnNextListener = new ObserverOnNextListener<MineSocialBean>() {
            @Override
            public void onNext(MineSocialBean communityBean) {
                try {
                    // The whole MineSocialBean goes to v.getCommunity. getCollection, by contrast,
                    // passes only its community list to v.succeed.
                    v.getCommunity(communityBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };

        // The parameters go straight to the request, in the order page, pageSize, user_id,
        // keys.
        HttpMethods.getCommunityHome(new LoadingObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, page, pageSize, user_id, keys, mContext);
    }

    /**
     * 关注
     */
    public void clickCommentFollow(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    // On 200, v.followSucceed(id) runs. No earlier follow state is passed in,
                    // unlike giveLike's isLike, so the view decides what a success means.
                    if (jsonObject.getInt("resid") == 200) {
                        v.followSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };

        HttpMethods.clickCommentFollow(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, jsonObject, mContext);

    }

    /**
     * 删除帖子
     */
    public void delSocialPost(int id) {
        // Same body shape as the other actions: a single id field naming the post.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("resid") == 200) {
                        // Only on 200 is the view told to drop the post; every other resid leaves
                        // it in place.
                        v.delSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    // This tag reads clickCommentFollow here and in socialCollect too, so log
                    // entries from follow, delete and collect all share one tag.
                    LogUtils.i("clickCommentFollow", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };

        HttpMethods.delSocialPost(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, jsonObject,mContext);
    }

    /**
     * 获取收藏
     */
    public void getCollection(int page, int pageSize, String keys) {

        // page, pageSize and keys go to the request unchanged.
        ObserverOnNextListener<MineSocialBean> observerOnNextListener = new ObserverOnNextListener<MineSocialBean>() {
            @Override
            public void onNext(MineSocialBean bean) {
                try {
                    // Only the community list from the bean reaches the view; its other fields are
                    // ignored.
                    v.succeed(bean.getCommunity_m_data());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };

        HttpMethods.getCollection(new MyObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, page, pageSize, keys,mContext);

    }

    /**
     * 收藏
     */
    public void socialCollect(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("resid") == 200) {
                        // On 200, v.collectionSucceed(id) runs whatever the earlier collected
                        // state was; no toggle flag is sent or checked.
                        v.collectionSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Of the like, follow, delete and collect actions, only this one reports network
                // errors, with a fixed message through v.fail.
                v.fail("连接失败");
            }
        };

        // This call uses LoadingObserver, while like, follow and delete use MyObserver.
        HttpMethods.socialCollect(new LoadingObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, jsonObject,mContext);
    }

    /**
     * 获取首页排序列表
     */
    public void getSortList() {
        // Started from onCreate, so it is the first request each presenter makes. It passes
        // community_sort to v.getSortList and reports 500 on a network error.
        ObserverOnNextListener<SortBean> observerOnNextListener = new ObserverOnNextListener<SortBean>() {
            @Override
            public void onNext(SortBean bean) {
                try {
                    v.getSortList(bean.getCommunity_sort());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getSortList(new LoadingObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        }, mContext);
    }

    /**
     * Nothing is saved from this presenter.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
