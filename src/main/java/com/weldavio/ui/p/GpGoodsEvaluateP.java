/*
 * Sends a review for an order, either straight away or after uploading pictures or a video first.
 * The upload methods send the media with the fixed "evaluation" argument, read the stored file
 * name from the server reply, and then call one of the two evaluate methods: the group endpoint
 * when type is "group_p", the goods endpoint otherwise. Both evaluate methods send the same seven
 * JSON fields. On success they set the static Api.ISPOINTS flag and pass the evaluation id to the
 * view. Every callback goes through the view field, which onCreate sets from mView, so onCreate
 * has to run before any request.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.WaybillEvaluateBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GpGoodsEvaluateP extends BasePresenter {
    /**
     * Passed to every LoadingObserver, every HttpMethods call and the MutualUtil helpers.
     */
    private Context mContext;
    /**
     * Null until onCreate copies mView into it; typed as BaseView, so only fail and net_fail are
     * called on it here.
     */
    private BaseView view;
    private List<CoalDetailsBean> list = new ArrayList<>();
    private NoLogerDia noLogerDia;

    public GpGoodsEvaluateP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 团购订单评价接口
     * @param order_id
     * @param content
     * @param score
     * @param file_type
     * @param filename
     * @param first_filename
     * @param anonymous
     */
    public void getGoodsEvaluate(int order_id, String content, int score,
                                 String file_type, String filename, String first_filename,
                                 int anonymous) {
        // Values go out under the server's key names, so filename is sent as file_name and
        // first_filename as first_file_name; org.json drops a key whose value is null, so a null
        // content or filename is simply absent from the body.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", order_id);
            obj.put("content", content);
            obj.put("score", score);
            obj.put("file_type", file_type);
            obj.put("file_name", filename);
            obj.put("first_file_name", first_filename);
            obj.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WaybillEvaluateBean> listener = new ObserverOnNextListener<WaybillEvaluateBean>() {
            @Override
            public void onNext(WaybillEvaluateBean bean) {
                try {
                    // The static flag is set before the view call, so it is already true when
                    // net_fail runs and stays true after this presenter is gone.
                    Api.ISPOINTS = true;
                    // The success path reports through net_fail with the evaluation id from the
                    // reply; a null bean throws here and is only printed, so the view hears
                    // nothing.
                    view.net_fail(bean.getEvaluation_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so for this request only the NetErrorInterface below passes errors to
            // the view.
            @Override
            public void onNetError() {

            }
        };
        // The listener is wrapped in a LoadingObserver built on mContext; the NetErrorInterface is
        // a separate channel that forwards the message text and ignores code.
        HttpMethods.getGoodsEva(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * 团购评价
     */
    public void getGpEvaluate(int order_id, String content, int score,
                              String file_type, String filename, String first_filename,
                              int anonymous) {
        // Same body and callbacks as getGoodsEvaluate; only the HttpMethods call differs, getGpEva
        // instead of getGoodsEva.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", order_id);
            obj.put("content", content);
            obj.put("score", score);
            obj.put("file_type", file_type);
            obj.put("file_name", filename);
            obj.put("first_file_name", first_filename);
            obj.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener<WaybillEvaluateBean> listener = new ObserverOnNextListener<WaybillEvaluateBean>() {
            @Override
            public void onNext(WaybillEvaluateBean bean) {
                try {
                    Api.ISPOINTS = true;
                    view.net_fail(bean.getEvaluation_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.getGpEva(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, obj, mContext);
    }

    /**
     * 图片上传
     *
     * @param mediaList
     */
    public void uploadSocialIm(ArrayList<LocalMedia> mediaList,
                               int order_id, String content, int score, int anonymous, String type) {
        // The parameters after mediaList are held by this listener and used only after the upload
        // succeeds, when they are forwarded unchanged to the chosen evaluate method.
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The raw reply is parsed here: resid picks the branch, and which other fields
                    // are read depends on that branch.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // Any type other than exactly "group_p", including a different letter
                        // case, goes to getGoodsEvaluate; a null type throws, is caught below, and
                        // no evaluation is sent.
                        if (type.equals("group_p")) {
                            // Pictures send an empty first_file_name because only data.file_name
                            // is read; the upload and the review are two requests, each with its
                            // own LoadingObserver.
                            getGpEvaluate(order_id, content, score, "picture", jsonObject.getJSONObject("data").getString("file_name"),
                                    "", anonymous);
                        } else {
                            getGoodsEvaluate(order_id, content, score, "picture", jsonObject.getJSONObject("data").getString("file_name"),
                                    "", anonymous);
                        }
                    } else if (jsonObject.getInt("resid") == 20009) {
                        // resid 20009 hands the reply's time value to MutualUtil.noLonger, and
                        // 20004 calls MutualUtil.noLogin; neither path reaches the view.
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Any other resid shows the server's msg.
                        view.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A missing field in any branch, such as data.file_name on 200, ends here with
                    // only a printed trace, so the view is not told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Unlike the evaluate requests, a failure reported through onNetError is shown as
                // a fixed connection-failed text.
                view.fail("连接失败");
            }
        };
        // mediaList goes to HttpMethods as given, with the same fixed "evaluation" argument as the
        // video upload.
        HttpMethods.uploadSocialIm(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, mediaList, "evaluation", mContext);
    }

    /**
     * 视频上传
     *
     * @param files
     */
    public void uploadSocialVideo(File files,
                                  int order_id, String content, int score, int anonymous, String type) {
        // Follows the same branch order as uploadSocialIm; the differences are a single File and
        // file_type "video".
        ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        if(type.equals("group_p")){
                            // Videos also forward data.first_file_name as first_filename; if the
                            // reply lacks it, getString throws and no evaluation is sent.
                            getGpEvaluate(order_id, content, score, "video", jsonObject.getJSONObject("data").getString("file_name"),
                                    jsonObject.getJSONObject("data").getString("first_file_name"), anonymous);
                        } else {
                            getGoodsEvaluate(order_id, content, score, "video", jsonObject.getJSONObject("data").getString("file_name"),
                                    jsonObject.getJSONObject("data").getString("first_file_name"), anonymous);
                        }
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        view.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };
        HttpMethods.uploadSocialVideo(new LoadingObserver<>(mContext, listener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String message, String code) {
                        view.fail(message);
                    }
                }, files, "evaluation", mContext);
    }
}
