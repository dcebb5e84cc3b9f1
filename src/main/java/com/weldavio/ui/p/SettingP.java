/*
 * Runs the settings screen's network actions: logging out, and checking for a newer app build that
 * it can download and install. On success, outLogin resets every preference named in the stored
 * bidding_ JSON array to false before notifying the view. getVersion compares the server's
 * version_number with the installed version. When they differ, it shows a MyDialog whose OK button
 * downloads the APK on a new thread, feeds progress into the same dialog and hands the file to
 * InstallUtil. The Handler turns messages with what 100 into a notification through
 * showNotification.
 */
package com.weldavio.ui.p;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.down.DownloadListener;
import com.weldavio.net.down.DownloadUtil;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.MainActivity;
import com.weldavio.utils.AppUtils;
import com.weldavio.utils.InstallUtil;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.NoLogerDia;
import com.weldavio.widget.pop.MyDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingP extends BasePresenter {
    /**
     * Assigned from mView in onCreate; the logout and version callbacks report through it.
     */
    private BaseView v;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 100 is handled, and obj must be a String or the cast throws
            // ClassCastException.
            if (msg.what == 100) {
                // The notification id is fixed at 1, so each new message replaces the previous
                // notification instead of adding another.
                showNotification(mContext, 1, "示例应用", (String) msg.obj);
                LogUtils.i("mHandler", (String) msg.obj);
            }
        }
    };
    private Context mContext;
    private NoLogerDia noLogerDia;
    /**
     * Shared by getVersion and the click and download callbacks it creates; each check that finds
     * a different version replaces it with a new dialog.
     */
    private MyDialog dialog;

    public SettingP(Context context) {
        mContext = context;
    }

    /*显示一个通知栏内容*/
    private void showNotification(Context context, int notificationId, String title, String messageText) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageText);
        // Auto-cancel removes the notification when tapped, and only-alert-once keeps later
        // updates of the same id from vibrating again.
        notificationBuilder.setAutoCancel(true);
        //使得对于您的通知只会在第一次出现
        notificationBuilder.setOnlyAlertOnce(true);
        //默认震动
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        //设置该通知优先级
        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        Intent intent = new Intent(context, MainActivity.class);
        // The PendingIntent is launched from outside any activity, so the new-task flag lets
        // MainActivity start in a task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, updated in place.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(resultIntent);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //展示这个通知
        mNotifyMgr.notify(notificationId, notificationBuilder.build());
    }


    @Override
    public void onCreate() {
        v = mView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /*退出登录*/
    public void outLogin() {
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("resid") == 200) {
                        // bidding_ holds a JSON array of preference keys; an empty default means
                        // nothing was stored and the loop is skipped. A stored ["k1","k2"] sets
                        // both k1 and k2 to false.
                        String biddingKeysJson = PStoreUtils.getString(mContext, "bidding_", "");
                        LogUtils.i("PStoreUtils_json", biddingKeysJson);
                        try {
                            if (!biddingKeysJson.equals("")) {
                                // Parsing through JSONArray first makes a malformed stored value
                                // throw JSONException, which is caught just below; Gson then reads
                                // the same text as a list of strings.
                                JSONArray jsonArray = new JSONArray(biddingKeysJson);
                                ArrayList<String> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>() {
                                }.getType());
                                for (int i = 0; i < list.size(); i++) {
                                    PStoreUtils.putBoolean(mContext, list.get(i), false);
                                    LogUtils.i("PStoreUtils_json", list.get(i));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The view is notified after the flags are cleared, and also when the
                        // stored array could not be parsed.
                        v.succeed(null);
                    } else if (obj.getInt("resid") == 20009) {
                        // Codes 20009 and 20004 hand off to MutualUtil and skip the view.
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        v.fail(obj.getString("msg"));
                    }
                    // The raw reply is logged after the branch runs, including for failure codes.
                    LogUtils.i("outLogin", json);
                } catch (Exception e) {
                    e.printStackTrace();
                    v.fail("连接失败");
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        HttpMethods.outLogin(new LoadingObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, mContext);
    }

    /*获取软件版本接口*/
    public void getVersion() {
        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("resid") == 200) {
                        // A 200 reply without data offers no update, and nothing is shown.
                        if (obj.has("data")) {
                            final JSONObject data = obj.getJSONObject("data");
                            String version_number;
                            String comment;
                            version_number = data.getString("version_number");
                            comment = data.getString("comment");
                            final String version = version_number;
                            final String download = data.getString("download");
                            // Any difference from the installed version string triggers the
                            // prompt, not only a higher number; a server value of 1.2 against an
                            // installed 1.3 still offers the download.
                            if (!version.equals(AppUtils.getAppVersion(mContext))) {
                                // The body text is the fixed prefix plus the new version, and the
                                // title is the server's comment.
                                dialog = new MyDialog(mContext).setContextText("发现新版本" + version).setTitleText(comment).setCancelListening(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissDialog();
                                    }
                                }).setOkListening(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtils.i("getVersion", download);
                                        // The download runs on its own thread so the click handler
                                        // returns at once.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                // The URL is the server's download path appended to
                                                // Api.CN_BASE_URL, and the file name is the version
                                                // followed by ymw.apk, so version 1.2 saves as
                                                // 1.2ymw.apk.
                                                DownloadUtil.download(Api.CN_BASE_URL + download, version + "ymw.apk", new DownloadListener() {
                                                    @Override
                                                    public void onStart() {
                                                        Log.e("download_apk", "start");
                                                    }

                                                    @Override
                                                    public void onProgress(int progress) {
                                                        // Each progress value goes straight to the dialog
                                                        // through setPro.
                                                        dialog.setPro(progress);
                                                    }

                                                    @Override
                                                    public void onFinish(String path) {
                                                        dialog.dismissDialog();
                                                        Log.e("download_apk", "onFinish：" + path);
                                                        // The context is cast to Activity, so the presenter
                                                        // must be built with an Activity for this to run.
                                                        mInstallUtil = new InstallUtil((Activity) mContext, path);
                                                        mInstallUtil.install();
                                                    }

                                                    @Override
                                                    public void onFail(String errorInfo) {
                                                        // A failed download closes the dialog and only logs
                                                        // the reason.
                                                        dialog.dismissDialog();
                                                        Log.e("download_apk", "onFail：" + errorInfo);
                                                    }
                                                });
                                            }
                                        }.start();                                    }
                                });
                                // Shown only when the versions differ; the OK and cancel listeners
                                // above act on this same dialog.
                                dialog.showDialog();
                            }
                        }

                    } else if (obj.getInt("resid") == 20009) {
                        MutualUtil.noLonger(obj.getString("time"), mContext);
                    } else if (obj.getInt("resid") == 20004) {
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Other codes show the server msg as a toast, and String.valueOf lets a
                        // non-string msg still display.
                        ToastUtil.showMessage(mContext, String.valueOf(obj.get("msg")));
                    }
                    LogUtils.i("getVersion", json);
                } catch (Exception e) {
                    // Parse errors are only printed, and the view gets no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // Transport failures go to the view, while the other outcomes of this check use
                // toasts and dialogs.
                v.fail("连接失败");
            }
        };
        HttpMethods.getVersion(new LoadingObserver(mContext, observerOnNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                v.fail(msg);
            }
        }, mContext);
    }

    /**
     * Created when a download finishes, from the Activity and the file path, and install is called
     * on it at once.
     */
    private InstallUtil mInstallUtil;
}
