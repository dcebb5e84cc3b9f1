package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.find;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.opened;
import static com.weldavio.Screens.signIn;
import static com.weldavio.Screens.signUp;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.ui.msg.MsgAct;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.chat.act.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The chat with one user, over the in-memory chat store the app logs in to at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final TestRule server = Screens.server();

    /** A writes to the seller (seed user 2) from the seller's page; the seller finds it unread in the message centre. */
    @Test
    public void textSentFromAUsersPageReachesThatUsersChatList() {
        signIn("13800000301");
        Activity page = userPage(2, "塔山矿销售");
        click(page, R.id.send_letter_tv);
        Activity chat = next(page);
        assertTrue(chat instanceof ChatActivity);
        type(chat, R.id.chat_input_et, "还有5500大卡的煤吗");
        click(chat, R.id.chat_send_tv);
        assertEquals("", text(chat, R.id.chat_input_et));
        assertEquals(Gravity.END, side(chat, "还有5500大卡的煤吗"));

        signIn("13911110001");
        Activity main = open(MainActivity.class);
        click(main, R.id.msg_fl);
        Activity msg = next(main);
        assertTrue(msg instanceof MsgAct);
        assertEquals("1", text(msg, R.id.chat_msg_num_tv));
        click(msg, R.id.chat_msg_ll);
        Activity list = next(msg);
        // the chat store outlives the server, whose new users take the same ids: find the row by its last message
        View row = find(list.getWindow().getDecorView(), "还有5500大卡的煤吗");
        assertNotNull("A's conversation in the list", row);
        row = (View) row.getParent();
        assertEquals("1", text(row, R.id.ada_conv_msg_number));
        row.performClick();
        Activity read = next(list);
        assertEquals(Gravity.START, side(read, "还有5500大卡的煤吗"));
    }

    /** With a session but no chat login (a password sign-up logs in to no chat), 私信 logs in to the chat first and opens it. */
    @Test
    public void privateMessageLogsInToTheChatFirst() {
        // the chat store outlives each test in the process: nobody is logged in to it, as at a new start of the app
        JMessageClient.logout();
        signUp("13800000321", "pwd12345");
        Activity page = userPage(3, "顺达信息部");
        click(page, R.id.send_letter_tv);
        Activity chat = next(page);
        assertTrue(chat instanceof ChatActivity);
        type(chat, R.id.chat_input_et, "明天有车去塔山吗");
        click(chat, R.id.chat_send_tv);
        assertEquals(Gravity.END, side(chat, "明天有车去塔山吗"));

        // the sender signs out first: a chat login over another one is told to the chat lists left by earlier tests
        Activity setting = open(SettingAct.class);
        click(setting, R.id.setting_exit_login);
        waitFor("signed out", setting::isFinishing);
        signIn("13911110002");
        Activity main = open(MainActivity.class);
        click(main, R.id.msg_fl);
        assertEquals("1", text(next(main), R.id.chat_msg_num_tv));
    }

    /**
     * An empty text is not sent; without a chat login a chat opened (the customer service's, which does not check)
     * closes; without a session the private-message button of a user's page leads to the login screen.
     */
    @Test
    public void chatNeedsTheChatLoginAndSendsNoText() {
        signIn("13800000311");
        Activity financing = open(ApplyFinancialAct.class);
        click(financing, R.id.customer_ll);
        Activity chat = next(financing);
        type(chat, R.id.chat_input_et, "   ");
        click(chat, R.id.chat_send_tv);
        assertEquals(0, ((ListView) chat.findViewById(R.id.chat_lv)).getCount());

        Activity setting = open(SettingAct.class);
        click(setting, R.id.setting_exit_login);
        waitFor("signed out", () -> PStoreUtils.getInt(setting, "user_id", 0) == 0);
        click(financing, R.id.customer_ll);
        Activity closed = next(financing);
        assertTrue(closed.isFinishing());
        assertEquals("聊天未登录", ShadowToast.getTextOfLatestToast());

        Activity page = userPage(3, "顺达信息部");
        click(page, R.id.send_letter_tv);
        waitFor("the login screen", () -> opened(page, LoginAct.class));
    }

    /** A post shared to a friend's chat is sent as one card, which the chat made again (as on a rotation) does not send twice. */
    @Test
    public void sharedCardIsSentOnce() {
        signIn("13800000331");
        Activity page = userPage(2, "塔山矿销售");
        DataUtils.sendSocialConsMessage(page, "00002", "塔山矿销售", "{\"id\":\"1\"}");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        chat.recreate();
        assertEquals(1, ((ListView) chat.get().findViewById(R.id.chat_lv)).getCount());
    }

    /** A user's page, opened as the app's lists open it, once it shows the user's name. */
    private static Activity userPage(int userId, String name) {
        Intent intent = new Intent().putExtra("user_id", userId);
        Activity page = open(MineSocialAct.class, intent);
        waitFor("the page of " + name, () -> find(page.getWindow().getDecorView(), name) != null);
        return page;
    }

    /** The side of the chat the message's line is on. */
    private static int side(Activity chat, String s) {
        ListView lv = chat.findViewById(R.id.chat_lv);
        waitFor("the message " + s, () -> find(lv, s) != null);
        assertFalse(chat.isFinishing());
        return ((TextView) find(lv, s)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }
}
