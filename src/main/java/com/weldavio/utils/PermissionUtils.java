package com.weldavio.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each check returns true when everything is already granted. Otherwise it asks for what is
 * missing with the given request code and returns false; the answer arrives in the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

    public static boolean checkReadPermission(Activity activity, String permission, int requestCode) {
        return checkPermissions(activity, requestCode, new String[]{permission});
    }

    /**
     * Used for the first group a screen needs.
     */
    public static boolean checkPermissionFirst(Activity activity, int requestCode, String[] permissions) {
        return checkPermissions(activity, requestCode, permissions);
    }

    /**
     * Used for a further group on the same screen, under its own request code.
     */
    public static boolean checkPermissionSecond(Activity activity, int requestCode, String[] permissions) {
        return checkPermissions(activity, requestCode, permissions);
    }

    private static boolean checkPermissions(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
