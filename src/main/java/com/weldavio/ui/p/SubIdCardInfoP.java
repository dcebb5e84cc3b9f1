/*
 * Presenter for an identity-card screen: uploadIdAuthIm sends an ID photo file, and
 * confirmBankCheck submits name, mobile, bank card, ID number and photo, with results reported
 * through the IdCardInfoV view. The view is cast from mView in onCreate, so onCreate must run
 * before either request or the callbacks would reach a null v. Each request wraps an
 * ObserverOnNextListener in a LoadingObserver, passes a NetErrorInterface to HttpMethods, and
 * reads the raw reply as JSON, branching on its resid field.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.IdCardInfoV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SubIdCardInfoP extends BasePresenter {
    /**
     * Set only in onCreate by casting mView; a view of another type makes that cast throw
     * ClassCastException.
     */
    private IdCardInfoV v;
    private NoLogerDia noLogerDia;
    /**
     * Builds each LoadingObserver and is passed on to HttpMethods and to MutualUtil.
     */
    private Context mContext;

    public SubIdCardInfoP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        this.v = (IdCardInfoV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 上传身份证照片
     *
     * @param file 上传图片
     */
    public void uploadIdAuthIm(File file) {
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // A parse failure, or a 200 reply without data.imgurl, falls into the catch
                    // below, which reports a failure to the view.
                    JSONObject jsonObject = new JSONObject(body.string());
                    // resid 200 hands data.imgurl to the view, 20009 passes the reply's time
                    // string and the context to MutualUtil.noLonger, 20004 calls
                    // MutualUtil.noLogin, and any other code shows the fixed upload-failure text.
                    if (jsonObject.getInt("resid") == 200) {
                        v.uploadingImSucceed(jsonObject.getJSONObject("data").getString("imgurl"));
                    } else if (jsonObject.getInt("resid") == 20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                    } else if (jsonObject.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail("上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    v.fail("上传失败");
                }
            }

            @Override
            public void onNetError() {
                // This listener callback and the NetErrorInterface below both end in v.fail; this
                // one uses a fixed text, while netError forwards the first string the network
                // layer supplies and ignores the second.
                v.fail("连接失败");
            }
        };
        HttpMethods.uploadIdAuthIm(new LoadingObserver<ResponseBody>(mContext, onNextListener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String s, String e) {
                        v.fail(s);
                    }
                }, file, mContext);

    }

    /**
     * 确认信息
     */
    public void confirmBankCheck(String name, String mobile, String bankCard, String IdCard, String id_photo) {
        // The request body renames two parameters: bankCard goes out as card_no and IdCard as
        // id_no, while name, mobile and id_photo keep their names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("card_no", bankCard);
            jsonObject.put("id_no", IdCard);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("id_photo", id_photo);
        } catch (Exception e) {

        }
        ObserverOnNextListener<ResponseBody> onNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // the body can only be read once
                    String string = body.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // A 200 reply gets no view callback. 20009 and 20004 lead to their actions;
                    // any other code shows the server's msg.
                    if (jsonObject.getInt("resid") != 200) {
                        if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(jsonObject.getString("msg"));
                        }
                    }
                    // The raw reply is logged after the resid handling, for every reply that
                    // parses and carries resid, whatever its code.
                    LogUtils.i("confirmBankCheck", string);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or lacks resid, time or msg where the branch reads
                    // it, ends here with a fixed confirmation-failure text.
                    v.fail("确认失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.confirmBankCheck(new LoadingObserver<ResponseBody>(mContext, onNextListener),
                new NetErrorInterface() {
                    @Override
                    public void netError(String s, String e) {
                        v.fail(s);
                    }
                }, jsonObject, mContext);
    }


}
