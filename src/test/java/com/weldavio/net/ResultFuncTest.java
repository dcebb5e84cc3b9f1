package com.weldavio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.bean.BaseResponse;
import com.weldavio.ui.AboutAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultFuncTest {

    private static BaseResponse<String> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    /** 200 hands the data on; another code is reported to the caller; 20004 ends the session and opens the login. */
    @Test
    public void actsOnTheReplyCode() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutAct.class).setup().get();
        List<String> errors = new ArrayList<>();
        ResultFunc<String> func = new ResultFunc<>((title, status) -> errors.add(status + " " + title), activity);

        assertEquals("x", func.apply(reply("{\"resid\":200,\"msg\":\"ok\",\"data\":\"x\"}")));
        assertEquals(List.of(), errors);
        assertNull(shadowOf(activity).getNextStartedActivity());

        func.apply(reply("{\"resid\":20010,\"msg\":\"验证码错误\"}"));
        assertEquals(List.of("20010 验证码错误"), errors);

        PStoreUtils.putString(activity, CommKey.AUTH_TOKEN, "token");
        func.apply(reply("{\"resid\":20004,\"msg\":\"未登录\"}"));
        assertEquals("", PStoreUtils.getString(activity, CommKey.AUTH_TOKEN, ""));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals(1, errors.size());
    }
}
