/*
 * Tests `ResultFunc` by parsing JSON replies with Gson into `BaseResponse<String>` and passing
 * them straight to `apply`. The error callback records each status and title. A set-up `AboutAct`
 * acts as the context, so the activities it starts and the stored auth token can be read through
 * Robolectric shadows and `PStoreUtils`. The second test follows the 20009 case further: it builds
 * `DialogAct` from the started intent and presses its button.
 */
package com.weldavio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.bean.BaseResponse;
import com.weldavio.R;
import com.weldavio.ui.AboutAct;
import com.weldavio.ui.DialogAct;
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
        // The `TypeToken` keeps the generic type, so "data" is read as a String.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    /** 200 hands the data on; another code is reported to the caller; 20004 ends the session and opens the login. */
    @Test
    public void actsOnTheReplyCode() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutAct.class).setup().get();
        List<String> errors = new ArrayList<>();
        // Entries are written as status then title, e.g. "20010 验证码错误".
        ResultFunc<String> func = new ResultFunc<>((title, status) -> errors.add(status + " " + title), activity);

        assertEquals("x", func.apply(reply("{\"resid\":200,\"msg\":\"ok\",\"data\":\"x\"}")));
        assertEquals(List.of(), errors);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the callback is checked here, not the value `apply` returns.
        func.apply(reply("{\"resid\":20010,\"msg\":\"验证码错误\"}"));
        assertEquals(List.of("20010 验证码错误"), errors);

        // The token is stored first, so that its removal on 20004 can be seen.
        PStoreUtils.putString(activity, CommKey.AUTH_TOKEN, "token");
        func.apply(reply("{\"resid\":20004,\"msg\":\"未登录\"}"));
        assertEquals("", PStoreUtils.getString(activity, CommKey.AUTH_TOKEN, ""));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // The count stays at 1, so the 20004 reply did not reach the callback.
        assertEquals(1, errors.size());
    }

    /** 20009 (logged in on another device) opens the prompt with the time; its button logs out and opens the login. */
    @Test
    public void anotherDevicesLoginOpensThePrompt() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutAct.class).setup().get();
        PStoreUtils.putString(activity, CommKey.AUTH_TOKEN, "token");
        // The callback is empty because this case is checked through the activities it starts.
        new ResultFunc<String>((title, status) -> {
        }, activity).apply(reply("{\"resid\":20009,\"msg\":\"异地登录\",\"time\":\"2019-09-20 10:00\"}"));
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogAct.class.getName(), prompt.getComponent().getClassName());

        // Building the dialog with the started intent passes its extras, including the time, to
        // the screen.
        DialogAct dialog = Robolectric.buildActivity(DialogAct.class, prompt).setup().get();
        TextView text = dialog.findViewById(R.id.tv_name);
        assertTrue(text.getText().toString().startsWith("您的账号于2019-09-20 10:00在其他设备登录"));
        dialog.findViewById(R.id.search).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals("", PStoreUtils.getString(dialog, CommKey.AUTH_TOKEN, ""));
        assertEquals(LoginAct.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
