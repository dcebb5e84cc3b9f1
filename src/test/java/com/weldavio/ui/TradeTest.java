package com.weldavio.ui;

import static com.weldavio.Screens.addAddress;
import static com.weldavio.Screens.chooseTons;
import static com.weldavio.Screens.click;
import static com.weldavio.Screens.itemWith;
import static com.weldavio.Screens.logIn;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.opened;
import static com.weldavio.Screens.pick;
import static com.weldavio.Screens.sitePickup;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.typeOver;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static com.weldavio.Screens.walletBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.goods_coupon.GoodsCouponStayAct;
import com.weldavio.ui.mine.cloud_trading.CloudDetailAct;
import com.weldavio.ui.mine.transaction_data.TransactionDataAct;
import com.weldavio.ui.motorcade.MotorcadeGpManageAct;
import com.weldavio.ui.motorcade.MotorcadeUserSelectAct;
import com.weldavio.ui.tr.CompanyPayAct;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.MainView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.junit.rules.TestRule;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coal trading through the screens: a self-operated seller publishes mall goods, a new buyer orders them and the
 * seller confirms the offline payment, which moves the seller's wallet. The application starts lazily, after the
 * server, so its start-up request for the base data (mines, varieties, regions) is answered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a tall screen: the lists sit below many stacked rows in the layouts
@Config(qualifiers = "h1000dp")
public class TradeTest {
    private static final String SELLER = "13900000000", SELLER_PWD = "seller123";
    private static final String BUYER = "13711112222", BUYER_PWD = "buyer123";
    private static final String MINE = "鄂尔多斯准格尔矿";

    @Rule
    public final TestRule server = Screens.server();

