package com.weldavio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.DialogAct;
import com.weldavio.ui.LoginAct;

import java.util.ArrayList;

/**
 * What the presenters that read raw replies do with 20004 and 20009, as ResultFunc does.
 */
public class MutualUtil {

    /**
     * 20004: the session is over. The bidding flags and the stored user are cleared, messaging
     * logs out and the login screen opens.
     */
    public static void noLogin(Context context) {
        Api.ISJING = false;
        PStoreUtils.putBoolean(context, "is_succeed", true);
        String rest = PStoreUtils.getString(context, "bidding_", "");
        try {
            if (!rest.equals("")) {
                ArrayList<String> keys = new Gson().fromJson(rest, new TypeToken<ArrayList<String>>() {
                }.getType());
                for (String key : keys) {
                    PStoreUtils.putBoolean(context, key, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.showMessage(context, "未登录，请重新登陆后操作");
        CommKey.delPStore(context);
        Intent intent = new Intent(context, LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JMessageClient.logout();
        context.startActivity(intent);
        if (!MyApplication.isNoLogin && context instanceof Activity)
            ActManager.getInstance().isThisAct((Activity) context);
    }

    /**
     * 20009: the account signed in on another device at time. DialogAct says so, once until it
     * is closed (it sets ISTAN again).
     */
    public static void noLonger(String time, Context context) {
        Api.ISJING = false;
        if (!MyApplication.isNoLogin && context instanceof Activity)
            ActManager.getInstance().isThisAct((Activity) context);
        PStoreUtils.putBoolean(context, "is_succeed", true);
        if (Api.ISTAN) {
            Api.ISTAN = false;
            Intent intent = new Intent(context, DialogAct.class);
            intent.putExtra("time", time);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
