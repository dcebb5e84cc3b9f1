/*
 * Serves as an RxJava mapping step that unwraps a BaseResponse to its data after acting on its
 * result id. 20004 clears login state and opens LoginAct. 20009 may open DialogAct depending on
 * Api.ISTAN. 20200 and every other non-200 id go to the NetErrorInterface callback. It also writes
 * the stored is_succeed flag and shared Api flags, and it requires the context to be an Activity.
 */
package com.weldavio.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BaseResponse;
import com.weldavio.ui.DialogAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 返回数据的code判断
 */

public class ResultFunc<T> implements Function<BaseResponse<T>, T> {
    private NetErrorInterface error;
    private Context mContext;

    ResultFunc(NetErrorInterface error, Context mContext) {
        this.error = error;
        this.mContext = mContext;
    }

    @Override
    public T apply(BaseResponse<T> tApiResult) throws Exception {
        // Without a context, data (or null) is returned before any code handling.
        if (mContext == null) {
            if (tApiResult.getData() != null) {
                return tApiResult.getData();
            }
            return null;
        }
        // This cast runs for every non-null context, so a context that is not an Activity throws
        // ClassCastException here.
        Activity activity = (Activity) mContext;
        // Reset to false on each response; only the 20004 and 20009 branches set it back to true.
        PStoreUtils.putBoolean(mContext, "is_succeed",false);
        if (tApiResult.getResid() == 20004) {
            Api.ISJING = false;
            PStoreUtils.putBoolean(mContext, "is_succeed",true);
            // The stored value is a JSON array of preference keys, and each listed key is reset to
            // false. This happens before CommKey.delPStore runs. Malformed JSON is printed and
            // skipped, and the logout steps still follow.
            String biddingKeysJson = PStoreUtils.getString(mContext, "bidding_", "");
            try {
                if (!biddingKeysJson.equals("")) {
                    JSONArray jsonArray = new JSONArray(biddingKeysJson);
                    ArrayList<String> mList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    for (int i = 0; i < mList.size(); i++) {
                        PStoreUtils.putBoolean(mContext, mList.get(i), false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ToastUtil.showMessage(mContext, "未登录，请重新登陆后操作");
            CommKey.delPStore(mContext);
            Intent intent = new Intent(mContext, LoginAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JMessageClient.logout();//退出极光登录
            mContext.startActivity(intent);
            if (!MyApplication.isNoLogin)
                ActManager.getInstance()
                        .isThisAct((Activity) mContext);
        } else if (tApiResult.getResid() == 20200) {
            error.netError(tApiResult.getMsg(), "20200");
        } else if (tApiResult.getResid() == 20009) {
            Api.ISJING = false;
            if (!MyApplication.isNoLogin)
                ActManager.getInstance().isThisAct((Activity) mContext);
            PStoreUtils.putBoolean(mContext, "is_succeed",true);
            // Clearing ISTAN means later 20009 responses open no dialog until the flag is set true
            // again.
            if (Api.ISTAN) {
                Api.ISTAN = false;
                Intent intent = new Intent(mContext, DialogAct.class);
                intent.putExtra("time", tApiResult.getTime());
                mContext.startActivity(intent);
                // Zero enter and exit animations make the dialog appear without a transition.
                activity.overridePendingTransition(0, 0);
            }
        } else if (tApiResult.getResid() != 200 && tApiResult.getResid() != 20004 && tApiResult.getResid() != 20200 && tApiResult.getResid() != 20009) {  //error
            // Reached for every id except 200 and the three handled above. A 200 response skips
            // all branches and just returns its data.
            error.netError(tApiResult.getMsg(), tApiResult.getStatus());
        }
        return tApiResult.getData();
    }
}