    /**
     * Publish, see it listed, order it with the platform's coupon beside the seller's, see the order unpaid, seller
     * confirms the transfer: status, wallet, history bill and trading data move; the buyer confirms receipt, finds the
     * order by its place, and the order and its message open the finished order.
     */
    @Test
    public void publishedSupplyIsOrderedAndItsOfflinePaymentMovesTheSellersWallet() {
        synchronized (Server.LOCK) {
            // the operators publish the seller's coupon: 50 yuan off from 20 t
            Server.store().insert("coupons", Store.o("name", "自营满减券", "seller_id", 1, "coupon_type", "sale", "minus_number", 50,
                    "over_number", 20, "start_time", "2019-09-01", "end_time", "2099-12-31", "everlasting", true));
        }
        logIn(SELLER, SELLER_PWD);
        Activity main = open(MainActivity.class);
        waitFor("the seller's company type", () -> PStoreUtils.getInt(main, "ziying", -1) == 10);
        itemWith(main.getWindow().getDecorView(), main.getString(R.string.coal_info)).performClick();
        Activity supplies = next(main);
        assertTrue(supplies instanceof SupplyInfoAct);

        click(supplies, R.id.fabu);
        Activity issue = next(supplies);
        assertTrue(issue instanceof IssueSupplyAct);
        click(issue, R.id.coal_name_tv);
        pick(MINE);
        click(issue, R.id.coal_variety_tv);
        pick("动力煤");
        waitFor("the norms of the variety", () -> {
            click(issue, R.id.coal_norm_tv);
            return ShadowDialog.getLatestDialog().isShowing();
        });
        pick("4500大卡");
        click(issue, R.id.sale_goods_type_tv);
        pick("商城");
        click(issue, R.id.price_type_tv);
        pick("坑口价");
        click(issue, R.id.deadline_tv);
        pick(null);
        type(issue, R.id.price_et, "650");
        type(issue, R.id.price_pur_et, "600");
        type(issue, R.id.number_et, "2000");
        type(issue, R.id.energy_ar_et, "4500");
        type(issue, R.id.sulfur_ar_et, "0.6");
        click(issue, R.id.bottom_title_tv);
        waitFor("the supply published", issue::isFinishing);
        // back on the list, which skips its reload after the publish button: the publish's event refreshes it
        waitFor("the supply in the seller's list", () -> texts(supplies.findViewById(R.id.x_recycler)).contains(MINE));

        Activity order = orderScreen(MINE, "1000", true);
        Screens.chooseCoupon(order, "50元优惠劵满1000吨可用");
        click(order, R.id.tv_submit_order);
        Activity pay = next(order);
        assertTrue(pay instanceof CompanyPayAct);
        waitFor("the payment details", () -> texts(pay.findViewById(R.id.select_pay_money)).contains("649950"));
        assertEquals("待付款", orderStatus(MINE));

        logIn(SELLER, SELLER_PWD);
        assertEquals("¥0.00元", walletBalance());
        Activity sales = open(MyOrderAct.class);
        View sale = waitForItem(sales, MINE);
        assertEquals("线下已付", text(sale, R.id.cancel_order_tv));
        sale.findViewById(R.id.cancel_order_tv).performClick();
        waitFor("the payment confirmed", () -> "待收货".equals(status(waitForItem(sales, MINE))));
        assertEquals("¥649950.00元", walletBalance());
        // the sale is a settled line of the seller's history bill and is in the trading data
        Activity bill = open(CloudDetailAct.class);
        waitForItem(bill, "+649950.0");
        click(bill, R.id.account_tvs);
        waitFor("the 已结算 tab", () -> ((TextView) bill.findViewById(R.id.account_tvs)).getCurrentTextColor() == bill.getColor(R.color.sign_count));
        assertEquals("自营收入", text(waitForItem(bill, "+649950.0"), R.id.tv_name_cloud));
        // with a second sale (10 t at 660 yuan) its profit is the sum of the sales' profits, not the payments
        synchronized (Server.LOCK) {
            JsonObject second = Server.store().first("orders", "seller_id", 1).deepCopy();
            second.remove("id");
            second.addProperty("order_no", "MO-SECOND");
            second.addProperty("buy_count", 10);
            second.addProperty("total_amount", 6600);
            Server.store().insert("orders", second);
            Server.store().insert("ledger", Store.o("user_id", 1, "count", 6600, "add", true, "action", 1, "kind", "supply",
                    "order_id_no", "MO-SECOND", "c_time", Store.now(), "state", 1));
        }
        Activity data = open(TransactionDataAct.class);
        waitForItem(data, "+649950.00");
        waitFor("the profit of the two sales", () -> "50550.0".equals(text(data, R.id.tv_profit)));

        logIn(BUYER, BUYER_PWD);
        Activity orders = open(MyOrderAct.class);
        waitForItem(orders, MINE).findViewById(R.id.cancel_order_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        waitFor("the receipt confirmed", () -> "已完成".equals(status(waitForItem(orders, MINE))));
        search(orders, "别处路");
        waitFor("no order of another place", () -> !texts(orders).contains(MINE));
        search(orders, "煤场路");
        waitForItem(orders, MINE).performClick();
        Activity details = next(orders);
        waitFor("the finished order", () -> "已完成".equals(text(details, R.id.tv_order_status)));
        assertEquals("-50.00", text(details, R.id.coupon_num));
        Activity messages = open(OrderMsgAct.class);
        waitForItem(messages, "已完成").performClick();
        Activity opened = next(messages);
        assertTrue(opened instanceof GoodsOrderDetailsAct);
        waitFor("the order of the message", () -> "已完成".equals(text(opened, R.id.tv_order_status)));
    }

    /** Orders above the stock are refused; a declined quick payment leaves the order unpaid; confirming needs a session. */
    @Test
    public void ordersAndPaymentsKeepTheirRules() {
        Activity order = orderScreen("大同塔山矿", "30", false);
        synchronized (Server.LOCK) {
            // another buyer has meanwhile taken all but 20 t of the 5000 t
            Server.store().find("goods", 1).addProperty("sold", 4980);
        }
        click(order, R.id.tv_submit_order);
        waitFor("the stock refusal", () -> ShadowToast.showedToast("库存不足"));
        assertFalse(order.isFinishing());
        shadowOf(order).clearNextStartedActivities();

        type(order, R.id.et_count, "20");
        click(order, R.id.tv_submit_order);
        Activity pay = next(order);
        waitFor("the order number", () -> texts(pay.findViewById(R.id.order_num_tv)).startsWith("MO"));
        click(pay, R.id.pay_bank_select);
        click(pay, R.id.bottom_title_tv);
        // the bank's payment screen is a stand-in that answers unpaid
        Activity bank = next(pay);
        assertTrue(bank.isFinishing());
        assertEquals("待付款", orderStatus("大同塔山矿"));

        logIn(SELLER, SELLER_PWD);
        Activity sales = open(MyOrderAct.class);
        View sale = waitForItem(sales, "大同塔山矿");
        // the session ends (the app's logout step) before the seller confirms the transfer
        CommKey.delPStore(sales);
        sale.findViewById(R.id.cancel_order_tv).performClick();
        waitFor("the session refusal", () -> ShadowToast.showedToast("未登录，请重新登陆后操作"));
        synchronized (Server.LOCK) {
            JsonObject ord = Server.store().first("orders", "sale_goods_id", 1);
            assertEquals(0, Store.num(ord, "payment_status"));
            assertEquals(0, Store.dbl(Server.store().find("users", 1), "balance"), 0);
        }
    }

    /**
     * A digit typed inside the order popup's count that passes the stock (5000 t) sets the count back to the stock; a
     * lone point counts as no tons.
     */
    @Test
    public void orderPopupSetsACountOverTheStockBackToIt() {
        Activity details = open(CoalGoodsDetailsAct.class, new Intent().putExtra("id_no", 1));
        waitFor("the goods details", () -> texts(details).contains("大同塔山矿"));
        click(details, R.id.order_ll);
        EditText count = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_count);
        count.setText("0004999");
        count.setSelection(5);
        count.onCreateInputConnection(new EditorInfo()).commitText("9", 1);
        assertTrue(ShadowToast.showedToast("购买数量不能超过库存"));
        assertEquals("5000", count.getText().toString());
        // a count begun with its point is no number yet: the total is 0 and 确定 asks for a count
        typeOver(count, ".");
        assertEquals("0", text(count.getRootView(), R.id.tv_money));
        count.getRootView().findViewById(R.id.tv_yes).performClick();
        assertTrue(ShadowToast.showedToast("请选择购买数量"));
    }

