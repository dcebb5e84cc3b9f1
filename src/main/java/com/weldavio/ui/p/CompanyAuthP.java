/*
 * Presenter for a company-certification screen: it loads the current certification record, uploads
 * a licence image and submits the certification form, reporting each outcome to the CompanyAuthV
 * view. All three requests go through HttpMethods with a LoadingObserver around an
 * ObserverOnNextListener, plus a NetErrorInterface whose error text goes to v.fail.
 * uploadAuthImage hands the server's file name to the view through pathFile, and setCompanyAuth
 * sends whatever path string it is given under file_name. Every callback uses v, which is assigned
 * only in onCreate, so onCreate must have run before any request completes.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.CompanyAuthBean;
import com.weldavio.bean.UploadPictureBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.CompanyAuthV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAuthP extends BasePresenter {
    private CompanyAuthV v;
    /**
     * Reused across loads: getCompanyAuth clears it and adds the returned record, so after each
     * success it holds exactly one element, and the view receives this same list instance each
     * time.
     */
    private List<CompanyAuthBean> beans = new ArrayList<>();
    private Context mContext;
    private NoLogerDia noLogerDia;

    public CompanyAuthP(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        // mView comes from BasePresenter; the cast throws ClassCastException if the attached view
        // does not implement CompanyAuthV.
        v = (CompanyAuthV) mView;
    }

    public void getCompanyAuth() {
        ObserverOnNextListener<CompanyAuthBean> observerOnNextListener = new
                ObserverOnNextListener<CompanyAuthBean>() {
                    @Override
                    public void onNext(CompanyAuthBean data) {
                        try {
                            // Clearing before adding keeps a repeated load from leaving two
                            // records in the list. An exception thrown by the view here is printed
                            // and swallowed, so the view gets no fail call for it.
                            beans.clear();
                            beans.add(data);
                            v.succeed(beans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError() {
                        // Connection-level failures reach the view as a fixed message, while
                        // server errors reported through NetErrorInterface pass their own text.
                        v.fail("请检查网络");
                    }
                };
        MyObserver<CompanyAuthBean> myObserver = new LoadingObserver<>(mContext,
                observerOnNextListener);

        HttpMethods.getCompanyAuth(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, mContext);
    }


    public void setCompanyAuth(String companyName, String address, String filepath,
                               String companyRole) {
        // Fields are checked in the order name, address, licence, role. The first missing one
        // shows a toast and returns without sending a request. For example, a blank name with
        // everything else filled in only shows the name toast.
        if (StringUtils.isEmpty(companyName)) {
            ToastUtil.showMessage(mContext, "请先输入企业名称");
        } else if (address == null) {
            ToastUtil.showMessage(mContext, "请选择经营地址");
        } else if (StringUtils.isEmpty(filepath)) {
            ToastUtil.showMessage(mContext, "请选择营业执照");
        } else if (StringUtils.isEmpty(companyRole)) {
            ToastUtil.showMessage(mContext, "请选择认证身份");
        } else {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("name", companyName);
                jsonObject.put("address", address);
                jsonObject.put("file_name", filepath);
                // file_type is always the fixed value business-licence; the other four keys carry
                // the arguments unchanged.
                jsonObject.put("file_type", "business-licence");
                jsonObject.put("company_role", companyRole);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ObserverOnNextListener<ResponseBody> observerOnNextListener = new
                    ObserverOnNextListener<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody data) {
                            try {
                                // The body is read into a local once because an OkHttp
                                // ResponseBody can be consumed only once. The same string feeds
                                // both the parse and the log below.
                                String string = data.string();
                                JSONObject jsonObject = new JSONObject(string);
                                // resid decides the outcome: 200 sends msg to succeedMsg, 20009
                                // passes the time field to MutualUtil.noLonger, 20004 calls
                                // MutualUtil.noLogin, and anything else sends msg to fail. For
                                // example, {"resid":200,"msg":"ok"} yields succeedMsg("ok"). A
                                // missing resid or msg throws JSONException, which is caught
                                // below, so the view hears nothing and the log line is skipped.
                                if (jsonObject.getInt("resid") == 200) {
                                    v.succeedMsg(jsonObject.getString("msg"));
                                } else if (jsonObject.getInt("resid") == 20009) {
                                    MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                                } else if (jsonObject.getInt("resid") == 20004) {
                                    MutualUtil.noLogin(mContext);
                                } else {
                                    v.fail(jsonObject.getString("msg"));
                                }
                                LogUtils.i("setCompanyAuth", string);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNetError() {
                            v.fail("请检查网络");
                        }
                    };
            MyObserver<ResponseBody> myObserver = new LoadingObserver<>(mContext,
                    observerOnNextListener);

            HttpMethods.SubmitCompanyAuth(myObserver, new NetErrorInterface() {
                @Override
                public void netError(String error, String code) {
                    v.fail(error);
                }
            }, jsonObject, mContext);

        }


    }

    /**
     * Uploads the given file. On success only the server-side file name from UploadPictureBean is
     * passed to the view, not the local File.
     */
    public void uploadAuthImage(File filePath) {
        ObserverOnNextListener<UploadPictureBean> observerOnNextListener = new
                ObserverOnNextListener<UploadPictureBean>() {
                    @Override
                    public void onNext(UploadPictureBean data) {
                        try {
                            Log.e("上传成功","hhhh");
                            v.pathFile(data.getFile_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError() {
                        v.fail("请检查网络");
                    }
                };
        MyObserver<UploadPictureBean> myObserver = new LoadingObserver<>(mContext,
                observerOnNextListener);

        HttpMethods.uploadAuthImage(myObserver, new NetErrorInterface() {
            @Override
            public void netError(String error, String code) {
                v.fail(error);
            }
        }, filePath, mContext);
    }
}
