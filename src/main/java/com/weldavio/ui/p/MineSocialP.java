/*
 * Presenter for a community-post screen that fetches a page of posts and sends per-post actions
 * through HttpMethods. The actions are like, repost, follow, delete, collect, top and refresh, and
 * each reports its outcome to a MineSocialV. Most action methods share one pattern: build a JSON
 * body holding the post id, send it, read the raw reply and branch on its integer "resid". A resid
 * of 200 calls the matching success callback on the view, 20009 and 20004 go to
 * MutualUtil.noLonger and noLogin, and any other value shows the reply's msg. view is set only in
 * onCreate, from mView, so onCreate must run before any reply arrives. getMolb is the entry point
 * for messaging login: on a 200 reply it runs JGLogin, which logs in to JMessageClient, registers
 * and retries when login fails, and uploads a stored push token.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.MineSocialV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineSocialP extends BasePresenter {
    /**
     * Null until onCreate casts mView; every callback below dereferences it.
     */
    private MineSocialV view;
    private Context mContext;
    private NoLogerDia noLogerDia;

    public MineSocialP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        view = (MineSocialV) mView;
    }



    /**
     * The arguments go straight to HttpMethods together with the context. The reply arrives
     * already typed as MineSocialBean, so this method does no resid branching of its own. A
     * transport failure reports 500 through net_fail, while an error message from HttpMethods goes
     * to view.fail.
     */
    public void getCommunityHome(int page,int pageSize,int userId,String keys) {
        ObserverOnNextListener<MineSocialBean> listener = new ObserverOnNextListener<MineSocialBean>() {
            @Override
            public void onNext(MineSocialBean mineSocialBean) {
                try {
                    view.getCommunity(mineSocialBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getCommunityHome(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        view.fail(msg);
                    }
                }, page,pageSize,userId,keys,mContext);
    }

    /**
     * The same endpoint serves both directions, and the request carries only the id. isLike gives
     * the state before the tap: true means the post was already liked, so a 200 reply calls
     * delLike(id); false calls likeSucceed(id). For example, id 12 with isLike false and reply
     * {"resid":200} ends in likeSucceed(12).
     */
    public void giveLike(int id, boolean isLike) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject1 = new JSONObject(string);
                    // resid is read again for each comparison instead of once. A missing resid key
                    // throws and lands in the catch below, so the view receives nothing.
                    if (jsonObject1.getInt("resid") == 200) {
                        if (isLike) {
                            view.delLike(id);
                        } else {
                            view.likeSucceed(id);
                        }
                    } else if (jsonObject1.getInt("resid") == 20009) {
                        // A 20009 reply must also carry a "time" string, which is handed to
                        // MutualUtil.noLonger; 20004 needs no extra field.
                        MutualUtil.noLonger(jsonObject1.getString("time"), mContext);
                    } else if (jsonObject1.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject1.getString("msg"));
                    }
                    LogUtils.i("giveLike", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // There are two failure paths. The listener's onNetError shows a fixed message,
                // while the NetErrorInterface below passes on the message supplied by HttpMethods.
                view.fail("连接失败");
            }
        };

        HttpMethods.giveLike(new MyObserver<>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        }, jsonObject, mContext);
    }

    /**
     * The request always sends an empty main_body string along with the id. A 200 reply calls
     * repostSucceed(id); the other resid values follow the shared branching.
     */
    public void repostContext(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("main_body", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject1 = new JSONObject(string);
                    if (jsonObject1.getInt("resid") == 200) {
                        view.repostSucceed(id);
                    } else if (jsonObject1.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject1.getString("time"), mContext);
                    } else if (jsonObject1.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject1.getString("msg"));
                    }
                    // Logs under the clickCommentFollow tag, the same tag used by the follow,
                    // delete, collect and top handlers.
                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.repostContext(new MyObserver<>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        }, jsonObject, mContext);
    }

    /**
     * A 200 reply calls followSucceed(id). The jsonObject parsed inside onNext shadows the request
     * body, which has already been sent by then.
     */
    public void clickCommentFollow(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("resid") == 200) {
                        view.followSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.clickCommentFollow(new MyObserver<>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        }, jsonObject, mContext);
    }

    /**
     * A 200 reply calls delSucceed(id) with the id captured from the call, so the view knows which
     * post to drop.
     */
    public void delSocialPost(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("resid") == 200) {
                        view.delSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.delSocialPost(new MyObserver<>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        }, jsonObject, mContext);
    }

    /**
     * A 200 reply calls collectSucceed(id). This method uses LoadingObserver instead of
     * MyObserver, and a lambda for the error interface. The lambda still routes the HttpMethods
     * message to view.fail.
     */
    public void socialCollect(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("resid") == 200) {
                        view.collectSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }
                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.socialCollect(new LoadingObserver<>(mContext, onNextListener), (msg, code) -> view.fail(msg), jsonObject, mContext);
    }

    /**
     * A 200 reply calls topSucceed(id). Failures take the same two routes as socialCollect.
     */
    public void setSocialTop(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("resid") == 200) {
                        view.topSucceed(id);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }

                    LogUtils.i("clickCommentFollow", string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.setSocialTop(new LoadingObserver<>(mContext, onNextListener), (msg, code) -> view.fail(msg), jsonObject, mContext);
    }


    /**
     * On 200, "data" is read as a string and parsed again as a JSON object, and its integer
     * mei_coin goes to topRefresh. For example, data {"mei_coin":40} ends in topRefresh(40). The
     * id is not passed back to the view.
     */
    public void stickRefresh(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // An int plus a String concatenates, so a reply with resid 200 and msg "ok"
                    // logs "200ok".
                    Log.e("返回码：：",jsonObject.getInt("resid")+jsonObject.getString("msg"));
                    if (jsonObject.getInt("resid") == 200) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        view.topRefresh(jsonObject1.getInt("mei_coin"));
                    } else if (jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if (jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty, so only the NetErrorInterface lambda below reports failures for this request.
            @Override
            public void onNetError() {

            }
        };
        HttpMethods.stickRefresh(new LoadingObserver<>(mContext, onNextListener), (msg, code) -> view.fail(msg), jsonObject, mContext);
    }

    /**
     * No request body is sent. Only a 200 reply goes on to JGLogin. The other outcomes show toasts
     * through mContext instead of calling the view, so the view hears about this flow only through
     * yesJG.
     */
    public void getMolb() {
        ObserverOnNextListener<ResponseBody> responseBodyObserverOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    Log.e("获取到的值：：：", jsonObject.getInt("resid") + "");
                    if (jsonObject.getInt("resid") == 200) {
                        JGLogin();
                    } else if (jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if (jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
            }
        };

        HttpMethods.getMoblie(new LoadingObserver<>(mContext, responseBodyObserverOnNextListener), (msg, code) -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show(), mContext);
    }

    /**
     * The username and the password are both "0000" followed by the stored user_id, so user_id 57
     * gives "000057". Result code 0 from login calls MyApplication.initPush and then
     * view.yesJG(200). Any other code registers with the same credentials. A successful
     * registration calls JGLogin again, and a failed one stops with a toast of the returned text.
     */
    private void JGLogin() {
        JMessageClient.login("0000"+ PStoreUtils.getInt(mContext,"user_id"), "0000"+PStoreUtils.getInt(mContext,"user_id"), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i==0){
                    MyApplication.initPush();
                    view.yesJG(200);
                }else{
                    JMessageClient.register("0000"+PStoreUtils.getInt(mContext,"user_id"), "0000"+PStoreUtils.getInt(mContext,"user_id"), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i==0){//注册成功
                                // Re-entering JGLogin also runs the token upload below a second
                                // time, because that block executes on every call.
                                JGLogin();
                            }else{
                                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

//获取极光的regid并上传token
        String regitId=PStoreUtils.getString(mContext,"jpush_token","");
        // This block runs right after login is issued, not after its callback, so the upload does
        // not wait for the login result. It is skipped when no jpush_token is stored.
        if (!StringUtils.isEmpty(regitId)){
            JSONObject jsonObject=null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("device_token",regitId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    // The reply is only logged; neither success nor failure of the upload changes
                    // the UI.
                    try {
                        String string = responseBody.string();
                        LogUtils.e("initUmToken",string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {
                }
            };
            // Errors from the upload are ignored, as is onNetError above.
            HttpMethods.initUmToken(new MyObserver<>(mContext, onNextListener), new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {

                }
            }, jsonObject, mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