    /**
     * The Mine tab counts the user's orders in the states its lists show (sales too, not cancelled, deleted or
     * done) and the coupons held unused and unexpired; home offers the coupons not yet received.
     */
    @Test
    public void mineTabCountsOrdersByStateAndUsableCoupons() {
        Screens.signIn(BUYER);
        Activity home = open(MainActivity.class);
        waitFor("the coupon to receive", () -> home.findViewById(R.id.iv_new).getAnimation() != null);
        click(home, R.id.iv_new);
        assertTrue(next(home) instanceof GoodsCouponStayAct);
        synchronized (Server.LOCK) {
            Store s = Server.store();
            int me = Store.num(s.first("users", "mobile", BUYER), "id");
            // mall: payment, receipt, cancelled, evaluated
            for (int[] m : new int[][]{{0, 0, 0, 0}, {0, 0, 1, 0}, {1, 0, 0, 0}, {1, 1, 0, 0}, {1, 1, 0, 1}})
                s.insert("orders", Store.o("buyer_id", me, "seller_id", 1, "payment_status", m[0], "rec_state", m[1],
                        "delete_status", m[2], "evaluate_state", m[3]));
            s.insert("orders", Store.o("buyer_id", 2, "seller_id", me, "payment_status", 0, "rec_state", 0, "delete_status", 0));
            // group: payment, shipping, receipt, evaluated, refund; the last one deleted by the buyer
            for (int[] g : new int[][]{{0, 0, 0, 0, 0, 0}, {1, 0, 0, 0, 0, 0}, {1, 1, 0, 0, 0, 0}, {1, 1, 1, 0, 0, 0},
                    {1, 1, 1, 1, 0, 0}, {2, 0, 0, 0, 300, 0}, {0, 0, 0, 0, 0, 1}})
                s.insert("gp_orders", Store.o("buyer_id", me, "payment_status", g[0], "logistics_status", g[1], "rec_state", g[2],
                        "evaluate_state", g[3], "refund_amount", g[4], "buyer_delete", g[5] == 1));
            // coupons: the seeded one held, an expired one held, a used one
            s.insert("coupons", Store.o("id", 90, "seller_id", 1, "coupon_type", "sale", "end_time", "2020-01-01"));
            s.insert("coupons", Store.o("id", 91, "seller_id", 1, "coupon_type", "sale", "everlasting", true));
            for (int c : new int[]{1, 90, 91}) s.insert("user_coupons", Store.o("user_id", me, "coupon_id", c, "is_use", c == 91));
        }
        Activity main = open(MainActivity.class);
        waitFor("the mall badges", () -> "2\n待付款\n1\n待收货\n1\n待评价\n".equals(texts(main.findViewById(R.id.rlv_mall))));
        assertEquals("1\n待付款\n1\n待发货\n1\n待收货\n1\n待评价\n1\n退款\n", texts(main.findViewById(R.id.rlv_group)));
        assertEquals("1", text(main, R.id.tv_coupon_num));
        waitFor("no coupon to receive", () -> main.findViewById(R.id.iv_new).getVisibility() == View.GONE);
    }

    /** An edited demand shows its new price in 需求管理 without a pull. */
    @Test
    public void editedDemandShowsItsNewPriceInTheList() {
        synchronized (Server.LOCK) {
            Server.store().insert("demands", Store.o("user_id", 1, "id_no", "GD1", "goods_demand_no", "GD1", "coal_variety", "动力煤",
                    "coal_norm", "4500大卡", "price_type", "坑口价", "price", 500, "buy_count", 1000, "province", "山西省", "city", "大同市",
                    "rec_province", "河北省", "rec_city", "唐山市", "deadline", "2099-12-31", "energy_ar", "4500", "sulfur_ar", "0.6"));
        }
        logIn(SELLER, SELLER_PWD);
        Activity demands = open(DemandInfoAct.class);
        waitForItem(demands, "500.0元/吨").findViewById(R.id.supply_shape_im).performClick();
        Activity edit = next(demands);
        assertTrue(edit instanceof IssueDemandAct);
        waitFor("the demand loaded", () -> "动力煤".equals(text(edit, R.id.coal_variety_tv)));
        type(edit, R.id.price_et, "520");
        click(edit, R.id.bottom_ll);
        waitFor("the demand saved", edit::isFinishing);
        waitForItem(demands, "520.0元/吨");
    }

