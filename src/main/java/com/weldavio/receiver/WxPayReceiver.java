package com.weldavio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.weldavio.base.MyApplication;

/**
 * Local broadcast "wx_pay_resp", registered by WXPayEntryActivity. Its int extra "errCode" is
 * WeChat's pay result; only ERR_OK marks the pay as done, through the flag the top-up screen
 * reads when it comes back.
 */
public class WxPayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM) == BaseResp.ErrCode.ERR_OK) {
            MyApplication.ISSUCCEED = true;
        }
    }
}
