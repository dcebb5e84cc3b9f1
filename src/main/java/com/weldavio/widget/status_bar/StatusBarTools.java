/*
 * Returns the status bar height in pixels, as StatusBarCompatUtils computes it.
 */
package com.weldavio.widget.status_bar;

import android.content.Context;

public class StatusBarTools {
    public static int getStatusBarHeight(Context context) {
        return StatusBarCompatUtils.getStatusBarHeight(context);
    }
}
