// Stand-in for the JPush SDK, which no registry serves: there is no push service, so the device never gets a registration ID.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /** Empty: the device is not registered with any push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
