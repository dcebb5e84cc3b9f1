/*
 * Robolectric tests that drive the extract-coal voucher screens end to end against the test server
 * from Screens.server(). Each test signs in with one of two accounts and reaches screens through
 * the mine page's menu, or opens them directly with an Intent. The first test follows a book from
 * issue to use to settlement. The second seeds a one-voucher book straight into the server's
 * store, then checks refusals, voiding and a server-side refusal of use. Reads and writes of the
 * store are done while holding Server.LOCK.
 */
package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.first;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.pick;
import static com.weldavio.Screens.settle;
import static com.weldavio.Screens.textView;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.balance.BalanceCenterAct;
import com.weldavio.ui.extract_coal.ExtractCoalAct;
import com.weldavio.ui.extract_coal.ExtractCoalItemAct;
import com.weldavio.ui.extract_coal.UseExtractCoalAct;
import com.weldavio.utils.PStoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extract-coal vouchers through the screens: a coal mine issues a book to an information department, which uses a
 * voucher with the load's price and weight; its settlement centre then shows price × weight.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the lists sit below their headers
@Config(qualifiers = "h1000dp")
public class VouchersTest {
    /**
     * The two accounts the tests switch between with Screens.signIn: the first ends up with
     * identity mk_user, the second with xxb_user.
     */
    private static final String MINE = "13911110001", INFO = "13911110002";

    /**
     * Gives each test the server whose store the tests seed and count under Server.LOCK.
     */
    @Rule
    public final TestRule server = Screens.server();

    /** Issue a book of 15, see it, use one voucher at 500.5 × 30 t: settlement shows ¥15015.0. */
    @Test
    public void issuedVoucherUsedByTheDepartmentIsSettledAtPriceTimesWeight() {
        Screens.signIn(MINE);
        // fromMineMenu waits until the stored identity matches, so the menu item is tapped on the
        // mine user's page.
        Activity books = fromMineMenu("mk_user", R.string.send_extract_coal);
        assertTrue(books instanceof ExtractCoalAct);
        // With the dialog's preset count of 15, a start of 20190001 makes the book 20190001 to
        // 20190015, the row label awaited below.
        issue(books, "20190001");
        waitFor("the toast", () -> ShadowToast.showedToast("提煤单派发成功"));
        View row = waitForItem(books, "20190001-20190015");
        assertTrue(texts(row).contains("大同顺达物流信息部"));
        assertTrue(texts(row).contains("未使用"));

        Screens.signIn(INFO);
        Activity mine = fromMineMenu("xxb_user", R.string.my_extract_coal);
        tapBook(mine, "20190001-20190015");
        // The item screen is built from the started Intent with its own controller, not with
        // next(), so that it can be paused and resumed later in this test.
        ActivityController<ExtractCoalItemAct> itemC = Robolectric.buildActivity(ExtractCoalItemAct.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        ExtractCoalItemAct items = itemC.get();
        waitFor("the vouchers", () -> texts(items.findViewById(R.id.all_how_record)).contains("共15条记录"));
        assertTrue(texts(items.findViewById(R.id.coal_tv)).contains("大同塔山煤矿"));
        useFirst(items);
        Activity use = next(items);
        assertTrue(use instanceof UseExtractCoalAct);
        fillLoad(use, "500.5", "30");
        click(use, R.id.submit_tv);
        waitFor("the voucher used", use::isFinishing);
        // Cycling pause and resume is how the test gets the still-open list to show the voucher's
        // new status after the use screen finishes.
        itemC.pause().resume();
        waitFor("the used voucher", () -> texts(waitForItem(items, "20190001")).contains("已使用"));

        Activity settle = fromMineMenu("xxb_user", R.string.settlement_center);
        assertTrue(settle instanceof BalanceCenterAct);
        TextView amount = settle.findViewById(R.id.amount_tv);
        // Price 500.5 times weight 30 gives 15015.0, shown with a yuan sign as the total.
        waitFor("the total", () -> "¥15015.0".equals(amount.getText().toString()));
        assertTrue(texts(waitForItem(settle, "20190001")).contains("15015.0"));
    }

    /** Overlapping numbers and a non-mine issuer are refused; a voided voucher shows as such and can't be used. */
    @Test
    public void vouchersKeepTheirRules() {
        // Seeds a book whose begin and end numbers are both 30000, with one voucher row under it,
        // so the store starts with exactly one book.
        synchronized (Server.LOCK) {
            JsonObject book = Server.store().insert("coal_books", Store.o("mk_id", 2, "xxb_id", 3, "begin_no", "30000",
                    "end_no", "30000", "state", 0, "c_time", Store.now()));
            Server.store().insert("coal_book_infos", Store.o("book_id", book.get("id"), "coal_book_no", "30000", "state", 0));
        }
        Screens.signIn(MINE);
        Activity books = fromMineMenu("mk_user", R.string.send_extract_coal);
        waitForItem(books, "30000-30000");
        // 29990..30004 takes in the voucher 30000 already issued
        issue(books, "29990");
        waitFor("the refusal", () -> ShadowToast.showedToast("提煤单派发失败"));
        // Still one book: the refused issue added nothing to the store.
        assertEquals(1, count("coal_books"));

        Screens.signIn(INFO);
        // the department reaches the issuing screen by its extra: the server refuses it as an issuer
        Intent asMine = new Intent(RuntimeEnvironment.getApplication(), ExtractCoalAct.class).putExtra("is_coal", true);
        // The extra opens the issuing screen for the department account, so the refusal comes from
        // the server, not from the screen.
        issue(open(ExtractCoalAct.class, asMine), "40000");
        waitFor("the refusal", () -> ShadowToast.showedToast("提煤单派发失败"));
        // The count is unchanged from the first refusal.
        assertEquals(1, count("coal_books"));

        Activity mine = fromMineMenu("xxb_user", R.string.my_extract_coal);
        tapBook(mine, "30000-30000");
        Activity items = next(mine);
        // Voiding goes through three steps: the status text opens a popup, one of its options is
        // chosen, then the dialog's confirm button.
        waitForItem(items, "30000").findViewById(R.id.coal_status_tv).performClick();
        textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "作废").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // Waits until the status text equals the yet_invalid string; the voided status is also
        // disabled, so it can't be tapped again.
        waitFor("the voucher voided", () -> items.getString(R.string.yet_invalid).equals(status(items).getText().toString()));
        assertFalse(status(items).isEnabled());

        // the list no longer offers it; a use screen opened for it anyway is refused by the server
        int id;
        // The voucher's id is read from the store, since the list no longer leads to a use screen
        // for it.
        synchronized (Server.LOCK) {
            id = Store.num(Server.store().first("coal_book_infos", "coal_book_no", "30000"), "id");
        }
        // The use screen takes the voucher id under the "_id" extra.
        Activity use = open(UseExtractCoalAct.class, new Intent().putExtra("_id", id));
        fillLoad(use, "400", "20");
        click(use, R.id.submit_tv);
        waitFor("the refusal", () -> ShadowToast.showedToast("该提煤单不是未使用状态"));
        // On refusal the use screen stays open.
        assertFalse(use.isFinishing());
        Activity settle = open(BalanceCenterAct.class);
        // No voucher was used, so the settlement screen shows the view with id
        // http_error_is_gone_ll, which is awaited here.
        waitFor("the empty settlement", () -> settle.findViewById(R.id.http_error_is_gone_ll).isShown());
    }

