package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.enter;
import static com.weldavio.Screens.fillAddress;
import static com.weldavio.Screens.itemWith;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.settle;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.ui.evaluate.waybill.WaybillEvaluateAct;
import com.weldavio.ui.logistics.LogisticsItemAct;
import com.weldavio.ui.logistics.MyTrOrderListAct;
import com.weldavio.ui.motorcade.MotorcadeGpManageAct;
import com.weldavio.ui.mine.tracking.DriverAct;
import com.weldavio.ui.mine.tracking.TrorderItemFrg;
import com.weldavio.ui.tr.MyTrOrderItemAct;
import com.weldavio.ui.tr.TrLogisticsPayAct;
import com.weldavio.utils.dialog.WaybillEvayesDia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logistics through the screens: a shipper publishes a truck demand and handles the waybills the drivers took on the
 * seeded demand 1 (confirm, freight price and weight, payment, evaluation of the driver).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a tall screen for the stacked rows
@Config(qualifiers = "h1000dp")
public class LogisticsTest {
    private static final String SHIPPER = "13900000000";

    @Rule
    public final TestRule server = Screens.server();

    /** Publish, see it listed; confirm a waybill, set price and weight, pay, and the evaluation shows on the driver's page. */
    @Test
    public void publishedDemandIsListedAndAWaybillIsPaidAndItsDriverEvaluated() {
        Screens.signIn(SHIPPER);
        Activity list = open(LogisticsListAct.class);
        click(list, R.id.issue_logistics_iv);
        Activity publish = next(list);
        assertTrue(publish instanceof LogisticsAct);
        waitFor("the vehicle types", () -> text(publish, R.id.car_demand_tv).length() > 0);
        address(publish, R.id.car_hailing_send_ll, "赵发货", "装煤路8号");
        // the receiver's address is recognised from one pasted line
        address(publish, R.id.car_hailing_receive_ll, "钱收货 " + SHIPPER + " 山西省大同市平城区卸煤路9号", null);
        type(publish, R.id.price_et, "95");
        settle();
        click(publish, R.id.bottom_title_tv);
        waitFor("the demand published", publish::isFinishing);
        Activity fresh = next(publish);
        assertTrue(fresh instanceof LogisticsListAct);
        View row = waitForItem(fresh, "运费：95.0元/吨");
        row.performClick();
        Activity item = next(fresh);
        assertTrue(item instanceof LogisticsItemAct);
        waitFor("the demand details", () -> text(item, R.id.end_tv).endsWith("卸煤路9号"));
        assertEquals("¥95.0元/吨", text(item, R.id.freight_tv));

        TrorderItemFrg all = waybills(1, "all");
        View bill = waitForItem(all.getView(), "王师傅");
        assertEquals("确认", label(bill, R.id.pay_btn));
        bill.findViewById(R.id.pay_btn).performClick();
        waitFor("the waybill confirmed", () -> "支付".equals(label(itemWith(all.getView(), "王师傅"), R.id.pay_btn)));
        bill = itemWith(all.getView(), "王师傅");
        bill.findViewById(R.id.logistics_edit_im).performClick();
        enter(bill.findViewById(R.id.logistics_price_tv), "100");
        waitFor("the price set", () -> ShadowToast.showedToast("运价添加成功"));
        bill = itemWith(all.getView(), "王师傅");
        enter(bill.findViewById(R.id.weight_et), "30");
        waitFor("the weight set", () -> label(itemWith(all.getView(), "王师傅"), R.id.all_price_tv).equals("3000.0元"));

        // the in-app payment screen shows the amount the server computed
        itemWith(all.getView(), "王师傅").findViewById(R.id.pay_btn).performClick();
        Activity pay = next(all.getActivity());
        assertTrue(pay instanceof TrLogisticsPayAct);
        waitFor("the amount to pay", () -> text(pay, R.id.select_pay_money).equals("¥3000.00元"));
        // the shipper paid the driver outside the app: no row button asks for it, the view's offline payment does
        all.offlinePay(1);
        waitFor("the waybill paid", () -> "评价".equals(label(itemWith(all.getView(), "王师傅"), R.id.submit_btn)));

        itemWith(all.getView(), "王师傅").findViewById(R.id.submit_btn).performClick();
        Activity eval = next(all.getActivity());
        assertTrue(eval instanceof WaybillEvaluateAct);
        type(eval, R.id.content_et, "准时送达，服务好");
        click(eval, R.id.iv_grade_fore);
        click(eval, R.id.tv_title_right);
        waitFor("the evaluation sent", () -> ShadowDialog.getLatestDialog() instanceof WaybillEvayesDia);
        // refreshed, the evaluated waybill's 已完成 opens no second evaluation
        all.onRefresh();
        waitFor("the waybill evaluated", () -> "已完成".equals(label(itemWith(all.getView(), "王师傅"), R.id.submit_btn)));
        itemWith(all.getView(), "王师傅").findViewById(R.id.submit_btn).performClick();
        assertNull(shadowOf(all.getActivity()).peekNextStartedActivity());

        itemWith(all.getView(), "王师傅").findViewById(R.id.ll_name).performClick();
        Activity driver = next(all.getActivity());
        assertTrue(driver instanceof DriverAct);
        waitFor("the driver's evaluation", () -> itemWith(driver.getWindow().getDecorView(), "准时送达，服务好") != null);
        assertEquals("1", text(driver, R.id.tv_driver_com));
    }

