/*
 * Sends a social post to the server, uploading an image list or a video file first when the post
 * carries media. uploadSocialIm and uploadSocialVideo each upload their media and, on resid 200,
 * pass the returned data.file_name to issueSocial with file_type "picture" or "video", so a media
 * post is two requests in sequence. issueSocial builds the JSON body and sends it to
 * HttpMethods.shareGC when shareType is 0, 1 or 2, and to HttpMethods.issueSocial otherwise. Every
 * callback reports through the v field, so onCreate must have set v from mView before any request
 * is made.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.LocalMedia;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IssueSocialV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueSocialP extends BasePresenter {
    private Context mContext;
    /**
     * v is assigned only in onCreate, so it is null until then, and every callback below
     * dereferences it.
     */
    private IssueSocialV v;
    private NoLogerDia noLogerDia;

    public IssueSocialP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // The cast throws ClassCastException if the attached view does not implement IssueSocialV.
        v = (IssueSocialV) mView;
    }

    /*发布社交动态*/
    public void issueSocial(final String s, final String file_type, final String file_name, final String users, final int sort_id, final String province, final String city, final String area, final String address, final int shareType, final int shareId) {
        // main_body, file_type, file_name and users are always written; the other keys are written
        // only when their guard passes, so the server sees them absent rather than empty.
        JSONObject object = new JSONObject();
        try {
            object.put("main_body", s);
            object.put("file_type", file_type);
            object.put("file_name", file_name);
            object.put("users", users);
            // -1 means no sort: with sort_id 3 the body gets "sort_id":3, and with -1 the key is
            // left out.
            if (sort_id != -1) {
                object.put("sort_id", sort_id);
            }
            // An empty province leaves out all four location keys together, even if city, area or
            // address hold text; a non-empty province writes all four as given.
            if (!province.equals("")) {
                object.put("province", province);
                object.put("city", city);
                object.put("area", area);
                object.put("address", address);
            }
            // share types 0, 1 and 2 share an existing item instead of a plain post
            if (shareType == 0 || shareType == 1 || shareType == 2) {
                // Maps the index to the share_type string (0 to spot, 1 to sale, 2 to ym56), and
                // share_id is added in every one of these cases.
                if (shareType == 0) {
                    object.put("share_type", "spot");
                } else if (shareType == 1) {
                    object.put("share_type", "sale");
                } else if (shareType == 2) {
                    object.put("share_type", "ym56");
                }
                object.put("share_id", shareId);
            }

        } catch (JSONException e) {
            // A JSONException is only printed, and the request below still goes out with whatever
            // keys were added before it.
            e.printStackTrace();
        }
        // One listener serves both endpoints below, so share posts and plain posts are answered
        // the same way.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is parsed once and resid picks the outcome: 200 reports success
                    // with the fixed message, 20009 passes the time field to MutualUtil.noLonger,
                    // 20004 calls MutualUtil.noLogin, and any other value shows the server's msg
                    // through v.fail.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        v.issueSucceed("成功发布");
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    // A read or parse failure, or a missing key, is only printed, so the view gets
                    // no callback in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // The same shareType test as above, so a body that holds share_type always goes to
        // shareGC; unlike the other path, that call takes no NetErrorInterface.
        if (shareType == 0 || shareType == 1 || shareType == 2) {
            HttpMethods.shareGC(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), object, mContext);
        } else {
            HttpMethods.issueSocial(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
                @Override
                public void netError(String s, String s1) {
                    // Only the first string of netError reaches the view; the second is ignored.
                    v.fail(s);
                }
            }, object, mContext);
        }
    }
    /*上传图片*/
    public void uploadSocialIm(final ArrayList<LocalMedia> list, final String main_body, final String users, final int sort_id, final String province, final String city, final String area, final String address, final int shareType, final int shareId) {
        // This listener chains into issueSocial on success, so the closure keeps main_body, users,
        // location and share arguments until the upload returns.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // data.file_name from the upload response becomes the post's file_name
                        // with type picture; a missing data object throws into the catch below,
                        // and nothing is posted.
                        issueSocial(main_body, "picture", jsonObject.getJSONObject("data").getString("file_name"), users, sort_id, province, city, area, address,shareType,shareId);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // The whole list goes up in one call under the fixed folder string "community".
        HttpMethods.uploadSocialIm(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, list, "community", mContext);
    }
    /*上传视频*/
    public void uploadSocialVideo(final File file, final String main_body, final String users, final int sort_id, final String province, final String city, final String area, final String address, final int shareType, final int shareId) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        // Same chaining as the image upload, but the post is sent with file_type
                        // "video".
                        issueSocial(main_body, "video", jsonObject.getJSONObject("data").getString("file_name"), users, sort_id, province, city, area, address,shareType,shareId);
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // A single file is sent, also under "community".
        HttpMethods.uploadSocialVideo(new LoadingObserver<ResponseBody>(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String s, String s1) {
                v.fail(s);
            }
        }, file, "community", mContext);
    }

    /**
     * This presenter writes nothing into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
