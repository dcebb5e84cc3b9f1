package com.weldavio.utils;

import android.util.Log;

/**
 * Log wrapper that can be switched off in one place.
 */
public class LogUtils {
    public static boolean DEBUG = true;

    public static void i(String msg) {
        i("LogUtils", msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e("LogUtils", msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
