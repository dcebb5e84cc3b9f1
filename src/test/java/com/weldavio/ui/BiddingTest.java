/*
 * Robolectric tests walk the coal-auction screens against the server from the Screens.server()
 * rule. The test plays the operators and rival bidders by changing that server's Store directly,
 * and always holds Server.LOCK while doing so. The first test goes through filing, approval, the
 * margin voucher, a second approval, a bid confirmed with the trade code, and the bid history. The
 * second test seeds an approved bidder and a rival bid, then checks that a low bid and a wrong
 * code are refused. The helpers find the bidder's own rows by looking up BIDDER's id in "users".
 */
package com.weldavio.ui;

import static com.weldavio.Screens.choosePicture;
import static com.weldavio.Screens.click;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.textView;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.home.bidding.BiddingAct;
import com.weldavio.ui.home.bidding.BiddingCompanyInfoAct;
import com.weldavio.ui.home.bidding.BiddingHistoryAct;
import com.weldavio.ui.home.bidding.BiddingItemAct;
import com.weldavio.ui.home.bidding.BiddingRuleAct;
import com.weldavio.ui.home.bidding.UploadMarginAct;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coal auctions through the screens: a bidder files the company and the margin voucher, the operators approve both,
 * and with the trade code the bidder outbids the starting price.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the auction list sits below the search and filter rows
@Config(qualifiers = "h1000dp")
public class BiddingTest {
    /**
     * BIDDER is the phone number used to sign up and also the key for finding the user's row in
     * "users". MINE is the text that identifies the auction's row in the list.
     */
    private static final String BIDDER = "13722223333", PWD = "bidder123", MINE = "大同塔山矿";

    @Rule
    public final TestRule server = Screens.server();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Filing, margin and approval open the bid; the trade code lets it through; screen and history show it. */
    @Test
    public void approvedBidderWithTradeCodeOutbidsTheStartingPrice() throws Exception {
        signUpAndLogIn();
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.bidding_buy)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        assertTrue(list instanceof BiddingAct);
        waitForItem(list, MINE).performClick();
        // The item screen is built through a controller instead of next(), so later steps can
        // pause and resume it and have it show the states that approve() set in the store.
        ActivityController<BiddingItemAct> itemC = Robolectric.buildActivity(BiddingItemAct.class,
                shadowOf(list).getNextStartedActivity()).setup();
        BiddingItemAct item = itemC.get();
        // The submit button's text shows the bidder's step: filing first, then the margin voucher,
        // then the bid.
        waitFor("the auction", () -> "企业信息备案".equals(text(item, R.id.submit_btn)));
        assertEquals("¥0.0元/吨", text(item, R.id.bidding_ing_price));

        click(item, R.id.submit_btn);
        Activity rule = next(item);
        assertTrue(rule instanceof BiddingRuleAct);
        click(rule, R.id.submit_btn);
        Activity info = next(rule);
        assertTrue(info instanceof BiddingCompanyInfoAct);
        fileCompany(info);
        click(info, R.id.submit_btn);
        waitFor("the filing sent", info::isFinishing);
        // Sending the filing also finishes the rule screen, so the user returns straight to the
        // auction.
        assertTrue(rule.isFinishing());
        approve("auction_filings");

        // Pausing and resuming is what makes the screen show the filing approval, because the
        // store was changed behind its back.
        itemC.pause().resume();
        waitFor("the margin step", () -> "上传保证金凭证".equals(text(item, R.id.submit_btn)));
        click(item, R.id.submit_btn);
        Activity margin = next(item);
        assertTrue(margin instanceof UploadMarginAct);
        // without a picture the voucher is refused, and may be sent again with one
        click(margin, R.id.submit_btn);
        // The server refuses the voucher and names the missing parameter. The margin screen stays
        // open, so the same screen can send again with a picture.
        waitFor("the refusal", () -> ShadowToast.showedToast("缺少参数: examine_img"));
        click(margin, R.id.margin_im);
        choosePicture(margin, picture());
        click(margin, R.id.submit_btn);
        waitFor("the voucher sent", margin::isFinishing);
        approve("auction_ensures");

        itemC.pause().resume();
        waitFor("the bid allowed", () -> "出价".equals(text(item, R.id.submit_btn)));
        type(item, R.id.buy_num_et, "510");
        click(item, R.id.submit_btn);
        // The trade code is read from the filing row that the server stored, not typed from a
        // known value.
        enterCode(tradeCode());
        waitFor("the new price", () -> "¥510.0元/吨".equals(text(item, R.id.bidding_ing_price)));
        assertTrue(ShadowToast.showedToast("出价成功"));

