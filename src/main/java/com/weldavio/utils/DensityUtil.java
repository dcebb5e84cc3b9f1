package com.weldavio.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {
    /**
     * Screen width in dp that the designs were drawn for.
     */
    private static final float DESIGN_WIDTH_DP = 360f;

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px, scaled by the screen's width against the 360dp design width, so the result keeps
     * the same share of the screen width on every device.
     */
    public static int dip2pxRatio(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dpValue * dm.widthPixels / DESIGN_WIDTH_DP + 0.5f);
    }
}
