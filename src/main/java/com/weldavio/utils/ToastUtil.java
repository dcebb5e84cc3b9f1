package com.weldavio.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    /**
     * Shows msg, replacing the toast still on screen.
     */
    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg, int duration) {
        if (context == null) return;
        // errors that the network threads report (ResultFunc) show on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.getMainHandler().post(() -> showMessage(context, msg, duration));
            return;
        }
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void shortToast(Context context, String msg) {
        showMessage(context, msg);
    }

    /**
     * Reports a failed map search by its error code.
     */
    public static void showerror(Context context, int rCode) {
        showMessage(context, "搜索失败，错误码：" + rCode);
    }
}
