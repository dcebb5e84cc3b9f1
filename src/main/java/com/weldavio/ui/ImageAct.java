/*
 * Shows a single chat image full screen and closes on tap. init reads a message id, a list of
 * message ids and the conversation target from the intent, resolves the JMessage conversation, and
 * builds mPathList from the image messages. It then finds the shown message's position and loads
 * that path with Glide. If the original image is not stored locally, downloadImage shows a spinner
 * and starts a download. The download callbacks post codes to mUIHandler, which runs on the main
 * thread and loads the result. A background HandlerThread started in init is quit in onDestroy.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.widget.image.PhotoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageAct extends BaseAct implements BaseView {

    /**
     * Codes in this first group are posted to mUIHandler by the download callbacks; the 0x2000
     * group below is meant for the background handler or for its reply to the UI handler.
     */
    private static final int DOWNLOAD_PROGRESS = 2;
    private static final int DOWNLOAD_COMPLETED = 3;
    private static final int SEND_PICTURE = 5;
    private static final int DOWNLOAD_ORIGIN_PROGRESS = 6;
    private static final int DOWNLOAD_ORIGIN_COMPLETED = 7;
    private static final int DOWNLOAD_ORIGIN_IMAGE_SUCCEED = 1;

    private static final int INITIAL_PICTURE_LIST = 0x2000;
    private static final int INIT_ADAPTER = 0x2001;
    private static final int GET_NEXT_PAGE_OF_PICTURE = 0x2002;
    private static final int SET_CURRENT_POSITION = 0x2003;
    /**
     * Position of the shown message in mMsgIdList, also used as the index into mPathList. The two
     * lists line up only when every id in msgIDs is an image message, because other messages add
     * no path.
     */
    private int currentItem;
    private Message mMsg;
    /**
     * Replaced by the intent's list in initImgPathList; this initial empty list is only used if
     * that replacement never happens.
     */
    private List<Integer> mMsgIdList = new ArrayList<Integer>();
    /**
     * One entry per image message: the local original path when present, otherwise the local
     * thumbnail path.
     */
    private List<String> mPathList = new ArrayList<String>();
    private int mMessageId;
    private ProgressDialog mProgressDialog;

    private PhotoView photoView;
    private Conversation mConv;
    private BackgroundHandler mBackgroundHandler;

    /**
     * Built during field initialisation on the main thread, so it handles messages on the main
     * looper even when callbacks post from other threads.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    Intent intent;
    @Override
    public void $Click(View v) {

    }

    @Override
    public void succeed(List t) {

    }

    @Override
    public void fail(String fail) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean is_no_connect) {
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_image;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // A presenter with empty callbacks, because this screen makes no presenter requests.
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        intent = getIntent();
        // msgId falls back to 0 when the extra is absent.
        mMessageId = intent.getIntExtra("msgId",0);
        photoView = findViewById(R.id.act_photo_view);
        // The thread's looper keeps running until onDestroy quits it.
        HandlerThread handlerThread = new HandlerThread("Work on BrowserActivity");
        handlerThread.start();
        mBackgroundHandler = new BackgroundHandler(handlerThread.getLooper());
        String targetId = intent.getStringExtra("targetId");
        String targetAppKey = intent.getStringExtra("targetAppKey");
        // Without targetId, mConv stays null and the try block below falls through to the
        // placeholder image.
        if (targetId != null) {
            mConv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        }
        // Any failure here falls back to the error placeholder. This covers a missing conversation,
        // id list or message, and indexOf returning -1.
        try {
            initImgPathList();
            mMsg = mConv.getMessage(mMessageId);
            // indexOf gives -1 for an id not in the list, and the get below then throws into the
            // placeholder branch.
            currentItem = mMsgIdList.indexOf(mMsg.getId());
            String imgPath = mPathList.get(currentItem);
            File imgFile = new File(imgPath);
            Glide.with(this).load(imgFile).into(photoView);
        } catch (Exception e) {
            photoView.setImageResource(R.mipmap.http_error_bg);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mMsg is set as soon as getMessage returns, even if a later step in the try block fell
        // back to the placeholder, so the download can still run.
        if (mMsg != null) {
            downloadImage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the background thread, which would otherwise outlive the
        // activity.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quit();
        }
    }


    private void initImgPathList() {
        // getIntegerArrayListExtra returns null when the extra is missing, and the loop then
        // throws; init catches that.
        mMsgIdList = intent.getIntegerArrayListExtra("msgIDs");
        for (Integer msgId : mMsgIdList) {
            Message msg = mConv.getMessage(msgId);
            // 判断是否是图片类型
            if (msg.getContentType().equals(ContentType.image)) {
                ImageContent imgContent = (ImageContent) msg.getContent();
                // Prefers the full-size local file and falls back to the thumbnail when there is
                // no local original.
                if (!TextUtils.isEmpty(imgContent.getLocalPath())) {
                    mPathList.add(imgContent.getLocalPath());
                } else {
                    mPathList.add(imgContent.getLocalThumbnailPath());
                }
            }
        }
    }

    private void downloadImage() {
        Log.d("downloadImage","Downloading image!");
        final ImageContent imageContent = (ImageContent) mMsg.getContent();
        // Downloads only when there is no local original and no progress callback is already
        // attached to the message, which keeps a second callback from being registered for the
        // same message.
        if (imageContent.getLocalPath() == null && !mMsg.isContentDownloadProgressCallbackExists()) {
            mProgressDialog = new ProgressDialog(this);//显示进度条的对话框
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMessage("正在下载");
            mProgressDialog.show();
            mMsg.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                @Override
                public void onProgressUpdate(double v) {
                    android.os.Message handleMessage = mUIHandler.obtainMessage();
                    Bundle bd = new Bundle();
                    // Fractions below 1.0 are sent as whole percentages, for example 0.437 becomes
                    // 43; a value of 1.0 or more sends DOWNLOAD_COMPLETED instead.
                    if (v < 1.0) {
                        handleMessage.what = DOWNLOAD_PROGRESS;
                        bd.putInt("progress", (int) (v * 100));
                        handleMessage.setData(bd);
                        handleMessage.sendToTarget();
                    } else {
                        handleMessage.what = DOWNLOAD_COMPLETED;
                        handleMessage.sendToTarget();
                    }
                }
            });
            imageContent.downloadOriginImage(mMsg, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int status, String msg, File file) {
                    // Status 0 is success; the downloaded file's absolute path travels to the UI
                    // thread in the message bundle.
                    if (status == 0) {
                        android.os.Message handleMessage = mUIHandler.obtainMessage();
                        handleMessage.what = DOWNLOAD_ORIGIN_IMAGE_SUCCEED;
                        Bundle bd = new Bundle();
                        bd.putString("path", file.getAbsolutePath());
                        handleMessage.setData(bd);
                        handleMessage.sendToTarget();
                    } else {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Re-resolves the message from the conversation and shows its path again; it runs on the UI
     * thread after a download completes. An unmounted external storage only shows a toast, and
     * loading is still attempted.
     */
    private void initCurrentItem() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(ImageAct.this, "没有找到此照片", Toast.LENGTH_SHORT).show();
        }
        mMsg = mConv.getMessage(mMessageId);
        int currentPosition = mMsgIdList.indexOf(mMsg.getId());
        try {
            ImageContent imgContent = (ImageContent) mMsg.getContent();
            if (imgContent.getLocalPath() == null) {
                // A message with no local original restarts downloadImage only when it is the
                // first id in the list.
                if (mMsgIdList.indexOf(mMsg.getId()) == 0) {
                    downloadImage();
                }
            }
            String imgPath = mPathList.get(mMsgIdList.indexOf(mMsg.getId()));
            if (imgContent.getBooleanExtra("originalPicture") != null) {
                boolean isOrig = imgContent.getBooleanExtra("originalPicture");
                if (isOrig) {
                    Glide.with(this).load(new File(imgPath)).into(photoView);
                } else {
                    Glide.with(this).load(new File(imgPath)).into(photoView);
                }
            } else {
                Glide.with(this).load(new File(imgPath)).into(photoView);
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            photoView.setImageResource(R.mipmap.http_error_bg);
        } finally {
            // Runs whether or not loading succeeded, posting to the background thread only when
            // the message is first in the list.
            if (currentPosition == 0) {
                mBackgroundHandler.sendEmptyMessage(GET_NEXT_PAGE_OF_PICTURE);
            }

        }
    }

    /**
     * Runs on the HandlerThread's looper. INITIAL_PICTURE_LIST rebuilds the path list off the main
     * thread and then tells the UI thread with INIT_ADAPTER.
     */
    private class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INITIAL_PICTURE_LIST:
                    initImgPathList();
                    mUIHandler.sendEmptyMessage(INIT_ADAPTER);
                    break;
            }
        }
    }

    private class UIHandler extends Handler{
        /**
         * Held weakly so that queued messages do not keep a destroyed activity alive.
         */
        private final WeakReference<ImageAct> mActivity;

        public UIHandler(ImageAct activity) {
            mActivity = new WeakReference<ImageAct>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected or is finishing are dropped.
            ImageAct activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case DOWNLOAD_PROGRESS:
                        break;
                    // Reloads the image from the updated message before closing the spinner shown
                    // by downloadImage.
                    case DOWNLOAD_COMPLETED:
                        initCurrentItem();
                        activity.mProgressDialog.dismiss();
                        break;
                    case DOWNLOAD_ORIGIN_IMAGE_SUCCEED:
                        Bundle data = msg.getData();

                        // The spinner created in downloadImage is closed, then the file at the
                        // path from the download callback is shown.
                        activity.mProgressDialog.dismiss();
                        File origImageFile = new File(data.getString("path"));
                        Glide.with(ImageAct.this).load(origImageFile).into(photoView);
                        break;
                    case DOWNLOAD_ORIGIN_PROGRESS:
                        int progress_origin = msg.getData().getInt("progress");
                        String progress_str = progress_origin + "%";
                        break;
                    case DOWNLOAD_ORIGIN_COMPLETED:
                        initCurrentItem();
                        break;
                }
            }
        }
    }
}
