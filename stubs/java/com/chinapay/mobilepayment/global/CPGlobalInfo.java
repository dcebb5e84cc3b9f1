// Stand-in for the ChinaPay SDK, which no registry serves: resets its global state, forgetting the last outcome.
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public class CPGlobalInfo {

    public static void init() {
        Utils.setResultInfo(null);
    }
}
