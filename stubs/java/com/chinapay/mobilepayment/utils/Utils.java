// Stand-in for the ChinaPay SDK, which no registry serves: holds the calling package and the last payment outcome.
package com.chinapay.mobilepayment.utils;

import com.chinapay.mobilepayment.global.ResultInfo;

public class Utils {
    private static String packageName;
    private static ResultInfo resultInfo;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static synchronized ResultInfo getResultInfo() {
        return resultInfo;
    }

    /** Set by the payment screen, cleared by CPGlobalInfo.init. */
    public static synchronized void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }
}