    /** No payment before the weight is set; a waybill is confirmed once; the default motorcade group has no delete. */
    @Test
    public void waybillsAndMotorcadeGroupsKeepTheirRules() {
        Screens.signIn(SHIPPER);
        TrorderItemFrg all = waybills(1, "all");
        MyTrOrderItemAct act = (MyTrOrderItemAct) all.getActivity();
        TrorderItemFrg toConfirm = tab(act, "confirm");
        waitForItem(toConfirm.getView(), "李师傅");
        waitForItem(all.getView(), "李师傅").findViewById(R.id.pay_btn).performClick();
        waitFor("the waybill confirmed", () -> "支付".equals(label(itemWith(all.getView(), "李师傅"), R.id.pay_btn)));

        // the seeded freight price is there, the weight is not
        itemWith(all.getView(), "李师傅").findViewById(R.id.pay_btn).performClick();
        assertTrue(ShadowToast.showedToast("请填写磅重"));
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        all.offlinePay(2);
        waitFor("the payment refused", () -> ShadowToast.showedToast("请先确认运费和重量"));

        // the tab of waybills to confirm still shows it as it was loaded
        View stale = itemWith(toConfirm.getView(), "李师傅");
        assertEquals("确认", label(stale, R.id.pay_btn));
        stale.findViewById(R.id.pay_btn).performClick();
        waitFor("the second confirmation refused", () -> ShadowToast.showedToast("该运单已确认"));

        Activity groups = open(MotorcadeGpManageAct.class);
        View def = waitForItem(groups, "默认分组");
        assertEquals(View.GONE, def.findViewById(R.id.gp_del_ic).getVisibility());
        for (int i = 0; i < 2; i++) {
            click(groups, R.id.add_gp_ll);
            Dialog add = ShadowDialog.getLatestDialog();
            ((TextView) add.findViewById(R.id.group_name_et)).setText("长途车");
            add.findViewById(R.id.btn_ok).performClick();
            settle();
        }
        waitFor("the same name refused", () -> ShadowToast.showedToast("分组已存在"));
        View added = waitForItem(groups, "长途车");
        assertEquals(View.VISIBLE, added.findViewById(R.id.gp_del_ic).getVisibility());
    }

    // ---- steps ----

    private static TrorderItemFrg tab(FragmentActivity act, String status) {
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof TrorderItemFrg && status.equals(f.getArguments().getString("type"))) return (TrorderItemFrg) f;
        throw new AssertionError("no tab " + status);
    }

    /** Opens the shipper's demand (its list row, from the list of my waybills) and returns the tab of the status. */
    private static TrorderItemFrg waybills(int demand, String status) {
        Activity mine = open(MyTrOrderListAct.class);
        waitForItem(mine, "120.0元/吨").performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(demand, intent.getIntExtra("id", -1));
        return tab(open(MyTrOrderItemAct.class, intent), status);
    }

    /**
     * Adds an address on the address screen the side's row opens and hands it back to the demand; without a street,
     * name is one pasted line that 识别 recognises.
     */
    private static void address(Activity publish, int side, String name, String street) {
        click(publish, side);
        Intent asked = shadowOf(publish).peekNextStartedActivityForResult().intent;
        Activity place = next(publish);
        assertTrue(place instanceof AddPlaceAct);
        if (street != null) {
            fillAddress(place, name, SHIPPER, street);
        } else {
            type(place, R.id.address_et, name);
            click(place, R.id.discern_tv);
            waitFor("the address recognised", () -> text(place, R.id.now_city_et).length() > 0);
            click(place, R.id.tv_title_right);
        }
        assertTrue(place.isFinishing());
        shadowOf(publish).receiveResult(asked, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        settle();
    }

    // ---- reading views ----

    private static String label(View row, int id) {
        TextView v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }
}
