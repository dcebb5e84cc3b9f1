/*
 * Shows a notice that cannot be dismissed, saying the account was signed in on another device at
 * the time given in the "time" extra. Confirming signs the user out: it resets each boolean
 * preference named in the stored "bidding_" JSON array, clears stored data through
 * CommKey.delPStore, logs out of JMessage and opens LoginAct in a new task. Back presses and
 * outside touches are swallowed, so the confirm button is the only way out.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 单点登录提示框
 */
public class DialogAct extends Activity {
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Holds the binding of search and tv_name made in onCreate.
     */
    private Unbinder bind;
    private String time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        bind = ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        time = getIntent().getStringExtra("time");
        tv_name.setText("您的账号于" + time + "在其他设备登录，如非本人操作，则密码可能已泄露，建议重新登录后前往个人中心修改密码，确保账号安全");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api.ISTAN = true;
                // Yields an empty string when the key is absent, which skips the reset loop.
                String user_bidding = PStoreUtils.getString(DialogAct.this, "bidding_", "");
                try {
                    if (!user_bidding.equals("")) {
                        // A malformed stored value makes this throw JSONException, which jumps to
                        // the catch and skips the logout and the login launch below.
                        JSONArray jsonArray = new JSONArray(user_bidding);
                        Gson gson = new Gson();
                        //使用Gson的fromJson方法将json数组转换为ArrayList
                        ArrayList<String> biddingKeys = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                        // Example: a stored value of ["a","b"] sets preferences a and b to false
                        // before the stored data is cleared.
                        for (int i = 0; i < biddingKeys.size(); i++) {
                            PStoreUtils.putBoolean(DialogAct.this, biddingKeys.get(i), false);
                        }
                    }
                    finish();
                    CommKey.delPStore(DialogAct.this);
                    JMessageClient.logout();
                    Intent intent = new Intent(DialogAct.this, LoginAct.class);
                    //在新的task中启动登录页
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back press, so the notice cannot be closed this way;
                // other keys get the default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
