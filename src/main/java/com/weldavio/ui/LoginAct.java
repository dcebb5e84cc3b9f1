/*
 * Runs a one-tap phone-number login and falls back to other login screens when it cannot complete.
 * init reports privacy-policy consent to MobSDK and, if the current carrier network does not
 * support one-tap verification, replaces itself with NoteLoginAct. Once consent is accepted,
 * preVerify pre-fetches the number, registers custom views and UI settings, and then calls verify,
 * which opens the SDK authorization page. The token from that page goes to the server through
 * tokenToPhone, whose response is written into PStoreUtils preferences before JGLogin signs in to
 * the JMessage account and uploads the push device token. The two boolean fields are shared
 * between init, the consent callback and the pre-fetch callbacks.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.UiLocationHelper;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.OauthBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.ui.login.FingerLoginAct;
import com.weldavio.ui.login.NoteLoginAct;
import com.weldavio.utils.CustomizeUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends BaseAct {
    /**
     * Set just before SecVerify.verify is called and read in the page-opened callback, which logs
     * how many milliseconds the authorization page took to appear.
     */
    private long starttime;
    private SharePrefrenceHelper sharePrefrenceHelper;

    /**
     * Written in init after consent is submitted, and again after pre-fetch. The consent callback
     * reads it, so pre-fetching starts only if it is already true when that callback runs.
     */
    private boolean isVerifySupport = false;//一键登录是否支持
    /**
     * False while a pre-fetch request is in flight; both preVerify callbacks set it back to true.
     */
    private boolean isPreVerifyDone = true;//预取号是否完成


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_login;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onCreate() {

            }
        };
    }

    @Override
    public void $Click(View v) {

    }


    /**
     * Every BaseView callback is empty, because results on this screen arrive through SDK and
     * HttpMethods callbacks instead.
     */
    @Override
    protected BaseView getView() {
        return new BaseView() {
            @Override
            public void succeed(List result) {

            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void net_fail(int code) {

            }
        };
    }

    /**
     * Consent is submitted before support is checked. The success callback of
     * submitPolicyGrantResult only starts pre-fetching when isVerifySupport is already true.
     */
    @Override
    protected void init(Bundle savedInstanceState) {


        //提交隐私协议授权结果
        submitPolicyGrantResult(true);
        //检查当前运营商网络是否支持，不支持则转到短信登录
        isVerifySupport = SecVerify.isVerifySupport();
        // Without one-tap support, SMS login opens with isNote set to true. finish removes this
        // screen so Back does not return to it.
        if (!isVerifySupport){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNote",true);
            mStartActivity(NoteLoginAct.class,bundle);
            finish();
        }
    }

    /**
     * Runtime permission checks exist only from API 23, hence the version guard. The method
     * collects every permission declared in the manifest that is not yet granted and requests them
     * all in one call with request code 1. Any exception is caught and printed, including the one
     * thrown when the package declares no permissions and requestedPermissions is null.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
                List<String> lackedPermission = new ArrayList<String>();
                for (String s : packageInfo.requestedPermissions) {
                    if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                        lackedPermission.add(s);
                    }
                }
                // A request is made only when at least one permission is missing; an empty list
                // leaves things unchanged.
                if (lackedPermission.size() > 0) {
                    // 权限没有全部通过，则申请权限
                    String[] requestPermissions = new String[lackedPermission.size()];
                    lackedPermission.toArray(requestPermissions);
                    if (requestPermissions != null) {
                        requestPermissions(requestPermissions, 1);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Reports the consent decision to MobSDK. On success it starts preVerify if one-tap login is
     * supported. On failure it only logs, so no pre-fetch happens and the screen stays as it is.
     */
    private void submitPolicyGrantResult(boolean isGrant) {
        MobSDK.submitPolicyGrantResult(isGrant, new OperationCallback<Void>() {
            public void onComplete(Void data) {
                Log.e(TAG, "隐私协议授权结果提交：成功");
                if (isVerifySupport) {
                    Log.e("我走这里了：：","预加载");
                    preVerify();// 在用户同意隐私协议授权结果后调用预取号接口
                }

            }

            public void onFailure(Throwable t) {
                Log.e("失败","所我哦",t);
                Log.d(TAG, "隐私协议授权结果提交：失败");
            }
        });
    }


    /**
     * One listener class serves several groups of custom views, chosen by customUI. Group 0 is the
     * layout from CustomizeUtils.buildCustomView and group 2 is the title-bar text; groups 1 and 4
     * are also handled. The class is static, so it has no activity reference and uses
     * MobSDK.getContext() for toasts and activity starts.
     */
    private static class CustomViewClickCallback implements CustomViewClickListener {
        private int customUI;

        public CustomViewClickCallback(int customUI) {
            this.customUI = customUI;
        }

        @Override
        public void onClick(View view) {
            // For the custom layout, the tapped view's id picks the login route. An id matching
            // none of the three buttons falls through to the dialog dismissal at the end.
            if (customUI == 0) {
                int id = view.getId();
                if (id == R.id.customized_btn_id_1) {//微信登录
                    //判断是否安装了微信客户端
                    if (!MyApplication.api.isWXAppInstalled()) {
                        Toast.makeText(MobSDK.getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends an authorization request through the shared MyApplication.api
                        // instance, asking for the user-info scope. Nothing in this method waits
                        // for a result.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        MyApplication.api.sendReq(req);
                    }

                } else if (id == R.id.customized_btn_id_3) {//其他登录方式
                    Intent intent = new Intent(MobSDK.getContext(), AccountLoginAct.class);
                    // The new-task flag is needed because the context used here is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MobSDK.getContext().startActivity(intent);
                } else if (id == R.id.customized_btn_id_4) {//指纹登录
                    // Fingerprint login opens only when fingerprint_state is stored as true.
                    // tokenToPhone clears that flag when a different user logs in.
                    if (PStoreUtils.getBoolean(MobSDK.getContext(), "fingerprint_state", false)) {
                        Intent intent = new Intent(MobSDK.getContext(), FingerLoginAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MobSDK.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(MobSDK.getContext(), "你还未开启指纹登录，请登录后前往“我的>设置>指纹登录”开启", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (customUI == 1) {//关闭按钮
                // Closes the authorization page and any LoginAct instance that ActManager still
                // tracks.
                SecVerify.finishOAuthPage();
                ActManager.getInstance().finish(LoginAct.class);
            } else if (customUI == 4) {
                int id = view.getId();
                // For this view id the method returns early, so the progress dialog is not
                // dismissed on that path.
                if (id == R.id.customized_view_id) {
                    return;
                }
            } else if (customUI == 2) {//切换账号
                Intent intent = new Intent(MobSDK.getContext(), NoteLoginAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MobSDK.getContext().startActivity(intent);
            }
            // Every other path ends here and dismisses the progress dialog shown by preVerify.
            CommonProgressDialog.dismissProgressDialog();
        }
    }

    /**
     * 预取号
     */
    private void preVerify() {
        // The progress dialog stays up until a pre-fetch callback, a verify callback or onDestroy
        // dismisses it. The timeout passed below is 10000 ms, which is 10 seconds.
        CommonProgressDialog.showProgressDialog(getAct());
        //重置预取号是否完成标记
        isPreVerifyDone = false;
        //设置超时时间，单位毫秒
        SecVerify.setTimeOut(10000);
        //设置是否开启调试模式
        SecVerify.setDebugMode(true);
        // 预取号
        SecVerify.preVerify(new PreVerifyCallback() {
            // The order of these steps matters. Custom views and UI settings are registered only
            // after pre-fetch succeeds, as addCustomView requires, and before verify opens the
            // page.
            public void onComplete(Void data) {
                Log.e("预登录成功", "hhhhh");//预登录
                isPreVerifyDone = true;
                if (!isPreVerifyDone) {
                    Toast.makeText(LoginAct.this, "请等待预登录完成", Toast.LENGTH_SHORT).show();
                    return;
                }
                addCustomView();
                customizeUi();
                //设置自动关闭一键登录页面的行为开关
                SecVerify.autoFinishOAuthPage(false);
                // 执行一键登录(授权登录)
                isVerifySupport = SecVerify.isVerifySupport();
                if (isVerifySupport) {
                    verify();
                } else {
                    Toast.makeText(LoginAct.this, "当前环境不支持", Toast.LENGTH_SHORT).show();
                }

            }

            // The message text is built from the code, the message and, when present and
            // non-empty, the cause's message, and it is only logged. The user is then sent to SMS
            // login exactly as init does when one-tap login is unsupported.
            public void onFailure(VerifyException e) {
                isPreVerifyDone = true;
                Throwable cause = e.getCause();
                String info = null;
                if (cause != null) {
                    info = cause.getMessage();
                }
                Log.e("预登录失败", "preVerify failed", e);
                Log.e(TAG, "preVerify failed", e);
                String text = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(info)) {
                    text += ("\n详细信息: " + info);
                }
                Log.e(TAG, text);
                CommonProgressDialog.dismissProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNote",true);
                mStartActivity(NoteLoginAct.class,bundle);
                finish();
            }
        });
    }

    /**
     * 添加各种自定义控件，需要在预取号完成之后执行集成
     */
    private void addCustomView() {
        // 添加自定义布局
        CustomUIRegister.addCustomizedUi(CustomizeUtils.buildCustomView(MobSDK.getContext()), new CustomViewClickCallback(0));

        // 添加标题栏自定义控件
        List<View> customViewList = new ArrayList<View>();
        // A gray 15 sp title-bar label, vertically centered and pushed 275 dp from the left after
        // conversion to pixels. It is registered with callback group 2, so a tap opens
        // NoteLoginAct.
        TextView switchPhoneTv = new TextView(MobSDK.getContext());
        switchPhoneTv.setText("切换手机号");
        switchPhoneTv.setId(R.id.customized_view_id_div);
        switchPhoneTv.setTextColor(Color.GRAY);
        switchPhoneTv.setTextSize(15);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = ResHelper.dipToPx(this, 275);
        switchPhoneTv.setLayoutParams(layoutParams);
        customViewList.add(switchPhoneTv);
        CustomUIRegister.addTitleBarCustomizedUi(customViewList, new CustomViewClickCallback(2));
    }

    /**
     * 添加自定义配置信息
     */
    private void customizeUi() {
        // Applies the settings object built by CustomizeUtils. preVerify calls this before verify
        // so the page opens already styled.
        SecVerify.setUiSettings(CustomizeUtils.customizeUi());
    }

    /**
     * 一键登录(授权登录)
     */
    private void verify() {
        //设置授权页面各事件的回调
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            // Page event handlers are registered before SecVerify.verify is called, so they are in
            // place when the page opens.
            @Override
            public void initCallback(OAuthPageEventResultCallback cb) {

                //页面拉起回调
                cb.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        // Once the authorization page covers the screen, LoginAct is finished
                        // through ActManager. The elapsed time is measured from starttime.
                        ActManager.getInstance().finish(LoginAct.class);
                        Log.e("授权页面打开回调", (System.currentTimeMillis() - starttime) + "ms is the time pageOpen take ");
                        Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                        Log.e(TAG, (System.currentTimeMillis() - starttime) + "ms is the time pageOpen take ");
                    }
                });

                //登录按钮点击回调
                cb.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    // This handler and the agreement, custom-agreement and checkbox handlers below
                    // only log timestamps; none of them change any state.
                    @Override
                    public void handle() {
                        Log.e("点击登录按钮回调", System.currentTimeMillis() + " loginBtnClicked");
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });

                //隐私协议页关闭回调
                cb.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.e("隐私协议页面关闭回调", System.currentTimeMillis() + " agreementPageClosed");
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }

                });

                //点击运营商隐私协议按钮回调
                cb.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e("点击运营商隐私协议回调", System.currentTimeMillis() + " agreementPageOpened");
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });

                //点击自定义隐私协议1按钮回调
                cb.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.e("点击自定义隐私协议一回调", System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });

                //点击自定义隐私协议2按钮回调
                cb.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                        Log.e("点击自定义隐私协议二回调", System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }

                });

                //复选框状态回调
                cb.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean checked) {
                        Log.e("复选框状态修改回调", System.currentTimeMillis() + " current status is " + checked);
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + checked);
                    }
                });

                //授权登录页被关闭的回调
                cb.pageCloseCallback(new OAuthPageEventCallback.PageClosedCallback() {
                    // After the page closes, the SDK's recorded view positions are logged one
                    // integer per line for each key. A null map ends the handler early, and null
                    // or empty lists are skipped.
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                        Log.e("授权页面关闭回调", System.currentTimeMillis() + " pageClosed");
                        //在授权页面关闭以后，可以获取的所有控件的坐标和宽高
                        HashMap<String, List<Integer>> dataMap = UiLocationHelper.getInstance().getViewLocations();
                        if (dataMap == null) {
                            return;
                        }
                        for (String key : dataMap.keySet()) {
                            List<Integer> xywh = dataMap.get(key);
                            if (xywh != null && xywh.size() > 0) {
                                for (int m : xywh) {
                                    Log.i(TAG, m + " xywh");
                                }
                            }
                        }
                    }
                });

            }
        });
        //记录授权页拉起的开始时间
        starttime = System.currentTimeMillis();
        // The page callback only logs, except that any code other than 6119140 also dismisses the
        // progress dialog. For that one code the dialog stays up.
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int code, String msg) {
                Log.e(TAG, code + " " + msg);
                Log.e(TAG, code + " " + msg);
                Log.e("错误信息为：：", code + " " + msg);
                if (code != 6119140) {
                    CommonProgressDialog.dismissProgressDialog();
                    Log.e("错误信息为：：", code + " " + msg);
                }

            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                // A successful token result is handed to tokenToPhone, which keeps the
                // authorization page open until the server replies.
                Log.e("获取授权码成功111111，", "opToken received");
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                Log.e("失败了", "onFailure: ", e);
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
                Toast.makeText(MobSDK.getContext(), "一键登录失败，请使用短信登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(MobSDK.getContext(), NoteLoginAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isNote", true);
                MobSDK.getContext().startActivity(intent);
            }
        });
    }

    /**
     * 上传token到自己的服务器
     *
     * @param data 一键登录结果
     */
    private void tokenToPhone(VerifyResult data) {
        // Packs the three token fields into the request body. A JSONException is only printed, so
        // the request is still sent with whatever fields were put before the error.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opToken", data.getOpToken());
            jsonObject.put("token", data.getToken());
            jsonObject.put("operator", data.getOperator());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, the server's login result is written into preferences, the messaging login
        // starts, and the method decides whether to open MainActivity or just close the login
        // screens.
        ObserverOnNextListener listener = new ObserverOnNextListener<OauthBean>() {
            @Override
            public void onNext(OauthBean bean) {
                try {
                    CommonProgressDialog.dismissProgressDialog();
                    Log.e("一键登陆返回的数据：：：", bean.toString());
                    // These keys, including the spaced "review_ status", must match exactly
                    // wherever these preferences are read.
                    PStoreUtils.putString(LoginAct.this, "auth_token", bean.getAuth_token());
                    PStoreUtils.putBoolean(LoginAct.this, "is_pawess", bean.isIs_password());
                    PStoreUtils.putString(LoginAct.this, "company_name", bean.getCompany_name());
                    PStoreUtils.putInt(LoginAct.this, "review_ status", bean.getReview_status());
                    PStoreUtils.putString(LoginAct.this, "mobile", bean.getNo_hide_mobile());
                    PStoreUtils.putString(LoginAct.this, "name", bean.getUser_nickname());
                    // With no stored id, the default -1 is compared. For example, user 42 on a
                    // first login differs from -1, so fingerprint_state becomes false.
                    if (bean.getUser_id() != PStoreUtils.getInt(LoginAct.this, "login_user_id", -1)) {//如果把上次保存的user本地id当作登录id和这次登录的id不一致则关闭指纹登录
                        PStoreUtils.putBoolean(LoginAct.this, "fingerprint_state", false);
                    }
                    PStoreUtils.putBoolean(LoginAct.this, "is_succeed", false);//是否是退出一健登录，来这里了就代表没退出登录所以为fasle
                    PStoreUtils.putInt(LoginAct.this, "login_user_id", bean.getUser_id());//初始化user
                    PStoreUtils.putInt(LoginAct.this, "user_id", bean.getUser_id());//初始化user
                    PStoreUtils.putBoolean(LoginAct.this, "we_chat", true);
                    //签到
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PStoreUtils.getInt(getActivity(), "user_id", 0) + "", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("sign_in", bean.isSign_in());
                    editor.commit();

                    JGLogin(bean);

                    // on_user_id remembers the previous account. If it is 0, the new id is stored
                    // and is_user_id keeps its old value. If it is 42 and user 57 logs in,
                    // is_user_id becomes true and 57 is stored. If the same user logs in again,
                    // is_user_id becomes false.
                    if (PStoreUtils.getInt(getAct(), "on_user_id", 0) == 0) {
                        PStoreUtils.putInt(getAct(), "on_user_id", bean.getUser_id());
                    } else if (PStoreUtils.getInt(getAct(), "on_user_id", 0) != bean.getUser_id()) {
                        PStoreUtils.putBoolean(getAct(), "is_user_id", true);
                        PStoreUtils.putInt(getAct(), "on_user_id", bean.getUser_id());
                    } else {
                        PStoreUtils.putBoolean(getAct(), "is_user_id", false);
                    }

                    // For a changed account, MainActivity is started and Api.ISMINE is set before
                    // ActManager.isOneAct runs. Otherwise only the page and LoginAct are closed,
                    // so the user returns to whatever screen lay underneath.
                    if (PStoreUtils.getBoolean(getAct(), "is_user_id", false)) {
                        SecVerify.finishOAuthPage();
                        mStartActivity(MainActivity.class);
                        Api.ISMINE = true;
                        ActManager.getInstance().isOneAct();
                    } else {
                        SecVerify.finishOAuthPage();
                        ActManager.getInstance().finish(LoginAct.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SecVerify.finishOAuthPage();
                    finish();
                }

            }

            @Override
            public void onNetError() {
                // A network failure shows a retry message and closes both the authorization page
                // and this screen.
                ToastUtil.showMessage(LoginAct.this, "连接失败,请重试");
                SecVerify.finishOAuthPage();
                finish();
            }
        };

        // The observer is built on the MobSDK context rather than this activity. The separate
        // netError callback only logs its message.
        HttpMethods.oauth(new MyObserver<>(MobSDK.getContext(), listener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                Log.e("这里出错了：：", msg);
            }
        }, jsonObject, this);
    }

    //登录极光推送账号
    private void JGLogin(final OauthBean bean) {
        // Logs in to JMessage with both the username and the password set to "0000" followed by
        // the user id, for example "000042" for user 42. On failure it registers that account and,
        // if registration succeeds, calls itself again. The recursion stops when a login succeeds
        // or a registration fails.
        JMessageClient.login("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    // Push is initialized only after the messaging login succeeds.
                    MyApplication.initPush();
                } else {
                    //注册极光推送账号
                    JMessageClient.register("0000" + bean.getUser_id(), "0000" + bean.getUser_id(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                JGLogin(bean);
                            }
                        }
                    });
                }
            }
        });


        // This upload runs right after the login call is issued, not inside its callback, so it
        // does not depend on the login result. It is skipped when no jpush_token has been stored.
        String tocken = PStoreUtils.getString(getAct(), "jpush_token", "");
        if (!StringUtils.isEmpty(tocken)) {
            JSONObject params = null;
            try {
                params = new JSONObject();
                params.put("device_token", tocken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ObserverOnNextListener listener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        LogUtils.e("initUmToken", json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Only resid 200 is acted on, and then only logged. A missing or
                        // non-integer resid throws inside the try and is printed.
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
            HttpMethods.initUmToken(new MyObserver<>(getAct(), listener), new NetErrorInterface() {
                @Override
                public void netError(String msg, String code) {

                }
            }, params, getAct());
        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context android上下文
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dip(Context context, float pxValue) {
        // Same rounding in the other direction. For example, 100 px at density 3.0 gives 33.33 +
        // 0.5 = 33.83, which becomes 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog from preVerify even if no callback dismissed it before the
        // activity was destroyed.
        CommonProgressDialog.dismissProgressDialog();
    }
}
