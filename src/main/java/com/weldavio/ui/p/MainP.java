package com.weldavio.ui.p;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.weldavio.R;
import com.weldavio.adapter.ViewPagerAdapter;
import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.down.DownloadListener;
import com.weldavio.net.down.DownloadUtil;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.fragment.GoodsFrg;
import com.weldavio.ui.fragment.HomeFrg;
import com.weldavio.ui.fragment.MineFrg;
import com.weldavio.ui.fragment.SalesFrg;
import com.weldavio.ui.v.MainV;
import com.weldavio.utils.AppUtils;
import com.weldavio.utils.InstallUtil;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;
import com.weldavio.widget.MainView;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.status_bar.StatusBarTextColor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainP extends BasePresenter implements ViewPager.OnPageChangeListener {

    private MainView mMainView;
    private MainV mainUi;
    MainActivity mContext;
    private List<Fragment> fragments;
    private HomeFrg homeFrg;
    private GoodsFrg goodsFrg;
    private SalesFrg salesFrg;
    private MineFrg mineFrg;
    private NoLogerDia noLogerDia;

    private InstallUtil mInstallUtil;

    MyDialog dialog;
    private DownloadUtil downUtils;

    public MainP(MainView mMainView, MainActivity mContext, SalesFrg salesFrg) {
        this.mMainView = mMainView;
        this.mContext = mContext;
        this.salesFrg = salesFrg;
        setViewPager();

    }

    @Override
    public void onCreate() {
        mainUi= (MainV) mView;
        //请求更新
        getVersion();

    }

    private void setViewPager() {

        fragments = new ArrayList<>();
        homeFrg = new HomeFrg();
        goodsFrg = new GoodsFrg();
        mineFrg = new MineFrg();

        fragments.add(homeFrg);
        fragments.add(goodsFrg);
        fragments.add(salesFrg);

        fragments.add(mineFrg);


        ViewPagerAdapter adapter = new ViewPagerAdapter
                (mContext.getSupportFragmentManager(), fragments);
        mMainView.setViewPagerAdapter(adapter);
        mMainView.setOnPageChangeListener(this);
        StatusBarTextColor.setLightStatusBar(mContext,true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        mMainView.setButtonColor(position);

        switch (position) {
            case 0:
                StatusBarTextColor.setLightStatusBar(mContext,true);
                break;
            case 1:
                StatusBarTextColor.setLightStatusBar(mContext,true);
                break;
            case 2:
                StatusBarTextColor.setLightStatusBar(mContext,true);
                break;
            case 3:
                StatusBarTextColor.setLightStatusBar(mContext,true);
                break;
            case 4:
                StatusBarTextColor.setLightStatusBar(mContext,true);

                break;
            default:

                break;
        }

    }

    /**
     * 用户中心上传个人图片
     */
    public void uploadImHeadFile(final File file, int user_id) {
        ObserverOnNextListener listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNetError() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody.string());
                    Log.e("上传图片返回的状态吗：：：", jsonObject.getInt("resid") + "");
                    if (String.valueOf(jsonObject.get("resid")).equals("200")) {
                        String file_name = null;
                        try {
                            file_name = ((JSONObject) jsonObject.get("data")).getString("file_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        PStoreUtils.putString(mContext,"my_face_url",file_name);
                        JMessageClient.updateUserAvatar(file, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                if (responseCode == 0) {
                                    ToastUtil.showMessage(mContext, "更新成功");
                                } else {
                                    ToastUtil.showMessage(mContext, "更新失败" + responseMessage);
                                }
                            }
                        });
                        mainUi.getFile(file_name);
                    } else if (jsonObject.getInt("resid")==20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if (jsonObject.getInt("resid")==20004) {
                        MutualUtil.noLogin(mContext);
                    } else{
                        ToastUtil.showMessage(mContext, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.uploadImHeadFile(new LoadingObserver(mContext, listener), (message, code) -> {
            mainUi.fail(message);
        }, user_id, file, mContext);
    }

    private void showNotification(Context context, int id, String title, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        //2、设置小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //3、设置大标题（通知栏界面的）
        builder.setContentTitle(title);
        //4、设置小标题（部分手机可能没有）
        builder.setContentText(message);
        //6、设置点击自动消失
        builder.setAutoCancel(true);
        //7、设置只通知一次   相同ID的通知只处理一次，关闭后不再提示通知
        builder.setOnlyAlertOnce(true);
        //8、设置通知默认效果：振动
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        //9、设置PendingIntent
        Intent intent = new Intent(context, MainActivity.class);
        //通过flag设置点击的效果
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //通过PendingIntent设置到Builder里。
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
        builder.setContentIntent(pendingIntent);
        //10、发送通知显示
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify( id, builder.build());
    }


    /**
     * 版本更新
     */
    public void getVersion() {
        ObserverOnNextListener listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    LogUtils.i("getVersion", s);
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("resid") == 200) {
                        if (jsonObject.has("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            String version_number = data.getString("version_number");
                            Log.e("服务器版本号：", "" + version_number);
                            String comment = data.getString("comment");
                            Log.e("更新内容：", "" + comment);
                            String download = data.getString("download");
                            Log.e("下载地址：", "" + download);
                            String package_name = data.getString("package_name");
                            Log.e("下载地址：", "" + package_name);
                            if (!version_number.equals(AppUtils.getAppVersion(mContext))) {
                                dialog = new MyDialog(mContext)
                                        .setContextText("发现新版本" + version_number)
                                        .setTitleText(comment)
                                        .setCancelListening(v -> {
                                            dialog.dismissDialog();
                                        }).setOkListening(v -> {
                                            LogUtils.i("getVersion", download);
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    DownloadUtil.download(Api.CN_BASE_URL +download,  version_number + "acme.apk", new DownloadListener() {
                                                        @Override
                                                        public void onStart() {
                                                            Log.e("download_apk", "start");
                                                        }
                                                        @Override
                                                        public void onProgress(int currentLength) {
                                                            dialog.setPro(currentLength);
                                                        }
                                                        @Override
                                                        public void onFinish(String path) {
                                                            Log.e("download_apk", "onFinish：" + path);
                                                            dialog.dismissDialog();
                                                            DownloadUtil.installApks(new File(path), mContext);

                                                        }
                                                        @Override
                                                        public void onFail(String errorInfo) {
                                                            dialog.dismissDialog();
                                                            Log.e("download_apk", "onFail：" + errorInfo);
                                                        }
                                                    });
                                                }
                                            }.start();
                                        });


                                dialog.showDialog();
                            }
                        }
                    }
                    LogUtils.i("getVersion", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpMethods.getVersion(new LoadingObserver(mContext, listener), (message, code) -> {
            mainUi.fail(message);
        }, mContext);
    }


    /**
     * 获取未读的消息总数
     */
    public void getMsgTotal() {
        ObserverOnNextListener listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        int order_total = jsonObject.getJSONObject("data").getInt("order_total");
                        int sys_total = jsonObject.getJSONObject("data").getInt("sys_total");
                        mainUi.getTotal(order_total, sys_total);

                    } else if (jsonObject.getInt("resid")==20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if (jsonObject.getInt("resid")==20004) {
                        MutualUtil.noLogin(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpMethods.getMsgTotal(new MyObserver(mContext, listener), (message, code) -> {
            mainUi.fail(message);
        }, mContext);
    }

    public void getPostMsg() {
        ObserverOnNextListener listener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNetError() {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody.string());
                    if (jsonObject.getInt("resid") == 200) {
                        int comment = jsonObject.getJSONObject("data").getInt("comment");
                        int points = jsonObject.getJSONObject("data").getInt("points");
                        int sign_me = jsonObject.getJSONObject("data").getInt("sign_me");
                        mainUi.isShowPostIcon(comment, points,sign_me);
                    } else if (jsonObject.getInt("resid")==20009) {
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if (jsonObject.getInt("resid")==20004) {
                        MutualUtil.noLogin(mContext);
                    }else {
                        mainUi.fail(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpMethods.getPostMsg(new MyObserver<>(mContext, listener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                mainUi.fail(message);
            }
        }, mContext);
    }

    /**
     * 收到消息时显示通知
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                showNotification(mContext, 1, "Acme", (String) msg.obj);
                LogUtils.i("mHandler", (String) msg.obj);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    public void initUmToken() {

        String jPushToken = PStoreUtils.getString(mContext, "jpush_token", "");
        if (!StringUtils.isEmpty(jPushToken)) {
            JSONObject json = null;
            try {
                json = new JSONObject();
                json.put("device_token",jPushToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String s = responseBody.string();
                        LogUtils.e("initUmToken", s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("resid") == 200) {
                            LogUtils.e("initUmToken", jsonObject.getString("msg"));
                        } else if (jsonObject.getInt("resid") == 20009) {
                            MutualUtil.noLonger(jsonObject.getString("time"), mContext);
                        } else if (jsonObject.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            mainUi.fail(jsonObject.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError() {

                }
            };
            HttpMethods.initUmToken(new MyObserver(mContext, observerOnNextListener), new NetErrorInterface() {
                @Override
                public void netError(String message, String code) {
                    mainUi.fail(message);
                }
            }, json, mContext);
        }
    }

}
