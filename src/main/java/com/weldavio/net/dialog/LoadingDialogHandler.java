/*
 * Any thread can post SHOW or DISMISS, and because the Handler is bound to the main Looper,
 * handleMessage runs on the UI thread. At most one ProgressDialog is held in dialog: SHOW is
 * ignored while one exists, and DISMISS clears the field so the next SHOW builds a new one.
 */
package com.weldavio.net.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 1) and dismisses (message 2) a loading dialog on the main thread.
 */
public class LoadingDialogHandler extends Handler {
    public static final int SHOW = 1;
    public static final int DISMISS = 2;
    private final Context context;
    private final LoadingCancelListener listener;
    private final boolean cancelable;
    private ProgressDialog dialog;

    public LoadingDialogHandler(Context context, LoadingCancelListener listener, boolean cancelable) {
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SHOW) {
            // a dialog needs a live activity window
            if (dialog != null || !(context instanceof Activity) || ((Activity) context).isFinishing()) return;
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            // Only a cancelable dialog reports its cancel; touches outside never cancel it.
            if (cancelable) dialog.setOnCancelListener(d -> listener.onCancelProgress());
            dialog.show();
        } else if (msg.what == DISMISS && dialog != null) {
            // The Activity cast holds because dialog is non-null only after SHOW passed the
            // instanceof check.
            if (dialog.isShowing() && !((Activity) context).isFinishing()) dialog.dismiss();
            // Cleared even when the dialog was not showing, so a later SHOW can create a fresh
            // one.
            dialog = null;
        }
    }
}
