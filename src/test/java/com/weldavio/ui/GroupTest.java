package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.contrary_pay.GpCompanyPayItemAct;
import com.weldavio.ui.gp_manage.AddGpInfoAct;
import com.weldavio.ui.gp_manage.GpManageAct;
import com.weldavio.ui.gp_manage.GpManageItemAct;
import com.weldavio.ui.mine.group.MineGroupAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Group purchase through the screens: a manager publishes a group, a buyer orders from it and pays the deposit
 * from the wallet, which moves to the manager. The application starts lazily, after the server, so its start-up
 * request for the base data (mines, varieties) is answered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a tall screen: the lists sit below the search and filter rows
@Config(qualifiers = "h1000dp")
public class GroupTest {
    // the manager is a coal mine's sales (a certified company: its "mine" page offers group management)
    private static final String MANAGER = "13911110001", BUYER = "13733334444";
    private static final String GROUP = "准格尔动力煤团购";

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    @After
    public void stopServer() {
        Server.stop();
    }

    /** Publish, find and order it, pay the deposit by company pay: both sides see the order paid, the wallets move. */
    @Test
    public void publishedGroupIsOrderedAndItsDepositPaidFromTheBuyersWallet() {
        Screens.signIn(MANAGER);
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.group_manage)).performClick();
        Activity manage = next(main);
        assertTrue(manage instanceof GpManageAct);
        click(manage, R.id.tv_title_right);
        Activity add = next(manage);
        assertTrue(add instanceof AddGpInfoAct);
        click(add, R.id.add_group_coal_ll);
        choose("鄂尔多斯准格尔矿");
        click(add, R.id.coal_variety_ll);
        choose("动力煤");
        waitFor("the norms of the variety", () -> {
            click(add, R.id.coal_norm_ll);
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && textView(d.getWindow().getDecorView(), "4500大卡") != null;
        });
        choose("4500大卡");
        int[] fields = {R.id.add_group_act_name, R.id.add_group_coal_name, R.id.add_group_help_purchase_et, R.id.add_group_mobile_et,
                R.id.add_group_market_price, R.id.add_group_group_purchase_price, R.id.add_group_margin_amount_et,
                R.id.add_group_total_count_et, R.id.add_group_start_number_et, R.id.add_group_energy_et, R.id.add_group_sulfur_et,
                R.id.add_group_volatile_et, R.id.add_group_ashes_et};
        String[] values = {GROUP, "准格尔矿", "张专员", MANAGER, "700", "650", "10", "1000", "20", "5000", "0.5", "30", "12"};
        for (int i = 0; i < fields.length; i++) type(add, fields[i], values[i]);
        click(add, R.id.bottom_ll);
        waitFor("the group published", add::isFinishing);

        Screens.signIn(BUYER);
        addAddress();
        topUp(500);
        Activity order = confirmScreen("30");
        click(order, R.id.tv_submit_order);
        Activity pay = payScreen(order);
        waitFor("the order number", () -> text(pay, R.id.order_num_tv).startsWith("GP"));
        String orderNo = text(pay, R.id.order_num_tv);
        assertEquals("¥300.00元", text(pay, R.id.select_pay_money));
        click(pay, R.id.pay_bank_select);
        click(pay, R.id.bottom_title_tv);
        Activity company = next(pay);
        assertTrue(company instanceof GpCompanyPayItemAct);
        waitFor("the payment", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("待发货", orderStatus());
        assertEquals("¥200.00元", walletBalance());

        Screens.signIn(MANAGER);
        assertEquals("¥300.00元", walletBalance());
        Activity groups = open(GpManageAct.class);
        waitForItem(groups, GROUP).performClick();
        Activity orders = next(groups);
        assertTrue(orders instanceof GpManageItemAct);
        assertEquals("已付款", ((TextView) waitForItem(orders, orderNo).findViewById(R.id.red_state_btn)).getText().toString());
    }

    /** Fewer tons than the start number are refused; a short wallet leaves the order unpaid; a stopped group takes no order. */
    @Test
    public void groupOrdersKeepTheirRules() {
        synchronized (Server.LOCK) {
            // a group the manager published earlier, 20 t at least, 10 yuan deposit a ton
            Server.store().insert("gp", Store.o("user_id", 2, "name", GROUP, "coal_mine_name", "准格尔矿", "coal_variety_name", "动力煤",
                    "coal_norm_name", "4500大卡", "group_purchase_price", 650, "market_price", 700, "margin_amount", 10,
                    "total_count", 1000, "sold_count", 0, "start_number", 20, "status", 0, "review_status", 1, "energy", "5000",
                    "moisture", "8", "ashes", "12", "sulfur", "0.5", "volatile", "30", "help_purchase", "张专员", "mobile", MANAGER));
        }
        Screens.signIn(BUYER);
        addAddress();
        topUp(100);
        Activity order = confirmScreen("10");
        shadowOf(order).clearNextStartedActivities();
        click(order, R.id.tv_submit_order);
        waitFor("the start number refusal", () -> ShadowToast.showedToast("采购数量不能少于起购数量"));
        assertNull(shadowOf(order).getNextStartedActivity());

        type(order, R.id.et_count, "30");
        click(order, R.id.tv_submit_order);
        Activity pay = payScreen(order);
        waitFor("the order number", () -> text(pay, R.id.order_num_tv).startsWith("GP"));
        click(pay, R.id.pay_bank_select);
        click(pay, R.id.bottom_title_tv);
        next(pay);
        waitFor("the payment answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("待付款", orderStatus());
        assertEquals("¥100.00元", walletBalance());

        Screens.signIn(MANAGER);
        Activity groups = open(GpManageAct.class);
        waitForItem(groups, GROUP).findViewById(R.id.all_ll).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        textView(menu.getContentView(), "停止").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the group stopped", () -> "已停止".equals(((TextView) waitForItem(groups, GROUP).findViewById(R.id.red_state_btn)).getText().toString()));

        Screens.signIn(BUYER);
        click(order, R.id.tv_submit_order);
        waitFor("the stopped refusal", () -> ShadowToast.showedToast("该公煤已结束"));
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.ym_group)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        waitFor("the group list", () -> list.findViewById(R.id.http_error_is_gone_ll).getVisibility() == View.VISIBLE);
        assertFalse(texts(list.getWindow().getDecorView()).contains(GROUP));
        synchronized (Server.LOCK) {
            assertEquals(1, Server.store().table("gp_orders").size());
            assertEquals(0, Store.dbl(Server.store().find("users", 2), "balance"), 0);
        }
    }

    // ---- steps ----

    /** From the home navigation's group purchase, opens the group, chooses the tons and confirms to the order screen. */
    private static Activity confirmScreen(String tons) {
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.ym_group)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        assertTrue(list instanceof GroupGoodsAct);
        waitForItem(list, GROUP).performClick();
        Activity details = next(list);
        assertTrue(details instanceof GroupGoodsDetailsAct);
        waitFor("the group details", () -> texts(details.getWindow().getDecorView()).contains(GROUP));
        click(details, R.id.bottom_right_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_count)).setText(tons);
        popup.getContentView().findViewById(R.id.tv_yes).performClick();
        Activity order = next(details);
        assertTrue(order instanceof GpConfirmOrderAct);
        waitFor("the default address", () -> texts(order.getWindow().getDecorView()).contains("煤场路1号"));
        click(order, R.id.rl_logistics);
        // site pickup is the preset choice
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_yes).performClick();
        return order;
    }

    /** Waits for the order's reply to start the payment screen, and opens it. */
    private static Activity payScreen(Activity order) {
        waitFor("the order submitted", () -> shadowOf(order).peekNextStartedActivity() != null);
        Activity pay = next(order);
        assertTrue(pay instanceof GpPayAct);
        return pay;
    }

    private static void addAddress() {
        AddPlaceAct place = open(AddPlaceAct.class);
        type(place, R.id.res_name_et, "王收货");
        type(place, R.id.contact_phone_et, BUYER);
        type(place, R.id.details_place_et, "煤场路1号");
        waitFor("the region picker", () -> {
            click(place, R.id.now_city_ll);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor("the region", () -> text(place, R.id.now_city_et).length() > 0);
        place.findViewById(R.id.tv_title_right).performClick();
        waitFor("the address saved", place::isFinishing);
    }

    /** The operators credit the buyer's wallet (only sales and refunds raise it in the app). */
    private static void topUp(double amount) {
        synchronized (Server.LOCK) {
            Server.store().first("users", "mobile", BUYER).addProperty("balance", amount);
        }
    }

    /** The status the buyer's group order list (all orders) shows for the group's order. */
    private static String orderStatus() {
        Activity mine = open(MineGroupAct.class, new Intent().putExtra("type", 0));
        return ((TextView) waitForItem(mine, GROUP).findViewById(R.id.ada_coal_price_tv)).getText().toString();
    }

    private static String walletBalance() {
        Activity wallet = open(WalletAct.class);
        waitFor("the balance", () -> text(wallet, R.id.money_tv).startsWith("¥"));
        return text(wallet, R.id.money_tv);
    }

    /** Picks the option of the choice dialog shown last. */
    private static void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView t = textView(dialog.getWindow().getDecorView(), option);
        assertTrue(option + " not offered", t != null);
        t.performClick();
        Screens.settle();
    }

    // ---- reading views ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Waits for the row of a list (a RecyclerView's child) holding a text that contains text. */
    private static View waitForItem(Activity activity, String text) {
        View[] item = new View[1];
        waitFor("a list row with " + text, () -> (item[0] = itemWith(activity.getWindow().getDecorView(), text)) != null);
        return item[0];
    }

    private static View itemWith(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = itemWith(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
