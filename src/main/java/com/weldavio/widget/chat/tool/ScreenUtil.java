package com.weldavio.widget.chat.tool;

import android.content.res.Resources;

/**
 * Screen size in pixels, read from the system display metrics.
 */
public class ScreenUtil {
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
