// Stand-in for Mob SecVerify (one-tap phone sign-in), which no registry serves: verification is not available, and every attempt fails through its callback.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {
    /** The code of every failure: one-tap verification is not available. */
    public static final int UNSUPPORTED = 1;
    private static final String UNSUPPORTED_MSG = "one-tap verification is not available";

    public static boolean isVerifySupport() {
        return false;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        post(() -> callback.onFailure(new VerifyException(UNSUPPORTED, UNSUPPORTED_MSG)));
    }

    /** The sign-in page cannot open, so no token comes. */
    public static void verify(final PageCallback pageCallback, final GetTokenCallback tokenCallback) {
        post(() -> {
            pageCallback.pageCallback(UNSUPPORTED, UNSUPPORTED_MSG);
            tokenCallback.onFailure(new VerifyException(UNSUPPORTED, UNSUPPORTED_MSG));
        });
    }

    // The sign-in page is never shown, so its settings and closing change nothing.
    public static void finishOAuthPage() {
    }

    public static void autoFinishOAuthPage(boolean auto) {
    }

    public static void setTimeOut(int millis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
