/*
 * Drives the app's social screens under Robolectric against the server that the Screens rule runs,
 * switching between signed-up users so that each user's view is checked. The helpers publish a
 * post through the category picker, find list rows by their text, open a post from the feed and
 * send comments. Each helper waits for the screen before the next step, because the screens fill
 * from server answers. Where no screen can produce some data, a test writes it straight into the
 * server's store while holding Server.LOCK.
 */
package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.find;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.ui.social.ContentDetailAct;
import com.weldavio.ui.social.IssueSocialAct;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.social.SocialAct;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.social.SocialMsgAct;
import com.weldavio.utils.PStoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private static final String PWD = "abc123";

    @Rule
    public final TestRule server = Screens.server();

    /** The list row showing s, after scrolling the screen's list to its end (a post's comments follow its body). */
    private static View row(Activity a, String s) {
        // Rows past the first screenful are not laid out, so scrolling to the last position makes
        // comments placed after the post's body findable by text.
        RecyclerView list = a.findViewById(R.id.x_recycler);
        if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View v = find(a.getWindow().getDecorView(), s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    private static void publish(String body) {
        // The feed is opened fresh so that its publish icon is there even when an earlier screen
        // is still on top.
        SocialAct social = open(SocialAct.class);
        click(social, R.id.issue_info_iv);
        Activity select = next(social);
        RecyclerView tiles = select.findViewById(R.id.social_tab_recycler);
        // The category tiles arrive from the server after the screen opens, so tapping before more
        // than one tile shows could hit an empty list.
        waitFor("the categories", () -> tiles.getChildCount() > 1);
        tiles.getChildAt(0).performClick();
        IssueSocialAct issue = (IssueSocialAct) next(select);
        type(issue, R.id.content_et, body);
        click(issue, R.id.tv_title_right);
        // Publishing asks for confirmation in a dialog, and its R.id.scan button is the one that
        // sends the post.
        ShadowDialog.getLatestDialog().findViewById(R.id.scan).performClick();
        // The issue screen finishes only after the send, so this wait keeps the next step from
        // reading a feed that lacks the post.
        waitFor("published", issue::isFinishing);
    }

    /** Writes through a comment or reply button of the post's screen and waits for the send. */
    private static void send(SocialContentAct post, View button, String body) {
        button.performClick();
        type(post, R.id.write_comment_et, body);
        click(post, R.id.send_tv);
        // The test takes the cleared input field as its sign that the comment went through, which
        // keeps it from needing a toast or a list change.
        waitFor("sent " + body, () -> text(post, R.id.write_comment_et).isEmpty());
    }

    private static SocialContentAct openFromFeed(String body) {
        SocialAct feed = open(SocialAct.class);
        // The row is looked up twice because the one found inside the wait is not kept; a scroll
        // or rebind between the two lookups is harmless, since each lookup starts over.
        waitFor("the post in the feed", () -> row(feed, body) != null);
        row(feed, body).performClick();
        // The cast fails at once if tapping the row opens any screen other than a post's.
        SocialContentAct post = (SocialContentAct) next(feed);
        waitFor("the post", () -> find(post.getWindow().getDecorView(), body) != null);
        return post;
    }

    /**
     * One user publishes a post and sees it in the feed; another likes and comments it and sees the counts change;
     * the author then finds the like in the message list.
     */
    @Test
    public void likeOfAPostReachesItsAuthor() {
        // signUp leaves the new user signed in, so the post is published by its author.
        Screens.signUp("13800000001", PWD);
        publish("今日煤价平稳");
        SocialAct feed = open(SocialAct.class);
        waitFor("the author's post in the feed", () -> row(feed, "今日煤价平稳") != null);

        // The returned user id is kept for opening this reader's own page later.
        int reader = Screens.signUp("13800000002", PWD);
        SocialContentAct post = openFromFeed("今日煤价平稳");
        // Until a post has likes its like field shows the word, not a count of 0.
        assertEquals("点赞", text(post, R.id.like_tv));
        click(post, R.id.comment_like_im);
        waitFor("the like counted", () -> "1".equals(text(post, R.id.like_tv)));
        send(post, post.findViewById(R.id.comment_tv), "已阅");
        waitFor("the comment counted", () -> "1".equals(text(post, R.id.comment_tv)));
        // reposted from the post's screen, opened from the home feed, it shows in the feed
        Activity main = open(MainActivity.class);
        Screens.waitForItem(main, "今日煤价平稳").performClick();
        Activity detail = next(main);
        waitFor("the post", () -> find(detail.getWindow().getDecorView(), "今日煤价平稳") != null);
        click(detail, R.id.repost_tv);
        // The repost button only opens a popup, and the popup's item of the same id is what leads
        // to the repost screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.repost_tv).performClick();
        Activity transmit = next(detail);
        type(transmit, R.id.content_et, "转给大家看看");
        click(transmit, R.id.tv_title_right);
        waitFor("reposted", transmit::isFinishing);
        SocialAct reposts = open(SocialAct.class);
        waitFor("the repost in the feed", () -> row(reposts, "转给大家看看") != null);
        // under the original post's category
        assertEquals("来自行业动态", text(row(reposts, "转给大家看看"), R.id.head_from_tv));
        // the repost's row, bound again to the older post of another as a scrolled list does, opens no menu for it
        RecyclerView list = reposts.findViewById(R.id.x_recycler);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(reposts, "转给大家看看"));
        // Binding the held row to the next adapter position stands in for a scrolled list reusing
        // the row for another author's older post.
        list.getAdapter().bindViewHolder(holder, holder.getAdapterPosition() + 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.more_iv).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        holder.itemView.findViewById(R.id.first_more_iv).performClick();
        // The latest dialog must be the same object as before the tap, which shows that tapping
        // the menu icon opened no dialog.
        assertSame(shown, ShadowDialog.getLatestDialog());
        // reposted again from the own page (我的 → 动态), whose screen gives no task, the repost screen closes too
        Activity own = open(MineSocialAct.class, new Intent().putExtra("user_id", reader));
        waitFor("the repost on the own page", () -> row(own, "转给大家看看") != null);
        row(own, "转给大家看看").findViewById(R.id.repost_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.repost_tv).performClick();
        Activity again = next(own);
        click(again, R.id.tv_title_right);
        waitFor("reposted from the own page", again::isFinishing);

        // Switching back to the author is needed because like notices go only to the post's
        // author.
        Screens.logIn("13800000001", PWD);
        SocialMsgAct msg = open(SocialMsgAct.class);
        waitFor("the unread like", () -> msg.findViewById(R.id.likes_unread_number).getVisibility() == View.VISIBLE);
        click(msg, R.id.social_msg_like_tv);
        Activity likes = next(msg);
        // The like is listed under the reader's display name.
        waitFor("the like in the list", () -> row(likes, "用户0002") != null);
        assertTrue(find(row(likes, "用户0002"), "赞了你的帖子") != null);
    }

    /**
     * A second like takes the like back; a comment's like on its detail screen counts on the comment; a blocked
     * author's posts leave the blocker's feed; commenting without a session is refused as not logged in.
     */
    @Test
    public void likeCommentAndFeedRules() {
        int author = Screens.signUp("13800000011", PWD);
        publish("港口库存回落");
        int reader = Screens.signUp("13800000012", PWD);
        SocialContentAct post = openFromFeed("港口库存回落");
        click(post, R.id.comment_like_im);
        waitFor("liked", () -> "1".equals(text(post, R.id.like_tv)));
        click(post, R.id.comment_like_im);
        // A second tap on the same button undoes the like, so the count returns to 0.
        waitFor("the like taken back", () -> "0".equals(text(post, R.id.like_tv)));
        // Opening the post again reads the server's state, which proves the undo was stored and
        // not just drawn on screen.
        assertEquals("点赞", text(openFromFeed("港口库存回落"), R.id.like_tv));

        SocialContentAct again = openFromFeed("港口库存回落");
        send(again, again.findViewById(R.id.comment_tv), "关注中");
        waitFor("the comment listed", () -> row(again, "关注中") != null);
        // The row is found again for each reply because every send can rebind the list.
        for (int i = 1; i <= 3; i++) send(again, row(again, "关注中").findViewById(R.id.comment_bg_tv), "回复" + i);
        // The post is opened again so its comment row shows the reply total, which the server
        // counts.
        SocialContentAct third = openFromFeed("港口库存回落");
        waitFor("the comment's replies", () -> row(third, "关注中") != null
                && row(third, "关注中").findViewById(R.id.total_reply_tv).getVisibility() == View.VISIBLE);
        row(third, "关注中").findViewById(R.id.total_reply_tv).performClick();
        Activity detail = next(third);
        waitFor("the comment's detail", () -> "0".equals(text(detail, R.id.like_bg_tv)));
        click(detail, R.id.like_bg_tv);
        waitFor("the comment liked", () -> "1".equals(text(detail, R.id.like_bg_tv)));
        // Reopening with the same intent checks that the comment's like came back from the server.
        Activity reopened = open(ContentDetailAct.class, detail.getIntent());
        waitFor("the comment's like kept", () -> "1".equals(text(reopened, R.id.like_bg_tv)));

        // no screen of the app blocks a user: store the reader's blacklist as the black-add route does
        synchronized (Server.LOCK) {
            // The stored value is an array of user ids, here holding only the author.
            JsonArray blacks = new JsonArray();
            blacks.add(author);
            Server.store().find("users", reader).add("blacks", blacks);
        }
        SocialAct feed = open(SocialAct.class);
        // The seeded post marks a loaded feed; without this wait the null check below could pass
        // on a list that had not loaded yet.
        waitFor("the seeded post", () -> row(feed, "欢迎来到") != null);
        assertNull(row(feed, "港口库存回落"));

        click(open(SettingAct.class), R.id.setting_exit_login);
        // Logging out is seen as a stored user_id of 0, the same default this lookup falls back
        // to.
        waitFor("logged out", () -> PStoreUtils.getInt(feed, "user_id", 0) == 0);
        // With no session the blacklist no longer applies, so the author's post is listed again.
        SocialContentAct loggedOut = openFromFeed("港口库存回落");
        click(loggedOut, R.id.comment_tv);
        type(loggedOut, R.id.write_comment_et, "路过");
        click(loggedOut, R.id.send_tv);
        waitFor("refused as not logged in", () -> "未登录，请重新登陆后操作".equals(ShadowToast.getTextOfLatestToast()));
    }
}
