package com.weldavio.ui;

import static com.weldavio.Screens.addAddress;
import static com.weldavio.Screens.click;
import static com.weldavio.Screens.enter;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.settle;
import static com.weldavio.Screens.sitePickup;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.home.cloud_trading.CloudOrderActivity;
import com.weldavio.ui.home.cloud_trading.CloudTradingAct;
import com.weldavio.ui.home.cloud_trading.CloudTradingItemActivity;
import com.weldavio.ui.home.cloud_trading.CommanyPayActivity;
import com.weldavio.ui.mine.cloud_trading.CloudDetailAct;
import com.weldavio.ui.mine.cloud_trading.CloudRefundAct;
import com.weldavio.ui.mine.cloud_trading.MineCloudAct;
import com.weldavio.ui.mine.cloud_trading.MineCloudItemAct;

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
 * Cloud trading through the screens: a buyer orders tons of the seller's cloud goods and owes the intention money
 * (50 元 a ton); the seller confirms the offline transfer and sets the real price and tonnage, which settles the
 * order; the buyer confirms receipt and the seller refunds the intention money offline, which completes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
public class CloudTest {
    private static final String SELLER = "13900000000", BUYER = "13722224444";
    private static final String GOODS = "SG2019092000003", MINE = "鄂尔多斯准格尔矿";

    @Rule
    public final TestRule server = Screens.server();

