/*
 * Presenter for a community post screen that loads the post with a page of its comments and sends
 * comment, reply, like, repost, follow, delete, pin, collect, tip and pin-refresh requests. Each
 * public method builds a JSON body (or passes ids) and hands it to a HttpMethods call, wrapped in
 * MyObserver or LoadingObserver, together with a listener that routes the reply to the view `v`.
 * Most listeners parse a raw ResponseBody and branch on its "resid": 200 is success, 20009 and
 * 20004 go to MutualUtil, and anything else is reported as a failure. Every callback uses `v`,
 * which is assigned only in onCreate, so onCreate must run before any reply arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.GiveBean;
import com.weldavio.bean.SocialContentBean;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.SocialContentV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialContentP extends BasePresenter {
    /**
     * Given to every observer, every HttpMethods call and the MutualUtil helpers.
     */
    private Context mContext;
    /**
     * Stays null until onCreate casts the attached view, so a reply that arrives earlier would
     * fail on its first use.
     */
    private SocialContentV v;
    private NoLogerDia noLogerDia;

    public SocialContentP(Context mContext) {
        this.mContext = mContext;

    }


    @Override
    public void onCreate() {
        // Throws ClassCastException if the attached view does not implement SocialContentV.
        v = (SocialContentV) mView;


    }

    /*
     * 社区详情
     * **/
    public void getSocialDetail(int id, int page, int pagesize) {
        // Raw type, but the MyObserver below is typed to SocialContentBean. The four view calls
        // run in order, and an exception in any of them skips the rest and is only printed.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<SocialContentBean>() {
            @Override
            public void onNext(SocialContentBean socialDetailBean) {
                try {

                    v.comments(socialDetailBean.getComments());
                    v.communityData(socialDetailBean.getCommunity_data());
                    // Concatenating with "" turns the number into text, so 12 becomes "12".
                    v.totalCount("" + socialDetailBean.getTotal_count());
                    v.getMeiCoin(socialDetailBean.getMei_coin());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Always reports 500 to the view, whatever the underlying cause.
                v.net_fail(500);
            }
        };
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                // Shows the server's message. The resid argument is ignored here and in every
                // other error handler in this class.
                v.fail(errorMsg);
            }
        };
        // id, page and pagesize are forwarded unchanged.
        HttpMethods.getSocialDetail(new MyObserver<SocialContentBean>(mContext, observerOnNextListener), netErrorInterface, id, page, pagesize, mContext);
    }


    /*
     *  评论
     * **/
    public void commentAdd(int id, EditText editText) {
        // Kept so the listener can clear the input box after a successful send.
        final EditText input = editText;
        // Blank or whitespace-only text returns at once: no request is sent and the view gets no
        // callback.
        if ("".equals(editText.getText().toString().trim())) {
            return;
        }
        // The body holds the trimmed text under "main_body" and the post id under "id".
        JSONObject mainJson = new JSONObject();
        try {

            mainJson.put("main_body", editText.getText().toString().trim());
            mainJson.put("id", id);
        } catch (JSONException e) {
            // A failure here is only printed, and the request is still sent with whatever keys
            // were added.
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read once into str, which is both parsed and logged.
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {
                        // The input box is cleared only on success, so after a failure the user's
                        // text stays in it.
                        input.setText("");
                        v.issueCommentSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        // A missing "time" field throws, the exception is caught below, and
                        // nothing is shown.
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        // Shows a fixed message rather than the server's "msg".
                        v.fail("发送失败");
                    }
                    // Runs after the branches, so it is skipped when any branch throws.
                    LogUtils.i("commentAdd", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.commentAdd(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, mainJson, mContext);

    }

    /*
     *  回复
     * **/
    public void replyCommentAdd(int id, EditText editText, int comment_id, int comment_user_id) {
        final EditText input = editText;
        if ("".equals(editText.getText().toString().trim())) {
            return;
        }
        JSONObject mainJson = new JSONObject();
        try {

            // Same body as commentAdd, plus the target comment id and the target comment's author
            // id.
            mainJson.put("main_body", editText.getText().toString().trim());
            mainJson.put("id", id);
            mainJson.put("comment_id", comment_id);
            mainJson.put("comment_user_id", comment_user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Typed to SocialContentReplyBean, so there is no resid branching here. Any reply that
        // reaches onNext counts as success.
        ObserverOnNextListener<SocialContentReplyBean> observerOnNextListener = new ObserverOnNextListener<SocialContentReplyBean>() {
            @Override
            public void onNext(SocialContentReplyBean replyBean) {
                input.setText("");
                // Passes comment_id so the view can attach the new reply under the right comment.
                v.replyComment(comment_id, replyBean);

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);
            }
        };
        HttpMethods.replyCommentAdd(new MyObserver<SocialContentReplyBean>(mContext, observerOnNextListener), netErrorInterface, mainJson, mContext);

    }


    /*
     *  点赞
     * **/
    public void giveLike(int id, boolean isLike) {

        // The body carries only the post id, so the same request is sent whether isLike is true or
        // false.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();
                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {
                        // isLike only chooses the view callback. With isLike true the view is told
                        // to remove the like; with false it is told the like succeeded.
                        if (isLike) {
                            v.delLike(id);
                        } else {
                            v.likeSucceed(id);
                        }

                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        // Shows the server's "msg". A missing "msg" throws, and the exception is
                        // caught and printed.
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("giveLike", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.giveLike(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  评论点赞
     * **/
    public void clickCommentLike(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // No local like state is kept, so a successful reply always calls
                        // commentLike.
                        v.commentLike(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail("发送失败");
                    }
                    LogUtils.i("clickCommentLike", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.clickCommentLike(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  转发内容
     * **/
    public void repostContext(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // A repost sends the fixed text "转发" as its body.
            json.put("main_body", "转发");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // The view receives the post id it asked to repost.
                        v.repostSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.repostContext(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  关注内容
     * **/
    public void clickCommentFollow(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // Success reports back the same id that was sent.
                        v.followSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.clickCommentFollow(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  删除帖子
     * **/
    public void delSocialPost(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // The view is told which post was deleted.
                        v.delSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.delSocialPost(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  帖子置顶
     * **/
    public void setSocialTop(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // The view is told which post was pinned.
                        v.topSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };


        // LoadingObserver is used here in place of MyObserver. The lambda does the same as the
        // anonymous error handlers elsewhere.
        HttpMethods.setSocialTop(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), (errorMsg, resid) -> v.fail(errorMsg), json, mContext);

    }


    /*
     *  收藏帖子
     * **/
    public void socialCollect(int id) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();

                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {

                        // The view is told which post was collected.
                        v.collectSucceed(id);
                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };


        // Same wiring as setSocialTop: a LoadingObserver plus a lambda error handler.
        HttpMethods.socialCollect(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), (errorMsg, resid) -> v.fail(errorMsg), json, mContext);

    }


    /*
     *  删除评论
     * **/
    public void delComment(int cid) {

        JSONObject json = new JSONObject();
        try {
            // The comment id is sent under the key "id", not a separate comment key.
            json.put("id", cid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();
                    JSONObject json = new JSONObject(str);
                    if (json.getInt("resid") == 200) {
                        // The view receives the deleted comment's id.
                        v.delCommentSucceed(cid);

                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        // A failed delete goes to delFail rather than fail, so the view can handle
                        // it on its own.
                        v.delFail(json.getString("msg"));
                    }
                    LogUtils.i("giveLike", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.delComment(new MyObserver<ResponseBody>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  打赏
     * **/
    public void commentGive(int community_id, String amount) {

        JSONObject json = new JSONObject();
        try {
            // amount is sent as the string it was given, with no parsing or range check.
            json.put("amount", amount);
            json.put("community_id", community_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<GiveBean> observerOnNextListener = new ObserverOnNextListener<GiveBean>() {
            @Override
            public void onNext(GiveBean giveBean) {
                try {
                    // The view receives the whole GiveBean. Success or failure is not checked
                    // here.
                    v.getGive(giveBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so this path gives the user no feedback.
            @Override
            public void onNetError() {

            }
        };

        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String resid) {
                v.fail(errorMsg);

            }
        };
        HttpMethods.commentGive(new MyObserver<GiveBean>(mContext, observerOnNextListener), netErrorInterface, json, mContext);

    }


    /*
     *  刷新置顶
     * **/
    public void stickRefresh(int community_id) {

        JSONObject json = new JSONObject();
        try {
            // The post id is sent under the key "id".
            json.put("id", community_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody.string());
                    // Only "resid" must be present for this log line. A missing "msg" is logged
                    // as empty text. The log text joins the two values, e.g. 200 and
                    // "ok" give "200ok".
                    Log.e("返回码：：", json.getInt("resid") + json.optString("msg"));
                    if (json.getInt("resid") == 200) {

                        // "data" is read as text and parsed again into an object. If it is missing
                        // or is not a JSON object, the exception is caught and printed.
                        String dataText = json.getString("data");
                        JSONObject data = new JSONObject(dataText);
                        // Only "mei_coin" is used from the data, and it is passed to the view as
                        // an int.
                        v.topRefresh(data.getInt("mei_coin"));

                    } else if (json.getInt("resid") == 20009) {
                        MutualUtil.noLonger(json.getString("time"), mContext);
                    } else if (json.getInt("resid") == 20004) {

                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(json.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty, so this path gives the user no feedback.
            @Override
            public void onNetError() {

            }
        };


        HttpMethods.stickRefresh(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), (errorMsg, resid) -> v.fail(errorMsg), json, mContext);

    }


    /**
     * Saves nothing, so the view cast must be redone by onCreate after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
