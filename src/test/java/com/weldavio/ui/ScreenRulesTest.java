package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.logIn;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static com.weldavio.server.Store.o;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.net.down.DownloadUtil;
import com.weldavio.server.Server;
import com.weldavio.server.Store;
import com.weldavio.ui.evaluate.gpgood.GpGoodEvaluationAct;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rules of several screens through the screens against the stand-in server: the stock check of an edited supply,
 * the spot goods' price sort, a group order's evaluation route, the update download and the help page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
public class ScreenRulesTest {

    @Rule
    public final TestRule server = Screens.server();

    @Test
    public void screensSendWhatTheirRulesSay() throws Exception {
        logIn("13900000000", "seller123");
        // a seed supply is saved as it opens: the stock the screen fills in ("5000.0") and its purchase price,
        // with its standard price switched to hidden
        Activity edit = open(IssueSupplyAct.class, new Intent().putExtra("states", 3).putExtra("id_no", "SG2019092000001"));
        waitFor("the supply", () -> text(edit, R.id.number_et).equals("5000.0"));
        click(edit, R.id.is_open_sv);
        click(edit, R.id.bottom_title_tv);
        waitFor("the supply saved", edit::isFinishing);
        synchronized (Server.LOCK) {
            assertFalse(Server.store().find("goods", 1).get("show_price").getAsBoolean());
        }

        JsonObject cheap, dear, gpOrder;
        synchronized (Server.LOCK) {
            cheap = Server.store().find("goods", 1);
            dear = Server.store().find("goods", 2);
            for (JsonObject g : new JsonObject[]{cheap, dear}) g.addProperty("goods_type", "spot-goods");
            cheap.addProperty("c_time", "2019-09-21 09:00:00");
            dear.addProperty("price", 700);
            gpOrder = Server.store().insert("gp_orders", o("buyer_id", 1, "seller_id", 2, "gp_id", 1, "rec_state", 1, "evaluate_state", 0));
            Server.store().insert("versions", o("version_type", "android", "version_number", "2.0", "comment", "新版",
                    "download", "/static/banner/home1.png"));
        }
        // 价格 sorts by price, lowest first (the list starts with the dearer, older one)
        Activity spot = open(StockGoodsCoalAct.class, new Intent().putExtra("name", "现货"));
        waitFor("the spot goods", () -> texts(spot.findViewById(R.id.x_recycler)).matches("(?s).*朔州平朔矿.*大同塔山矿.*"));
        click(spot, R.id.coal_price_ll);
        waitFor("the price order", () -> texts(spot.findViewById(R.id.x_recycler)).matches("(?s).*大同塔山矿.*朔州平朔矿.*"));

        // a group order's evaluation goes to the group route
        Activity evaluate = open(GpGoodEvaluationAct.class, new Intent().putExtra("type", "group_p")
                .putExtra("id", gpOrder.get("id").getAsInt()).putExtra("name", "塔山").putExtra("index", "5500").putExtra("specification", "块煤"));
        type(evaluate, R.id.content_et, "煤质好");
        click(evaluate, R.id.iv_grade_five);
        click(evaluate, R.id.tv_title_right);
        waitFor("the evaluation", () -> {
            synchronized (Server.LOCK) {
                return Store.num(gpOrder, "evaluate_state") == 1;
            }
        });

        // 版本更新 downloads the update from the server
        Activity settings = open(SettingAct.class);
        click(settings, R.id.setting_version_update);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the download", () -> DownloadUtil.fileS != null && DownloadUtil.fileS.getName().equals("2.0ymw.apk"));
        assertTrue(DownloadUtil.fileS.length() > 0);
        // allowed to install, the app hands the update to the installer through its file provider
        waitFor("the install permission asked", () -> shadowOf(settings).peekNextStartedActivityForResult() != null);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("content", shadowOf(settings).getNextStartedActivity().getData().getScheme());

        // 帮助中心 shows the help page packaged with the app
        click(settings, R.id.setting_help_center);
        Activity help = next(settings);
        String url = shadowOf((WebView) help.findViewById(R.id.web_show_web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/account_help.html", url);
        try (InputStream page = help.getAssets().open("account_help.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("忘记密码"));
        }
    }
}
