package com.weldavio.ui;

import static com.weldavio.Screens.choosePicture;
import static com.weldavio.Screens.itemWith;
import static com.weldavio.Screens.click;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.signIn;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.textView;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.Screens.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.customer_service.IntellCustomerAct;
import com.weldavio.ui.mine.points.PointsAct;
import com.weldavio.ui.mine.wallet.MineWalletAct;
import com.weldavio.ui.mine.wallet.WalletBillAct;
import com.weldavio.ui.mine.wallet.WalletCreationAct;
import com.weldavio.ui.mine.wallet.WalletDepositAct;
import com.weldavio.ui.mine.wallet.WalletStickAct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's bank cards (real-name check, adding, listing and unbinding), the daily points sign-in and the smart
 * customer service, through their screens.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the lists sit below the headers of their layouts
@Config(qualifiers = "h1000dp")
public class MoneyTest {

    @Rule
    public final TestRule server = Screens.server();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The real-name check binds the first card, the add screen a second; the list shows both, and unbinds them. */
    @Test
    public void realNameCheckBindsACardAndTheListUnbindsIt() throws Exception {
        signIn("13700005555");
        // no card can be added before the real-name check
        open(AddNewCardBankAct.class);
        waitFor("the refusal", () -> ShadowToast.showedToast("请先完成实名认证"));

        Activity id = open(AddIdCardAct.class);
        type(id, R.id.id_name_et, "王实名");
        type(id, R.id.id_num_et, "14020219850312003X");
        click(id, R.id.next_tv);
        Activity bind = next(id);
        assertTrue(bind instanceof BindBankCardAct);
        type(bind, R.id.bank_num_et, "6222020200001234");
        type(bind, R.id.bank_phone_et, "13700005555");
        click(bind, R.id.next_tv);
        Activity submit = next(bind);
        assertTrue(submit instanceof SubmitIdCardInfoAct);
        click(submit, R.id.submit_image_im);
        File picture = new File(tmp.newFolder(), "id.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        choosePicture(submit, picture);
        click(submit, R.id.bottom_title_tv);
        waitFor("the check sent", () -> !ShadowDialog.getLatestDialog().isShowing());

        Activity add = open(AddNewCardBankAct.class);
        waitFor("the holder's name", () -> "王实名".equals(text(add, R.id.account_name_et)));
        type(add, R.id.bank_num_et, "6222020200001234");
        type(add, R.id.bank_phone_et, "13700005555");
        click(add, R.id.submit_btn);
        waitFor("the duplicate refused", () -> ShadowToast.showedToast("该银行卡已绑定"));
        type(add, R.id.bank_num_et, "6225880100005678");
        click(add, R.id.submit_btn);
        waitFor("the card added", add::isFinishing);

        Activity cards = open(BankManageAct.class);
        View first = waitForItem(cards, "1234");
        assertEquals("ICBC", text(first, R.id.bank_name));
        assertTrue(texts(waitForItem(cards, "5678")).contains("CMB"));
        first.findViewById(R.id.bank_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the first card gone", () -> !texts(cards).contains("1234"));
        assertTrue(ShadowToast.showedToast("解绑成功"));
        waitForItem(cards, "5678").findViewById(R.id.bank_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the last card gone", () -> !texts(cards).contains("5678"));
    }

    /** A withdrawal to the bound Alipay account takes its coins from what can be withdrawn and shows in the bill. */
    @Test
    public void withdrawalLeavesTheWithdrawableCoinsAndShowsInTheBill() {
        signIn("13700008888");
        synchronized (Server.LOCK) {
            // rewards received for posts, and an Alipay account bound for payouts (WeChat is not)
            JsonObject me = Server.store().first("users", "mobile", "13700008888");
            me.addProperty("mei_coin", 5000);
            me.addProperty("alipay_id", "1");
            me.addProperty("alipay_nick_name", "支付宝用户1");
            Server.store().insert("coin_log", Store.o("user_id", me.get("id"), "action", 3, "amount", 5000, "c_time", Store.now()));
        }
        MineWalletAct wallet = open(MineWalletAct.class);
        waitFor("the withdrawable coins", () -> "5000.0".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.ll_deposit);
        Activity deposit = next(wallet);
        assertTrue(deposit instanceof WalletDepositAct);
        waitFor("the accounts", () -> "解绑".equals(text(deposit, R.id.tv_binding_zhi)));
        assertEquals("绑定", text(deposit, R.id.tv_binding_wei));
        click(deposit, R.id.ll_select_zhi);
        click(deposit, R.id.tv_2000);
        click(deposit, R.id.tv_deposit);
        ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
        waitFor("the withdrawal", () -> ShadowToast.showedToast("提现成功"));

        MineWalletAct after = open(MineWalletAct.class);
        waitFor("the withdrawable coins less 20", () -> "4980.0".equals(text(after, R.id.tv_money)));
        assertEquals("4980", text(after, R.id.tv_wallet));
        waitForItem(open(WalletBillAct.class), "提现20.0元");
    }

    /** The income, reward and pin records each list their own kind of coin movement; the headers sum the rows. */
    @Test
    public void walletRecordListsKeepToTheirKind() {
        signIn("13700009999");
        synchronized (Server.LOCK) {
            // as a post's reward and a pin write them: a reward received, one given, a pin
            int me = Store.num(Server.store().first("users", "mobile", "13700009999"), "id");
            Server.store().insert("coin_log", Store.o("user_id", me, "action", 3, "mei_coin", 5, "user_nickname", "老李", "c_time", Store.now()));
            Server.store().insert("coin_log", Store.o("user_id", 1, "action", 3, "mei_coin", 7, "from_id", me, "to_user_nickname", "老张", "c_time", Store.now()));
            Server.store().insert("coin_log", Store.o("user_id", me, "action", 4, "mei_coin", 300, "remarks", "帖子置顶3天", "c_time", Store.now()));
        }
        Activity income = open(WalletCreationAct.class, new Intent().putExtra("type", "profit"));
        assertEquals("+5煤币", text(waitForItem(income, "来自老李的帖子打赏"), R.id.tv_num));
        assertFalse(texts(income).contains("老张"));
        // in yuan: a hundred coins each
        assertEquals("0.05", text(income, R.id.tv_coal));
        Activity given = open(WalletCreationAct.class, new Intent().putExtra("type", "reward"));
        waitForItem(given, "给老张的帖子打赏");
        assertFalse(texts(given).contains("老李"));
        assertEquals("7.0", text(given, R.id.tv_coal));
        Activity pins = open(WalletStickAct.class);
        waitForItem(pins, "帖子置顶3天");
        assertFalse(texts(pins).contains("-5煤币"));
    }

    /** Signing in adds a point a day and five on the fifth day in a row; a second sign-in the same day is refused. */
    @Test
    public void dailySignInRaisesPointsOnceADay() {
        signIn("13700006666");
        PointsAct points = open(PointsAct.class);
        waitFor("the points", () -> "0".equals(text(points, R.id.tv_poi_count)));
        assertEquals("签到", text(points, R.id.bt_sign_in));
        click(points, R.id.bt_sign_in);
        waitFor("the point added", () -> "1".equals(text(points, R.id.tv_poi_count)));
        assertEquals("已签到", text(points, R.id.bt_sign_in));
        assertEquals("1", text(points, R.id.tv_sign_in));

        click(points, R.id.bt_sign_in);
        waitFor("the refusal", () -> ShadowToast.showedToast("今天已签到"));
        assertEquals("1", text(points, R.id.tv_poi_count));

        // four days in a row up to yesterday: today is the fifth
        synchronized (Server.LOCK) {
            JsonObject me = Server.store().first("users", "mobile", "13700006666");
            me.addProperty("sign_in_days", 4);
            me.addProperty("sign_in_day", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L)));
        }
        PointsAct again = open(PointsAct.class);
        waitFor("not signed in today", () -> "签到".equals(text(again, R.id.bt_sign_in)));
        click(again, R.id.bt_sign_in);
        waitFor("five points added", () -> "6".equals(text(again, R.id.tv_poi_count)));
        assertEquals("5", text(again, R.id.tv_sign_in));
        assertEquals("+5", text(again, R.id.tv_point_sign_five));
    }

    /** A question is answered from the question list; one it cannot match offers the listed questions to pick. */
    @Test
    public void customerServiceAnswersFromTheQuestionList() {
        signIn("13700007777");
        IntellCustomerAct cs = open(IntellCustomerAct.class);
        waitForItem(cs, "您好，我是智能客服");
        type(cs, R.id.et_dialog, "订单怎么付款");
        click(cs, R.id.tv_send);
        // the question shows as it is sent, before its answer
        assertNotNull(itemWith(cs.getWindow().getDecorView(), "订单怎么付款"));
        View answer = waitForItem(cs, "卖家确认收款后订单变为待收货");
        assertEquals("", text(cs, R.id.et_dialog));
        assertFalse(answer.findViewById(R.id.tv_dialogue_mine).isShown());
        assertFalse(waitForItem(cs, "订单怎么付款").findViewById(R.id.tv_dialogue_service).isShown());

        type(cs, R.id.et_dialog, "今天天气如何");
        click(cs, R.id.tv_send);
        View guide = waitForItem(cs, "没有找到您问题的答案");
        RecyclerView options = guide.findViewById(R.id.item_rlv);
        waitFor("the questions offered", () -> texts(options).contains("如何申请退款？"));
        textView(options, "4.如何申请退款？").performClick();
        assertEquals("如何申请退款？", text(cs, R.id.et_dialog));
        click(cs, R.id.tv_send);
        waitForItem(cs, "卖家同意后款项原路退回");
    }
}
