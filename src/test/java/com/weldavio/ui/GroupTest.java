package com.weldavio.ui;

import static com.weldavio.Screens.chooseTons;
import static com.weldavio.Screens.click;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.sitePickup;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.textView;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.typeOver;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static com.weldavio.Screens.walletBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.weldavio.utils.PStoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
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

    @Rule
    public final TestRule server = Screens.server();

    /**
     * Publish, find and order it with the manager's coupon, pay the deposit by company pay: both sides see the order
     * paid, the wallets move by the deposit less the coupon; the buyer asks for the order's invoice.
     */
    @Test
    public void publishedGroupIsOrderedAndItsDepositPaidFromTheBuyersWallet() {
        synchronized (Server.LOCK) {
            // the operators publish the manager's coupon: 50 yuan off from 20 t
            Server.store().insert("coupons", Store.o("name", "团购满减券", "seller_id", 2, "coupon_type", "group", "minus_number", 50,
                    "over_number", 20, "start_time", "2019-09-01", "end_time", "2099-12-31", "everlasting", true));
        }
        Screens.signIn(MANAGER);
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.group_manage)).performClick();
        Activity manage = next(main);
        assertTrue(manage instanceof GpManageAct);
        // piece coal, a variety the stand-in's base data lacks
        waitFor("the base data", () -> !PStoreUtils.getString(manage, "coal_variety_alone", "").isEmpty());
        PStoreUtils.putString(manage, "coal_variety_alone",
                PStoreUtils.getString(manage, "coal_variety_alone", "").replaceFirst("^\\[", "[{\"id\":9,\"name\":\"块煤\"},"));
        click(manage, R.id.tv_title_right);
        Activity add = next(manage);
        assertTrue(add instanceof AddGpInfoAct);
        click(add, R.id.add_group_coal_ll);
        choose("鄂尔多斯准格尔矿");
        chooseVariety(add, "块煤");
        // the contact starts as the manager's own
        assertEquals("塔山矿销售", text(add, R.id.add_group_help_purchase_et));
        assertEquals(MANAGER, text(add, R.id.add_group_mobile_et));
        int[] fields = {R.id.add_group_act_name, R.id.add_group_coal_name, R.id.add_group_help_purchase_et, R.id.add_group_mobile_et,
                R.id.add_group_market_price, R.id.add_group_group_purchase_price, R.id.add_group_margin_amount_et,
                R.id.add_group_total_count_et, R.id.add_group_start_number_et, R.id.add_group_energy_et, R.id.add_group_sulfur_et,
                R.id.add_group_volatile_et, R.id.add_group_ashes_et};
        String[] values = {GROUP, "准格尔矿", "张专员", MANAGER, "700", "650", "10", "1000", "20", "5000", "0.5", "30", "12"};
        for (int i = 0; i < fields.length; i++) type(add, fields[i], values[i]);
        // the moisture is typed as a number: a sign typed after it is not taken
        EditText moisture = add.findViewById(R.id.add_group_moisture_et);
        for (String key : new String[]{"8", "%"}) moisture.append(key);
        assertEquals("8", moisture.getText().toString());
        // piece coal is counted in cars, so it also needs the quantity of a car
        click(add, R.id.bottom_ll);
        waitFor("the quantity of a car asked for", () -> ShadowToast.showedToast("一车数量不能为空"));
        assertFalse(add.isFinishing());
        chooseVariety(add, "动力煤");
        click(add, R.id.bottom_ll);
        waitFor("the group published", add::isFinishing);

        Screens.signIn(BUYER);
        Screens.addAddress("王收货", BUYER, "煤场路1号");
        topUp(500);
        Activity order = confirmScreen("30", true);
        Screens.chooseCoupon(order, "50元优惠劵满20吨可用");
        click(order, R.id.tv_submit_order);
        Activity pay = payScreen(order);
        waitFor("the order number", () -> text(pay, R.id.order_num_tv).startsWith("GP"));
        String orderNo = text(pay, R.id.order_num_tv);
        assertEquals("¥250.00元", text(pay, R.id.select_pay_money));
        click(pay, R.id.pay_bank_select);
        click(pay, R.id.bottom_title_tv);
        Activity company = next(pay);
        assertTrue(company instanceof GpCompanyPayItemAct);
        waitFor("the payment", () -> !ShadowDialog.getLatestDialog().isShowing());
        // the order holds the deposit paid and the group's quality figures
        Activity mine = open(MineGroupAct.class, new Intent().putExtra("type", 0));
        View row = waitForItem(mine, GROUP);
        assertEquals("待发货", text(row, R.id.ada_coal_price_tv));
        assertTrue(texts(row).contains("5000Kcal"));
        // opened as the row does, but without its flag that skips the next list's load until the row's list shows again
        int id;
        synchronized (Server.LOCK) {
            id = Store.num(Server.store().first("gp_orders", "order_no", orderNo), "id");
        }
        Activity details = open(GroupOrderDetailsAct.class, new Intent().putExtra("id", id));
        waitFor("the order details", () -> "300.0元".equals(text(details, R.id.pay_state_tv)));
        assertEquals("动力煤  4500大卡 5000Kcal", text(details, R.id.frg_coal_norm_tv));
        assertEquals("¥250.00元", walletBalance());
        // the paid order's invoice, asked for as its row does: the address from the address list; the answer shows it
        Activity invoice = open(InvoiceAct.class, new Intent().putExtra("order", orderNo).putExtra("price", "300.0").putExtra("status", 0));
        click(invoice, R.id.place_select_ll);
        Intent asked = shadowOf(invoice).peekNextStartedActivityForResult().intent;
        Activity places = next(invoice);
        waitForItem(places, "煤场路1号").performClick();
        shadowOf(invoice).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        type(invoice, R.id.invoice_duty_name_et, "王收货");
        type(invoice, R.id.invoice_duty_account_et, "91140200MA0000000X");
        click(invoice, R.id.bottom_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity issued = next(invoice);
        waitFor("the invoice issued", () -> "王收货".equals(text(issued, R.id.invoice_duty_name_et)));
        assertEquals("增值税普通发票", text(issued, R.id.invoice_duty_type_et));

        Screens.signIn(MANAGER);
        assertEquals("¥250.00元", walletBalance());
        Activity groups = open(GpManageAct.class);
        waitForItem(groups, GROUP).performClick();
        Activity orders = next(groups);
        assertTrue(orders instanceof GpManageItemAct);
        assertEquals("已付款", text(waitForItem(orders, orderNo), R.id.red_state_btn));
    }

    /**
     * Fewer tons than the start number are refused; a short wallet leaves the order unpaid; a refused group without its
     * moisture is submitted again; a stopped group takes no order.
     */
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
        Screens.addAddress("王收货", BUYER, "煤场路1号");
        topUp(100);
        Activity order = confirmScreen("10", false);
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
        // a group that the review turned down, published without its moisture, is submitted again as it loads
        int refused;
        synchronized (Server.LOCK) {
            refused = Store.num(Server.store().insert("gp", Store.o("user_id", 2, "name", "退回团购", "coal_mine_name", "准格尔矿",
                    "coal_variety_name", "动力煤", "coal_norm_name", "4500大卡", "group_purchase_price", 650, "market_price", 700,
                    "margin_amount", 10, "total_count", 1000, "sold_count", 0, "start_number", 20, "status", 0, "review_status", -1,
                    "energy", "5000", "ashes", "12", "sulfur", "0.5", "volatile", "30", "help_purchase", "张专员", "mobile", MANAGER)), "id");
        }
        Activity again = open(AddGpInfoAct.class, new Intent().putExtra("status", 1).putExtra("id", refused));
        waitFor("the refused group", () -> "退回团购".equals(text(again, R.id.add_group_act_name)));
        click(again, R.id.bottom_ll);
        waitFor("the group submitted again", again::isFinishing);
        Activity groups = open(GpManageAct.class);
        waitForItem(groups, GROUP).findViewById(R.id.all_ll).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        textView(menu.getContentView(), "停止").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the group stopped", () -> "已停止".equals(text(waitForItem(groups, GROUP), R.id.red_state_btn)));

        Screens.signIn(BUYER);
        click(order, R.id.tv_submit_order);
        waitFor("the stopped refusal", () -> ShadowToast.showedToast("该公煤已结束"));
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.ym_group)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        // the group submitted again is listed, as the review passes it at once here
        waitFor("the group list", () -> texts(list).contains("退回团购"));
        assertFalse(texts(list).contains(GROUP));
        synchronized (Server.LOCK) {
            assertEquals(1, Server.store().table("gp_orders").size());
            assertEquals(0, Store.dbl(Server.store().find("users", 2), "balance"), 0);
        }
    }

    /** Piece coal is bought in cars: plus stops at the most cars the stock holds, rounded down, and that count is ordered. */
    @Test
    public void pieceCoalPlusStopsAtTheCarsTheStockHolds() {
        int id;
        synchronized (Server.LOCK) {
            // 80 t of piece coal left, 35 t a car
            id = Store.num(Server.store().insert("gp", Store.o("user_id", 2, "name", "块煤团购", "coal_mine_name", "准格尔矿",
                    "coal_variety_name", "块煤", "coal_norm_name", "5000大卡", "group_purchase_price", 800, "market_price", 850,
                    "margin_amount", 10, "total_count", 80, "sold_count", 0, "start_number", 35, "one_car_number", 35,
                    "status", 0, "review_status", 1)), "id");
        }
        Screens.signIn(BUYER);
        Screens.addAddress("王收货", BUYER, "煤场路1号");
        // opened as the group's details screen does for piece coal, with 70 t (2 cars) chosen
        Activity order = open(GpConfirmOrderAct.class, new Intent().putExtra("id", id).putExtra("is_kuaimei", true)
                .putExtra("one_car_number", 35f).putExtra("start_car_number", 70.0).putExtra("act_name", "块煤团购")
                .putExtra("act_money", "800.0").putExtra("act_type", "块煤").putExtra("act_type_size", "5000大卡")
                .putExtra("mine_name", "准格尔矿").putExtra("surplus_number", 80.0).putExtra("margin_amount", 10.0));
        waitFor("the default address", () -> texts(order).contains("煤场路1号"));
        sitePickup(order);
        typeOver(order.findViewById(R.id.et_count), ".");
        click(order, R.id.tv_submit_order);
        assertTrue(ShadowToast.showedToast("请填写购买数量"));
        type(order, R.id.et_count, "2");
        for (int i = 0; i < 3; i++) click(order, R.id.iv_jia);
        assertEquals("2.28", text(order, R.id.et_count));
        click(order, R.id.tv_submit_order);
        payScreen(order);
    }

    // ---- steps ----

    /**
     * From the home navigation's group purchase, opens the group (receiving its coupon when asked), chooses the tons
     * and confirms to the order screen.
     */
    private static Activity confirmScreen(String tons, boolean coupon) {
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.ym_group)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        assertTrue(list instanceof GroupGoodsAct);
        waitForItem(list, GROUP).performClick();
        Activity details = next(list);
        assertTrue(details instanceof GroupGoodsDetailsAct);
        waitFor("the group details", () -> texts(details).contains(GROUP));
        if (coupon) Screens.receiveCoupon(details);
        click(details, R.id.bottom_right_tv);
        // a lone point typed is no count yet
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        typeOver(popup.findViewById(R.id.et_count), ".");
        popup.findViewById(R.id.tv_yes).performClick();
        assertTrue(ShadowToast.showedToast("请选择购买数量"));
        chooseTons(tons);
        Activity order = next(details);
        assertTrue(order instanceof GpConfirmOrderAct);
        waitFor("the default address", () -> texts(order).contains("煤场路1号"));
        sitePickup(order);
        return order;
    }

    /** Waits for the order's reply to start the payment screen, and opens it. */
    private static Activity payScreen(Activity order) {
        waitFor("the order submitted", () -> shadowOf(order).peekNextStartedActivity() != null);
        Activity pay = next(order);
        assertTrue(pay instanceof GpPayAct);
        return pay;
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
        return text(waitForItem(mine, GROUP), R.id.ada_coal_price_tv);
    }

    /** Chooses the variety on the group's add screen, then its norm 4500大卡 (the stand-in offers every norm for piece coal). */
    private static void chooseVariety(Activity add, String variety) {
        click(add, R.id.coal_variety_ll);
        choose(variety);
        waitFor("the norms of the variety", () -> {
            click(add, R.id.coal_norm_ll);
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && textView(d.getWindow().getDecorView(), "4500大卡") != null;
        });
        choose("4500大卡");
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
}