    /** The home page's search box filters the mines of the 供应 page, which it turns to. */
    @Test
    public void homeSearchFiltersTheSupplyPage() {
        Activity main = open(MainActivity.class);
        View mines = main.findViewById(R.id.sales_recycler);
        waitFor("the mines of the 供应 page", () -> texts(mines).contains("朔州平朔矿"));
        TextView search = main.findViewById(R.id.home_search_et);
        search.setText("塔山");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the mines found", () -> !texts(mines).contains("朔州平朔矿"));
        assertTrue(texts(mines).contains("大同塔山矿"));
        assertEquals(2, ((MainView) main.findViewById(R.id.connect_fl)).getCurrentItem());
    }

    /** Buttons of the address, invoice, goods, buy and fleet screens reach their handlers. */
    @Test
    public void buttonsReachTheirHandlers() {
        Screens.signUp(BUYER, BUYER_PWD);
        Activity place = open(AddPlaceAct.class);
        type(place, R.id.address_et, "王收货 13711112222 山西省大同市平城区煤场路1号");
        click(place, R.id.discern_tv);
        waitFor("the address recognised", () -> "13711112222".equals(text(place, R.id.contact_phone_et)));
        assertEquals("王收货", text(place, R.id.res_name_et));
        assertEquals("山西省大同市平城区", text(place, R.id.now_city_et));
        assertEquals("煤场路1号", text(place, R.id.details_place_et));
        click(place, R.id.clean_tv);
        assertEquals("", text(place, R.id.address_et));
        Activity invoice = open(InvoiceAct.class, new Intent().putExtra("status", 0));
        click(invoice, R.id.invoice_duty_specially_btn);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.invoice_duty_status_ll).getVisibility());
        Activity goods = open(StockCoalGoodsDetailsAct.class, new Intent().putExtra("id_no", "1"));
        click(goods, R.id.order_ll);
        Activity buy = next(goods);
        assertTrue(buy instanceof CoalBuyOrSupplyAct);
        click(buy, R.id.mobile_ym_tv);
        assertEquals("tel:400-000-0000", shadowOf(buy).getNextStartedActivity().getDataString());
        Activity fleet = open(MotorcadeGpManageAct.class);
        click(fleet, R.id.send_gp_msg_tv);
        assertTrue(opened(fleet, MotorcadeUserSelectAct.class));
    }

    // ---- steps ----

    /**
     * Signs the buyer up, logs in, adds a delivery address, finds the mall goods of the mine (receiving the platform's
     * coupon home offers and the seller's on the details screen when asked) and opens its order screen for tons.
     */
    private static Activity orderScreen(String mine, String tons, boolean coupon) {
        Screens.signUp(BUYER, BUYER_PWD);
        logIn(BUYER, BUYER_PWD);
        addAddress("王收货", BUYER, "煤场路1号");

        Activity main = open(MainActivity.class);
        ((MainView) main.findViewById(R.id.connect_fl)).setCurrentItem(1);
        waitFor("the goods in the mall", () -> itemWith(main.getWindow().getDecorView(), mine) != null);
        itemWith(main.getWindow().getDecorView(), mine).performClick();
        Activity details = next(main);
        assertTrue(details instanceof CoalGoodsDetailsAct);
        waitFor("the goods details", () -> texts(details).contains(mine));
        if (coupon) {
            Screens.receiveCoupon(details);
            Activity offered = open(GoodsCouponStayAct.class, new Intent().putExtra("type", "new_user").putExtra("user_id", 0));
            waitForItem(offered, "平台通用券").findViewById(R.id.tv_get).performClick();
            waitFor("the platform's coupon received", () -> "已领取".equals(text(waitForItem(offered, "平台通用券"), R.id.tv_get)));
        }
        click(details, R.id.order_ll);
        chooseTons(tons);
        Activity order = next(details);
        assertTrue(order instanceof CoalGoodsDownOrderAct);
        waitFor("the default address", () -> texts(order).contains("煤场路1号"));
        sitePickup(order);
        return order;
    }

    /** The status the signed-in user's mall order list shows for the order of the mine. */
    private static String orderStatus(String mine) {
        return status(waitForItem(open(MyOrderAct.class), mine));
    }

    /** Searches the order list through its search dialog. */
    private static void search(Activity orders, String key) {
        click(orders, R.id.iv_rightIco);
        TextView field = ShadowDialog.getLatestDialog().findViewById(R.id.search_edit);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String status(View item) {
        return text(item, R.id.ada_coal_price_tv);
    }
}