    // ---- steps ----

    /** Opens the main screen once the signed-in identity is known and taps the item of the mine page's menu. */
    private static Activity fromMineMenu(String identity, int label) {
        // Each call opens a new main screen, so it works after any signIn.
        Activity main = open(MainActivity.class);
        // The identity is read from preferences with an empty default, so the wait lasts until the
        // signed-in identity is stored.
        waitFor("the identity", () -> identity.equals(PStoreUtils.getString(main, "user_identity", "")));
        waitForItem(main, main.getString(label)).performClick();
        return next(main);
    }

    /** Taps the book's row in the list. */
    private static void tapBook(Activity books, String numbers) {
        ((SwipeLayout) waitForItem(books, numbers).findViewById(R.id.swipeLayout)).getSurfaceView().performClick();
    }

    /** Sends one book of 15 (the dialog's presets) to the first department, from start. */
    private static void issue(Activity books, String start) {
        // Each attempt clicks the title button again and succeeds only when the latest dialog is
        // showing and holds the start field.
        waitFor("the departments", () -> {
            books.findViewById(R.id.tv_title_right).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.start_order_et) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.start_order_et)).setText(start);
        // The end field follows the start: start plus 14, for 15 vouchers inclusive, so a start of
        // 29990 gives 30004, which takes in the seeded 30000.
        assertEquals(String.valueOf(Long.parseLong(start) + 14), texts(dialog.findViewById(R.id.end_order_et)).trim());
        dialog.findViewById(R.id.btn_ok).performClick();
        settle();
    }

    /**
     * The status view of the seeded voucher 30000, found anew on each call so that it follows the
     * list's current row.
     */
    private static TextView status(Activity items) {
        return waitForItem(items, "30000").findViewById(R.id.coal_status_tv);
    }

    /**
     * Opens the status popup of voucher 20190001 and chooses the option that leads to its use
     * screen.
     */
    private static void useFirst(Activity items) {
        waitForItem(items, "20190001").findViewById(R.id.coal_status_tv).performClick();
        textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "使用").performClick();
    }

    /** Fills the load: dispatch time and norm from their pickers, truck, client, price and weight. */
    private static void fillLoad(Activity use, String price, String weight) {
        // The dispatch time comes from a picker opened by this row; pick(null) handles it.
        click(use, R.id.delivery_car_rl);
        pick(null);
        // The norm dialog is reopened until it shows a NumberPicker, and only then is a value
        // picked.
        waitFor("the norms", () -> {
            click(use, R.id.coal_norm_rl);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && first(d.getWindow().getDecorView(), NumberPicker.class) != null;
        });
        pick(null);
        type(use, R.id.license_num_et, "晋B12345");
        type(use, R.id.client_et, "张客户");
        type(use, R.id.client_phone_et, "13812345678");
        type(use, R.id.unit_price_et, price);
        type(use, R.id.sum_et, weight);
    }

    /**
     * Counts the table's rows under the lock, like every other store access here.
     */
    private static int count(String table) {
        synchronized (Server.LOCK) {
            return Server.store().table(table).size();
        }
    }
}
