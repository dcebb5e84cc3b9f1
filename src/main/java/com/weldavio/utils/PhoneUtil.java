package com.weldavio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    /**
     * Masks the middle four digits of a mobile number (13812345678 -> 138****5678). Other text is
     * returned as is.
     */
    public static String replacePhone(String text) {
        if (text == null || !text.matches("1\\d{10}")) return text;
        return text.substring(0, 3) + "****" + text.substring(7);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
