/*
 * Presenter for a content detail screen with comments. It loads a page of comments and can post a
 * reply, like or unlike a comment, or delete one, reporting each result to the ContentDetailV
 * view. getCommentList wraps its listener in a LoadingObserver, while the four write actions use a
 * plain MyObserver. The write actions that return a raw ResponseBody share one pattern: read the
 * body once, branch on its resid, log it, and swallow any exception. v is set only in onCreate, so
 * callbacks depend on onCreate having run first.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ContentDetailBean;
import com.weldavio.bean.SocialContentReplyBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.ContentDetailV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetailP extends BasePresenter {
    private ContentDetailV v;
    private Context mContext;
    private NoLogerDia noLogerDia;

    public ContentDetailP(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        v = (ContentDetailV) mView;

    }

    public void getCommentList(final int id, int size, int page) {
        ObserverOnNextListener<ContentDetailBean> onNextListener = new ObserverOnNextListener<ContentDetailBean>() {
            @Override
            public void onNext(ContentDetailBean data) {
                try {
                    // The view receives the total count, then the second-level comments, then the
                    // top-level comments. If any of these throws, the later calls are skipped and
                    // nothing else reports the failure.
                    v.comment_num(data.getTotal_count());
                    data.getTotal_count();
                    v.commentSecondDataBean(data.getComment_second_data());
                    v.commentDataBean(data.getComment_data());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                // A connection failure reaches the view as net_fail(500), while server errors go
                // to fail with their own text.
                v.net_fail(500);
            }
        };

        MyObserver<ContentDetailBean> myObserver = new LoadingObserver<>(mContext, onNextListener);
        HttpMethods.getCommentList(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, id, size, page, mContext);
    }

    public void replyCommentAdd(final int id, final EditText input, int commentId, int user_id) {
        // Text is trimmed first, so input made only of spaces counts as empty and returns before
        // any JSON is built or any request is sent.
        final String input_main_body = input.getText().toString().trim();
        if ("".equals(input_main_body)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // id, commentId and user_id are sent unchanged under id, comment_id and
            // comment_user_id.
            object.put("main_body", input_main_body);
            object.put("id", id);
            object.put("comment_id", commentId);
            object.put("comment_user_id", user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<SocialContentReplyBean> onNextListener = new ObserverOnNextListener<SocialContentReplyBean>() {
            @Override
            public void onNext(SocialContentReplyBean data) {
                // The view gets the trimmed text that was sent. The box is cleared only on
                // success, so a failed reply leaves the typed text in place.
                v.commentSucceed(input_main_body);
                input.setText("");
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        MyObserver<SocialContentReplyBean> myObserver = new MyObserver<>(mContext,
                onNextListener);
        HttpMethods.replyCommentAdd(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, object, mContext);
    }

    public void clickCommentLike(final int id) {
        // The body has the same shape as in delComment and giveLike: only the id.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                try {
                    // The body string is kept in a local because an OkHttp ResponseBody can be
                    // read only once, and the string is needed again for the log.
                    String string = data.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // On 200 the view is told the id that was liked, and 20009 and 20004 go to
                    // MutualUtil as in the other handlers. Any other resid shows a fixed message
                    // instead of the server's msg, unlike delComment and giveLike.
                    if (jsonObject.getInt("resid") == 200) {
                        v.commentLike(id);
                    } else if (jsonObject.getInt("resid") == 20009) {

                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail("发送失败");
                    }
                    LogUtils.i("clickCommentLike", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        MyObserver<ResponseBody> myObserver = new MyObserver<>(mContext,
                onNextListener);
        HttpMethods.clickCommentLike(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, object, mContext);
    }

    public void delComment(final int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                try {
                    String string = data.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // A 200 reply passes the same id back through commentDel. Other codes follow
                    // the shared resid branches, with the server's msg sent to fail.
                    if (jsonObject.getInt("resid") == 200) {
                        v.commentDel(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("giveLike", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        MyObserver<ResponseBody> myObserver = new MyObserver<>(mContext,
                onNextListener);
        HttpMethods.delComment(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, object, mContext);
    }

    public void giveLike(final int id, final boolean flag) {
        // The body is {"id": id} whatever flag is, so like and unlike send identical requests.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                try {
                    String string = data.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("resid") == 200) {
                        // flag chooses the callback for the same request: true reports delLike(id)
                        // and false reports likeSucceed(id). For example, giveLike(7, true)
                        // answered with resid 200 calls delLike(7).
                        if (flag) {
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
                    LogUtils.i("giveLike", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };

        MyObserver<ResponseBody> myObserver = new MyObserver<>(mContext,
                onNextListener);
        // The screen's like button likes its comment, so this uses the comment-like endpoint as
        // clickCommentLike does; they differ in the view callback.
        HttpMethods.clickCommentLike(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, object, mContext);
    }
}