        click(item, R.id.bidding_history_ll);
        Activity history = next(item);
        assertTrue(history instanceof BiddingHistoryAct);
        // The history row is found by its price text, and its price_tv must show exactly 510.0.
        assertEquals("510.0", ((TextView) waitForItem(history, "510.0").findViewById(R.id.price_tv)).getText().toString());
    }

    /** A wrong trade code and a bid under the current price plus the step (which moved meanwhile) are refused. */
    @Test
    public void wrongTradeCodeAndTooLowBidsAreRefused() {
        signUpAndLogIn();
        synchronized (Server.LOCK) {
            // filed and approved earlier; another bidder stands at 520
            int me = Store.num(Server.store().first("users", "mobile", BIDDER), "id");
            Server.store().insert("auction_filings", Store.o("user_id", me, "state", 1, "trade_code", "246810"));
            Server.store().insert("auction_ensures", Store.o("user_id", me, "auction_number", "OC2019092000001", "state", 1));
            // User 2 bids 520 on auction 1, which is the auction the intent's "id" extra opens
            // below.
            bid(2, 520);
        }
        Intent intent = new Intent().putExtra("id", 1);
        BiddingItemAct item = open(BiddingItemAct.class, intent);
        waitFor("the current price", () -> "¥520.0元/吨".equals(text(item, R.id.bidding_ing_price)));

        type(item, R.id.buy_num_et, "523");
        click(item, R.id.submit_btn);
        // No code dialog is involved: the screen rejects 523 itself, since 520 plus the step of 5
        // gives 525.
        assertTrue(ShadowToast.showedToast("出价不能低于525.0元/吨"));

        type(item, R.id.buy_num_et, "525");
        click(item, R.id.submit_btn);
        enterCode("135790");
        waitFor("the code refusal", () -> ShadowToast.showedToast("交易码错误"));

        synchronized (Server.LOCK) {
            // A rival raises the price to 530 while the screen still shows 520.
            bid(3, 530);
        }
        // The field still holds 525, which passes the screen's own check against 520. The refusal
        // then reports 530 + 5 = 535.
        click(item, R.id.submit_btn);
        enterCode("246810");
        waitFor("the price refusal", () -> ShadowToast.showedToast("出价不能低于535.00元/吨"));
        synchronized (Server.LOCK) {
            // Only the two seeded bids exist, so neither refused attempt stored a bid.
            assertEquals(2, Server.store().table("auction_bids").size());
        }
    }

    // ---- steps ----

    private static void signUpAndLogIn() {
        Screens.signUp(BIDDER, PWD);
        Screens.logIn(BIDDER, PWD);
    }

    /** Fills the filing form row by row: texts, the licence's date, and a picture in every picture slot. */
    private void fileCompany(Activity info) throws Exception {
        Map<String, String> values = new HashMap<>();
        // The array alternates row title and value, so the loop below steps by 2 to build the map.
        String[] kv = {"企业全称", "晋北能源有限公司", "企业电话", "03515551234", "法定代表人", "张晋北", "法定代表人身份证号",
                "140202198503120030", "注册地址", "大同市平城区一号", "通讯地址", "大同市平城区一号", "联系人", "李联系",
                "联系人电话", BIDDER, "所属地区", "山西大同", "营业执照号／统一社会信用代码", "91140200MA0K12345",
                "营业执照发证单位", "大同市市场监督管理局", "银行基本户开户行", "工商银行大同分行", "银行基本账号", "6222020200000000"};
        for (int i = 0; i < kv.length; i += 2) values.put(kv[i], kv[i + 1]);
        RecyclerView rows = info.findViewById(R.id.recycler);
        // Rows are recycled, so each one is fetched through row(), which scrolls it into view
        // first.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            String title = ((TextView) row.findViewById(R.id.title_tv)).getText().toString();
            if (values.containsKey(title)) {
                ((TextView) row.findViewById(R.id.type_2)).setText(values.get(title));
            } else if (title.equals("营业执照有效期")) {
                row.findViewById(R.id.type_0).performClick();
                textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            }
            // type_1 and type_3 are picture slots, and only rows where they are visible get a
            // picture.
            for (int slot : new int[]{R.id.type_1, R.id.type_3})
                if (row.findViewById(slot).getVisibility() == View.VISIBLE) {
                    row.findViewById(slot).performClick();
                    choosePicture(info, picture());
                    // The row is fetched again after choosing the picture, so the next slot is
                    // clicked on the view now bound at position i.
                    row = row(rows, i);
                }
        }
    }

    /** A picture file: the start and end markers of a JPEG. */
    private File picture() throws Exception {
        // newFolder() makes a fresh folder on each call, so repeated pictures with the same file
        // name do not clash.
        File picture = new File(tmp.newFolder(), "voucher.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return picture;
    }

    private static void enterCode(String code) {
        // This assumes the latest dialog is the code dialog that the bid button opened, and fails
        // if it is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.code_et)).setText(code);
        dialog.findViewById(R.id.confirm_tv).performClick();
        Screens.settle();
    }

    /** The operators approve the bidder's row of the table. */
    private static void approve(String table) {
        synchronized (Server.LOCK) {
            int me = Store.num(Server.store().first("users", "mobile", BIDDER), "id");
            // Each table gets one row per user in these tests, so the first match is the bidder's.
            JsonObject row = Server.store().first(table, "user_id", me);
            assertEquals(0, Store.num(row, "state"));
            // The stored JsonObject is changed in place, so the server's later replies report the
            // approval.
            row.addProperty("state", 1);
        }
    }

    /** The trade code the filing sent the bidder. */
    private static String tradeCode() {
        synchronized (Server.LOCK) {
            int me = Store.num(Server.store().first("users", "mobile", BIDDER), "id");
            return Store.str(Server.store().first("auction_filings", "user_id", me), "trade_code");
        }
    }

    /**
     * Callers hold Server.LOCK. Every bid goes to auction 1, and id_no is derived from the user so
     * rival bids stay distinct.
     */
    private static void bid(int user, double price) {
        Server.store().insert("auction_bids", Store.o("auction_id", 1, "user_id", user, "price", price, "add_price", 0,
                "id_no", "AB" + user, "c_time", Store.now()));
    }

    // ---- reading views ----

    private static View row(RecyclerView rows, int i) {
        // findViewByPosition returns null for rows that are not laid out, so the code scrolls and
        // then waits until the view appears.
        rows.scrollToPosition(i);
        // A one-element array lets the wait's lambda hand the found view back to the method.
        View[] row = new View[1];
        waitFor("row " + i, () -> (row[0] = rows.getLayoutManager().findViewByPosition(i)) != null);
        return row[0];
    }
}
