package com.weldavio.widget.status_bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and full-screen layout helpers.
 */
public class StatusBarCompatUtils {

    /**
     * Height of the status bar in pixels, from the system dimension, or 0 when there is none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Paints the status bar in the given colour.
     */
    public static void compat(Activity activity, int statusColor) {
        Window window = barWindow(activity);
        if (window != null) {
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * Lays the content out under a transparent status bar; the screen pads its own top by
     * getStatusBarHeight.
     */
    public static void setFullScreenWithStatusBar(Activity activity) {
        Window window = barWindow(activity);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The activity's window, set to draw the status bar itself; null without an activity or
     * before Lollipop.
     */
    private static Window barWindow(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
