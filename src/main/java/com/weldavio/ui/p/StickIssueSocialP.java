/*
 * Presenter that publishes posts and reads and posts mei_coin values for the StickLssueSocialV
 * view taken from mView in onCreate. A post with media takes two requests. uploadSocialIm or
 * uploadSocialVideo first uploads the files with the tag community, and on resid 200 the reply's
 * data.file_name is fed into issueSocial with file type picture or video. issueSocial builds the
 * post body and sends it to either shareGC or issueSocial on HttpMethods, depending on share_type.
 * The wallet query and getStickTop are separate requests whose mei_coin reaches the view through
 * getWalletMine and getMei.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.StickLssueSocialV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StickIssueSocialP extends BasePresenter {
    private StickLssueSocialV v;
    private Context mContext;

    private NoLogerDia noLogerDia;

    public StickIssueSocialP(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // v stays null until this runs, and each callback below reads it.
        v = (StickLssueSocialV) mView;
    }

    /**
     * 发帖接口
     */
    public void issueSocial(String main_body, String file_type, String file_name, String users, int sort_id,
                            String province, String city, String area, String address, int share_type, int share_id, int top_days) {
        // main_body, file_type, file_name, users and top_days are always put. The remaining keys
        // depend on the checks below.
        JSONObject object = new JSONObject();
        try {
            object.put("main_body", main_body);
            object.put("file_type", file_type);
            object.put("file_name", file_name);
            object.put("users", users);
            object.put("top_days", top_days);
            // -1 marks no sort, so the key is left out rather than sent as -1.
            if (sort_id != -1) {
                object.put("sort_id", sort_id);
            }
            // An empty province drops all four location keys together, even when city or address
            // hold text. province must not be null, because equals is called on it and the catch
            // covers only JSONException.
            if (!province.equals("")) {
                object.put("province", province);
                object.put("city", city);
                object.put("area", area);
                object.put("address", address);
            }
            // Only share_type 0, 1 or 2 adds share_type, as the string spot, sale or ym56,
            // together with share_id. Any other value, for example -1, sends neither key.
            if (share_type == 0 || share_type == 1 || share_type == 2) {
                if (share_type == 0) {
                    object.put("share_type", "spot");
                } else if (share_type == 1) {
                    object.put("share_type", "sale");
                } else if (share_type == 2) {
                    object.put("share_type", "ym56");
                }
                object.put("share_id", share_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One listener serves both endpoints chosen below, so either reply is read the same way.
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (object.getInt("resid") == 200) {
                        // The view gets a fixed success text, not the reply's msg.
                        v.issueSucceed("成功发布");
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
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
        // Repeats the check above, so shareGC receives exactly the bodies that carry share_type.
        // shareGC is given no NetErrorInterface, so on that path there is no netError handler
        // calling fail.
        if (share_type == 0 || share_type == 1 || share_type == 2) {
            HttpMethods.shareGC(new LoadingObserver(mContext, observer), object, mContext);
        } else {
            HttpMethods.issueSocial(new LoadingObserver(mContext, observer), new NetErrorInterface() {
                @Override
                public void netError(String msg, String flag) {
                    v.fail(msg);
                }
            }, object, mContext);
        }
    }

    /**
     * 上传多张图片
     */
    public void uploadSocialIm(ArrayList<LocalMedia> list, String main_body, String users, int sort_id,
                               String province, String city, String area, String address, int share_type, int share_id, int top_days) {
        // Every argument after list is captured and forwarded unchanged to issueSocial, so the
        // post request is sent only after the upload returns resid 200.
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (object.getInt("resid") == 200) {
                        // data.file_name from the upload reply becomes the post's file_name. A
                        // reply without data throws into the catch, and no post is made.
                        issueSocial(main_body, "picture", object.getJSONObject("data").getString("file_name"), users, sort_id,
                                province, city, area, address, share_type, share_id, top_days);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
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
        // The whole list goes in one upload request, tagged community.
        HttpMethods.uploadSocialIm(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, list, "community", mContext);
    }

    /**
     * 发布视频接口
     */
    public void uploadSocialVideo(File file, String main_body, String users, int sort_id,
                                  String province, String city, String area, String address, int share_type, int share_id, int top_days) {
        // Mirrors uploadSocialIm for a single file. The post that follows differs only in
        // file_type video.
        ObserverOnNextListener observer = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (object.getInt("resid") == 200) {
                        issueSocial(main_body, "video", object.getJSONObject("data").getString("file_name"), users, sort_id,
                                province, city, area, address, share_type, share_id, top_days);
                    } else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), mContext);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(object.getString("msg"));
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
        HttpMethods.uploadSocialVideo(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, file, "community", mContext);
    }


    /**
     * 煤币查询接口
     */
    public void getPoiIntegralAmount() {
        ObserverOnNextListener observer = new ObserverOnNextListener<MineWalletBean>() {
            @Override
            public void onNext(MineWalletBean bean) {
                try {
                    Log.e("煤币：", bean.toString());
                    v.getWalletMine(bean.getMei_coin());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getMineWallet(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                Log.e("bb", msg);
                v.fail(msg);
            }
        }, mContext);
    }

    /**
     * 帖子置顶发放煤币
     */
    public void getStickTop(int community_id, int top_days) {
        // community_id is sent under the key id, together with top_days. The reply's mei_coin goes to
        // getMei.
        JSONObject object = new JSONObject();
        try {
            object.put("id", community_id);
            object.put("top_days", top_days);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A successful reply is read as a wallet bean, not as raw JSON, so no resid check happens
        // here.
        ObserverOnNextListener observer = new ObserverOnNextListener<MineWalletBean>() {
            @Override
            public void onNext(MineWalletBean bean) {
                try {
                    v.getMei(bean.getMei_coin());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {

            }
        };
        HttpMethods.getStickTop(new LoadingObserver(mContext, observer), new NetErrorInterface() {
            @Override
            public void netError(String msg, String flag) {
                v.fail(msg);
            }
        }, object, mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
