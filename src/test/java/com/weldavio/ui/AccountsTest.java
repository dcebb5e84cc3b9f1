package com.weldavio.ui;

import static com.weldavio.Screens.click;
import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.opened;
import static com.weldavio.Screens.pick;
import static com.weldavio.Screens.text;
import static com.weldavio.Screens.texts;
import static com.weldavio.Screens.type;
import static com.weldavio.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.weldavio.R;
import com.weldavio.Screens;
import com.weldavio.server.Accounts;
import com.weldavio.utils.CommKey;
import com.weldavio.ui.setting.DealersAuthAct;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.MainView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Accounts against the stand-in server: sign-up by SMS code, password sign-in, name, password, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private static final String PAGE = "mobile_signIn";

    @Rule
    public final TestRule server = Screens.server();

    @Test
    public void newUserSignsUpSeesHomeChangesNameAndPasswordAndSignsOut() {
        String mobile = "13912345678";
        Screens.signIn(mobile);

        Activity main = open(MainActivity.class);
        waitFor("the home feed", () -> texts(main).contains("欢迎来到煤友圈"));
        Activity notices = open(NoticeAct.class);
        waitFor("the notices", () -> texts(notices).contains("平台交易规则更新公告"));

        Activity setting = settings(main);
        click(setting, R.id.account_security_rl);
        Activity security = next(setting);
        // signed up by code, the user has no password yet: the screen sets one
        click(security, R.id.setting_update_password);
        Activity pwd = next(security);
        type(pwd, R.id.new_pwd_et, "first123");
        type(pwd, R.id.confirm_pwd_et, "first123");
        click(pwd, R.id.submit_btn);
        waitFor("password set", pwd::isFinishing);
        click(security, R.id.setting_name_setting);
        Activity name = next(security);
        type(name, R.id.set_name_et, "老王");
        click(name, R.id.bottom_title_tv);
        waitFor("renamed", name::isFinishing);
        security.finish();
        click(setting, R.id.setting_exit_login);
        waitFor("signed out", setting::isFinishing);
        assertFalse(CommKey.checkLogin(main));

        // after a sign-in by code the app sends the number's key in place of the password (NoPwdLogin)
        Activity account = passwordLogin(mobile, "first123");
        waitFor("signed in", account::isFinishing);
        Activity home = open(MainActivity.class);
        waitFor("the new name", () -> texts(home).contains("老王"));
        setting = settings(home);
        click(setting, R.id.account_security_rl);
        security = next(setting);
        click(security, R.id.setting_update_password);
        pwd = next(security);
        type(pwd, R.id.pwd_et, "first123");
        type(pwd, R.id.new_pwd_et, "second123");
        type(pwd, R.id.confirm_pwd_et, "second123");
        click(pwd, R.id.submit_btn);
        Activity changed = pwd;
        waitFor("the login screen", () -> opened(changed, LoginAct.class));
        account = passwordLogin(mobile, "second123");
        waitFor("signed in with the new password", account::isFinishing);

        // the same account logs in on another device: this one, still holding its session, is told so, and when
        String first = PStoreUtils.getString(account, CommKey.AUTH_TOKEN, "");
        Screens.logIn(mobile, "second123");
        PStoreUtils.putString(account, CommKey.AUTH_TOKEN, first);
        Activity wallet = open(WalletAct.class);
        waitFor("the prompt", () -> opened(wallet, DialogAct.class));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(shadowOf(wallet).getNextStartedActivity().getStringExtra("time").startsWith(today));
    }

    @Test
    public void wrongCodeOrPasswordIsRefusedAndCallsWithoutSessionOpenLogin() {
        Activity name = open(UpdateNameAct.class);
        type(name, R.id.set_name_et, "老王");
        click(name, R.id.bottom_title_tv);
        waitFor("the login screen", () -> opened(name, LoginAct.class));

        // the platform's own account of the seed has a password
        Activity account = passwordLogin("13900000000", "wrong1234");
        waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());

        String mobile = "13912340000";
        Activity note = smsLogin();
        askCode(note, mobile);
        String code = Accounts.lastCode(mobile, PAGE);
        type(note, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(note, R.id.tv_login);
        waitFor("the reply", () -> note.isFinishing() || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(note.isFinishing());
        assertFalse(CommKey.checkLogin(note));
        type(note, R.id.et_code, code);
        click(note, R.id.tv_login);
        waitFor("signed in with the right code", note::isFinishing);

        // after a sign-in by code the device sends the typed number's key: another account signs in by its number
        Activity other = passwordLogin("13900000000", "seller123");
        waitFor("the other account signed in", other::isFinishing);
        assertEquals("13900000000", PStoreUtils.getString(other, "mobile", ""));
    }

    /** A new user photographs the licence (nothing is recognised), types the company and city and submits it for review. */
    @Test
    public void newUserSubmitsCompanyVerificationWithALicencePhoto() throws Exception {
        Screens.signIn("13912347777");
        Activity main = open(MainActivity.class);
        Activity auth = companyAuth(main);
        // not applied yet: the form is open
        waitFor("the empty record", () -> "提交".equals(text(auth, R.id.bottom_title_tv)));
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(auth, R.id.license_img);
        Intent camera = shadowOf(auth).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getStringExtra("outputFilePath")));
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the licence uploaded", () -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        type(auth, R.id.company_name_et, "大同新煤贸易有限公司");
        type(auth, R.id.address_et, "山西省大同市");
        click(auth, R.id.auth_id_tv);
        pick("煤矿");
        click(auth, R.id.bottom_title_tv);
        waitFor("under review", () -> "审核中".equals(text(auth, R.id.bottom_title_tv)));
        auth.finish();

        Activity again = companyAuth(main);
        waitFor("the record under review", () -> "审核中".equals(text(again, R.id.bottom_title_tv)));
        assertFalse(again.findViewById(R.id.bottom_title_tv).isEnabled());
        assertEquals("大同新煤贸易有限公司", text(again, R.id.company_name_et));
        assertEquals("煤矿", text(again, R.id.auth_id_tv));
    }

    /** A verified company that never applied to sell as the platform's dealer may apply. */
    @Test
    public void verifiedCompanyMayApplyAsDealer() {
        Screens.signIn("13911110001");
        Activity auth = open(CompanyAuthAct.class);
        waitFor("the verified record", () -> "审核通过".equals(text(auth, R.id.bottom_title_tv)));
        click(auth, R.id.tv_title_right);
        Activity dealer = next(auth);
        assertTrue(dealer instanceof DealersAuthAct);
        assertEquals("提交", text(dealer, R.id.bottom_title_tv));
        assertTrue(dealer.findViewById(R.id.bottom_title_tv).isEnabled());
    }

    /** Company verification, from the main screen's "mine" page. */
    private static Activity companyAuth(Activity main) {
        ((MainView) main.findViewById(R.id.connect_fl)).setCurrentItem(3);
        waitFor("the mine page", () -> main.findViewById(R.id.phone_tv).isShown());
        click(main, R.id.phone_tv);
        return next(main);
    }

    /** The login screen, which opens the SMS code screen (one-tap sign-in is not available). */
    private static Activity smsLogin() {
        return next(open(LoginAct.class));
    }

    /** Agrees to the terms and asks for the code. */
    private static void askCode(Activity note, String mobile) {
        click(note, R.id.save_pwd_ic);
        type(note, R.id.forget_pwd_phone_et, mobile);
        click(note, R.id.verification_code_bt);
        waitFor("the SMS code", () -> Accounts.lastCode(mobile, PAGE) != null);
    }

    /** From the code screen to the password screen: agrees to the terms and signs in. */
    private static Activity passwordLogin(String mobile, String pwd) {
        Activity note = smsLogin();
        click(note, R.id.zh_img);
        Activity account = next(note);
        type(account, R.id.forget_pwd_phone_et, mobile);
        type(account, R.id.et_psw, pwd);
        click(account, R.id.savi_pwd_ic);
        click(account, R.id.btn_login);
        return account;
    }

    /** The settings, from the main screen's "mine" page. */
    private static Activity settings(Activity main) {
        ((MainView) main.findViewById(R.id.connect_fl)).setCurrentItem(3);
        click(main, R.id.mine_setting);
        return next(main);
    }
}
