/*
 * Presenter for the community feed. Each public method builds a request, passes it to HttpMethods
 * wrapped in a LoadingObserver or MyObserver, and turns the reply into calls on the SocialV view.
 * The view is taken from mView in onCreate, so onCreate has to run before any reply arrives. The
 * like, follow, delete and collect replies are read as raw JSON in one shared way: resid 200 calls
 * the matching success method with the id the caller passed, 20009 and 20004 go to MutualUtil
 * helpers, and any other resid shows the reply's msg through fail.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.bean.SocialBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SocialV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialP extends BasePresenter {
    /**
     * Used to build every observer and passed to every HttpMethods call and MutualUtil helper.
     */
    private Context mContext;
    private SocialV v;
    private NoLogerDia noLogerDia;

    public SocialP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v stays null until this runs, and every callback below reads it, so a reply that arrives
        // earlier has no view to report to.
        v = (SocialV) mView;
    }

    /**
     * showLoading only chooses LoadingObserver over MyObserver. Both wrap the same listener, so a
     * reply is handled the same way either way.
     */
    public void getSocialList(int page, int page_size, String keys, int sort_id, boolean showLoading) {
        ObserverOnNextListener observer = new ObserverOnNextListener<SocialBean>() {
            @Override
            public void onNext(SocialBean bean) {
                try {
                    Log.e("帖子信息：：：：", "" + bean.getCommunity_m_data().size());
                    // succeed is called before the flag loop below runs, so the hot flags are set
                    // only after the view has been handed the list.
                    v.succeed(bean.getCommunity_m_data());
                    // Each post first gets is_hot false, then is_hot true and is_top false when
                    // its id equals any entry of hot_id_list. Posts not in that list keep their
                    // is_top. Example: posts 5 and 7 with hot_id_list [7] end with post 5 not hot
                    // and post 7 hot and not on top.
                    for (int i = 0; i < bean.getCommunity_m_data().size(); i++) {
                        bean.getCommunity_m_data().get(i).setIs_hot(false);
                        // A null hot_id_list skips the inner loop, so every post keeps is_hot
                        // false.
                        if (bean.getHot_id_list() != null) {
                            for (int j = 0; j < bean.getHot_id_list().size(); j++) {
                                if (bean.getCommunity_m_data().get(i).getId() == bean.getHot_id_list().get(j)) {
                                    bean.getCommunity_m_data().get(i).setIs_hot(true);
                                    bean.getCommunity_m_data().get(i).setIs_top(false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A null community_m_data makes the size call in the log line throw, so the
                    // view gets neither succeed nor fail and the exception is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Passes the fixed value 500 to net_fail, while netError below passes the message
                // text to fail instead.
                v.net_fail(500);
            }
        };
        if (showLoading) {
            HttpMethods.getSocialList(new LoadingObserver(mContext, observer), new NetErrorInterface() {
                @Override
                public void netError(String msg, String flag) {
                    v.fail(msg);
                }
            }, page, page_size, keys, sort_id, mContext);
        } else {
            HttpMethods.getSocialList(new MyObserver(mContext, observer), new NetErrorInterface() {
                @Override
                public void netError(String msg, String flag) {
                    v.fail(msg);
                }
            }, page, page_size, keys, sort_id, mContext);
        }
    }

    /**
     * 点赞接口
     */
    public void giveLike(int id, boolean isLike) {
        // The body carries only the id, and isLike never changes the request. It only decides
        // which view method runs on success.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            // A JSONException is printed and the request is still sent with whatever the object
            // holds by then.
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A body that is not JSON or has no resid throws into the catch below, and the
                    // view hears nothing.
                    String s = responseBody.string();
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("resid") == 200) {
                        // When isLike is true, success calls delLike. Otherwise it calls
                        // likeSucceed. Both get the id captured from the method's argument, not
                        // one read from the reply.
                        if (isLike) {
                            v.delLike(id);
                        } else {
                            v.likeSucceed(id);
                        }
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
                    }
                    // Logging comes after the branch, so a reply that throws while being read, for
                    // example with a missing msg, is never logged.
                    LogUtils.i("giveLike", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.giveLike(new MyObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * 用户主页
     */
    public void getCommunityHome(int page, int page_size, int user_id, String keys) {
        // The whole MineSocialBean goes to getCommunity. user_id and keys are passed to the request
        // unchanged.
        ObserverOnNextListener observer = new ObserverOnNextListener<MineSocialBean>() {
            @Override
            public void onNext(MineSocialBean bean) {
                try {
                    v.getCommunity(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty, unlike getSocialList, so net_fail is never called for this request.
            @Override
            public void onNetError() {

            }
        };
        HttpMethods.getCommunityHome(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, page, page_size, user_id, keys, mContext);
    }

    /**
     * 关注接口
     */
    public void clickCommentFollow(int id) {
        // No flag travels with the id, so success has only one outcome: followSucceed with the
        // caller's id.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("resid") == 200) {
                        v.followSucceed(id);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.clickCommentFollow(new MyObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * 删除帖子接口
     */
    public void delSocialPost(int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("resid") == 200) {
                        // The id handed to delSucceed is the method argument, not a value read
                        // from the reply.
                        v.delSucceed(id);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
                    }
                    // The log tag is clickCommentFollow here as well.
                    LogUtils.i("clickCommentFollow", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.delSocialPost(new MyObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    /**
     * 收藏接口返回
     */
    public void getCollection(int page, int page_size, String keys) {
        // Only community_m_data reaches the view, through the same succeed callback as the feed
        // list. keys is passed to the request unchanged.
        ObserverOnNextListener observer = new ObserverOnNextListener<MineSocialBean>() {
            @Override
            public void onNext(MineSocialBean bean) {
                try {
                    v.succeed(bean.getCommunity_m_data());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        // Always shows loading. Its reply reaches the same succeed method as the feed list, so the
        // view cannot tell the two apart by callback.
        HttpMethods.getCollection(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, page, page_size, keys, mContext);
    }


    /**
     * 收藏&取消收藏接口
     */
    public void socialCollect(int id) {
        // A single request with only the id, so success always calls collectionSucceed with the
        // id, whichever state the item was in.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("resid") == 200) {
                        v.collectionSucceed(id);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        // flag is ignored and msg goes to fail, the same as in the anonymous NetErrorInterface
        // classes above.
        HttpMethods.socialCollect(new LoadingObserver(mContext, observer), (msg, flag) -> {//此种写法为lambda表达式    jdk最低要求为1.8
            v.fail(msg);
        }, object, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