    /** Order, offline payment, price and tonnage, receipt, offline refund: each step moves the order's state. */
    @Test
    public void intentionOrderIsPaidSettledReceivedAndRefunded() {
        buyerWithAddress();
        Activity main = open(MainActivity.class);
        waitForItem(main, main.getString(R.string.cloud_trading)).findViewById(R.id.card_ll).performClick();
        Activity list = next(main);
        assertTrue(list instanceof CloudTradingAct);
        waitForItem(list, MINE).performClick();
        Activity order = orderScreen(next(list));
        type(order, R.id.et_count, "20");
        assertEquals("￥1000.00元", text(order, R.id.tv_pay_money));
        click(order, R.id.tv_submit_order);
        Activity pay = next(order);
        assertTrue(pay instanceof CommanyPayActivity);
        waitFor("the intention money", () -> "￥1000.0".equals(text(pay, R.id.select_pay_money)));
        assertEquals("待付款", status(waitForItem(open(MineCloudAct.class), MINE)));

        Screens.signIn(SELLER);
        Activity item = sellersOrder(MINE);
        waitFor("the unpaid order", () -> "待付款".equals(text(item, R.id.tv_order_status)));
        assertEquals("线下已付", text(item, R.id.cancel_order_tv));
        click(item, R.id.cancel_order_tv);
        waitFor("the transfer confirmed", () -> "待结算".equals(text(item, R.id.tv_order_status)));
        // the intention money of the unsettled order is in process, not settled
        Activity pending = open(CloudDetailAct.class);
        waitForItem(pending, "+1000.0");
        click(pending, R.id.account_tvs);
        waitFor("not settled", () -> !texts(pending).contains("+1000.0"));
        click(pending, R.id.dispose_tvs);
        waitForItem(pending, "+1000.0");
        click(item, R.id.supply_shape_im);
        enter(item.findViewById(R.id.weight_et), "600");
        waitFor("the price set", () -> "600.0元/吨".equals(text(item, R.id.logistics_type)));
        assertEquals("待结算", text(item, R.id.tv_order_status));
        click(item, R.id.number_im);
        enter(item.findViewById(R.id.number_ets), "19.5");
        waitFor("the order settled", () -> "待收货".equals(text(item, R.id.tv_order_status)));
        assertEquals("11700.00元", text(item, R.id.tv_obligation_num));
        assertEquals("1000.0元", text(item, R.id.tv_total_num));

        Screens.signIn(BUYER);
        Activity buys = open(MineCloudAct.class);
        View row = waitForItem(buys, MINE);
        assertEquals("待收货", status(row));
        row.findViewById(R.id.cancel_order_tv).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        waitFor("the receipt", () -> "待退款".equals(status(waitForItem(buys, MINE))));

        Screens.signIn(SELLER);
        Activity item2 = sellersOrder(MINE);
        waitFor("the refund due", () -> "退款".equals(text(item2, R.id.cancel_order_tv)));
        click(item2, R.id.cancel_order_tv);
        Activity refund = next(item2);
        assertTrue(refund instanceof CloudRefundAct);
        assertEquals("线下", text(refund, R.id.way_tv));
        // a lone point is no amount: the screen stays
        type(refund, R.id.money_et, ".");
        type(refund, R.id.name_et, "6222000011112222");
        click(refund, R.id.sumbet_tv);
        assertTrue(ShadowToast.showedToast("请填写打款金额"));
        assertFalse(refund.isFinishing());
        type(refund, R.id.money_et, "1000");
        type(refund, R.id.name_et, "6222000011112222");
        click(refund, R.id.sumbet_tv);
        waitFor("the refund sent", refund::isFinishing);
        assertEquals("已完成", status(waitForItem(open(MineCloudAct.class), MINE)));

        // the seller's history bill of this month: the intention money in, its refund out; an older month's line is left out
        synchronized (Server.LOCK) {
            Server.store().insert("ledger", Store.o("user_id", 1, "count", 77, "add", true, "action", 30001, "c_time", "2020-01-15 10:00:00"));
        }
        Activity bill = open(CloudDetailAct.class);
        View in = waitForItem(bill, "+1000.0");
        assertEquals("有煤云交易", text(in, R.id.tv_name_cloud));
        assertEquals("已退款（1000.0）", text(in, R.id.tv_status_cloud));
        assertEquals("云交易退款", text(waitForItem(bill, "-1000.0"), R.id.tv_name_cloud));
        assertFalse(texts(bill).contains("77"));
        // once the order is settled its line leaves 处理中 for 已结算
        click(bill, R.id.dispose_tvs);
        waitFor("none in process", () -> !texts(bill).contains("1000.0"));
        click(bill, R.id.account_tvs);
        waitForItem(bill, "+1000.0");
        // the 退款 filter keeps the refund
        click(bill, R.id.ll_screen);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.one_rl).performClick();
        waitFor("the refunds", () -> !texts(bill).contains("+1000.0"));
        assertTrue(texts(bill).contains("-1000.0"));
    }

    /** Above the stock refused; cancelling while unpaid puts the tons back, once paid it is refused; the online refund is refused. */
    @Test
    public void cloudOrdersKeepTheirRules() {
        buyerWithAddress();
        Activity order = orderScreen();
        type(order, R.id.et_count, "2");
        // the buyer keys more digits in: the field holds no more than the stock
        EditText count = order.findViewById(R.id.et_count);
        count.setSelection(1);
        count.append("0000");
        assertTrue(ShadowToast.showedToast("购买数量不能超过库存"));
        assertEquals("10000", text(order, R.id.et_count));
        synchronized (Server.LOCK) {
            // other buyers have meanwhile taken all but 10 t
            Server.store().find("goods", 3).addProperty("sold", 9990);
        }
        type(order, R.id.et_count, "20");
        click(order, R.id.tv_submit_order);
        // the refusal's toast is raised on the reply's io thread, where no toast can show: the screen stays
        settle();
        assertNull(shadowOf(order).getNextStartedActivity());
        type(order, R.id.et_count, "10");
        click(order, R.id.tv_submit_order);
        assertTrue(next(order) instanceof CommanyPayActivity);

        Activity buys = open(MineCloudAct.class);
        waitForItem(buys, "待付款").findViewById(R.id.del_order_tv).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the order cancelled", () -> "已取消".equals(status(waitForItem(buys, MINE))));
        View goods = waitForItem(open(CloudTradingAct.class), MINE);
        assertEquals("10吨", text(goods, R.id.ada_coal_inventory_num_tv));

        // one ton (the preset count) again
        click(orderScreen(), R.id.tv_submit_order);
        Activity buys2 = open(MineCloudAct.class);
        View unpaid = waitForItem(buys2, "待付款");
        // meanwhile the buyer pays by the bank (whose stand-in answers unpaid, so the store records it)
        JsonObject x = order("payment_status", 1);
        unpaid.findViewById(R.id.del_order_tv).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the cancel refusal", () -> ShadowToast.showedToast("已付款的订单不能取消"));

        // priced, settled and received as in the first test
        order("price", 600, "reality_buy_count", 1, "settlement_state", 10, "rec_state", 1);
        Screens.signIn(SELLER);
        Activity item = sellersOrder("待退款");
        waitFor("the refund due", () -> "退款".equals(text(item, R.id.cancel_order_tv)));
        click(item, R.id.cancel_order_tv);
        Activity refund = next(item);
        assertEquals("线上", text(refund, R.id.way_tv));
        type(refund, R.id.money_et, "50");
        click(refund, R.id.sumbet_tv);
        waitFor("the online refund refused", () -> ShadowToast.showedToast("银联退款暂不可用，请线下退款"));
        assertFalse(refund.isFinishing());
        synchronized (Server.LOCK) {
            assertEquals(1, Store.num(x, "payment_status"));
            assertEquals(9991, Store.dbl(Server.store().find("goods", 3), "sold"), 0);
        }
    }

    /** With 5 t left, a count keyed above the stock shows the stock, also when the field was emptied first. */
    @Test
    public void countAboveAFewTonsLeftShowsTheStock() {
        buyerWithAddress();
        synchronized (Server.LOCK) {
            Server.store().find("goods", 3).addProperty("sold", 9995);
        }
        Activity order = orderScreen();
        EditText count = order.findViewById(R.id.et_count);
        // the buyer clears the field and keys one digit above the stock
        count.getText().clear();
        count.append("9");
        assertEquals("5", text(order, R.id.et_count));
        assertEquals("￥250.00元", text(order, R.id.tv_pay_money));
        // the buyer puts the cursor after it and keys half a ton more
        count.setSelection(1);
        count.append(".5");
        assertEquals("5", text(order, R.id.et_count));
        assertEquals("￥250.00元", text(order, R.id.tv_pay_money));
    }

    // ---- steps ----

    /** Sets fields (name, value, ...) of the live order in the store, as steps outside the app would. */
    private static JsonObject order(Object... fields) {
        synchronized (Server.LOCK) {
            JsonObject x = Server.store().first("yun_orders", "delete_status", 0);
            for (int i = 0; i < fields.length; i += 2) x.addProperty((String) fields[i], (Number) fields[i + 1]);
            return x;
        }
    }

    private static void buyerWithAddress() {
        Screens.signIn(BUYER);
        addAddress("王收货", BUYER, "煤场路1号");
    }

    private static Activity orderScreen() {
        return orderScreen(open(CloudTradingItemActivity.class, new Intent().putExtra("id_no", GOODS)));
    }

    /** From the goods' detail screen, the order screen with the default address and site pickup chosen. */
    private static Activity orderScreen(Activity details) {
        assertTrue(details instanceof CloudTradingItemActivity);
        waitFor("the goods details", () -> MINE.equals(text(details, R.id.coal_dot)));
        click(details, R.id.order_ll);
        Activity order = next(details);
        assertTrue(order instanceof CloudOrderActivity);
        waitFor("the default address", () -> text(order, R.id.res_receiving_place_tv).contains("煤场路1号"));
        sitePickup(order);
        return order;
    }

    /** The seller's order of the mine, opened from the seller's cloud order list. */
    private static Activity sellersOrder(String status) {
        Activity orders = open(MineCloudAct.class);
        waitForItem(orders, status).performClick();
        Activity item = next(orders);
        assertTrue(item instanceof MineCloudItemAct);
        return item;
    }

    // ---- reading views ----

    private static String status(View row) {
        return text(row, R.id.ada_coal_price_tv);
    }
}
