package com.weldavio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.weldavio.base.Api;
import com.weldavio.server.Accounts;
import com.weldavio.server.Server;
import com.weldavio.ui.AddPlaceAct;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.SignAct;
import com.weldavio.ui.WalletAct;
import com.weldavio.ui.login.AccountLoginAct;
import com.weldavio.utils.PStoreUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: opens screens as the app does and waits for the replies of the stand-in server, which arrive on
 * RxJava's io threads and come back through the main looper.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-in server on the port of the app's setting (the build picks a free one). */
    public static void startServer() throws IOException {
        Server.start(URI.create(Api.CN_BASE_URL).getPort());
    }

    /** The stand-in server around each test, as a @Rule: started before it, stopped after it. */
    public static TestRule server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                startServer();
                // ButterKnife's click debounce is a static, turned back on by a post to the clicked view: a click on a
                // screen an earlier test left detached keeps it off, so each test starts with it on
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.set(null, true);
            }

            @Override
            protected void after() {
                Server.stop();
            }
        };
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Waits for `from` to start a screen, then opens it with the intent it was started with. */
    public static Activity next(Activity from) {
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies and posted work run (a short wait for requests in flight). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in by SMS code from the login screen, which signs a new number up; the app then logs in to the chat. */
    public static void signIn(String mobile) {
        Activity note = next(open(LoginAct.class));
        click(note, R.id.save_pwd_ic);
        type(note, R.id.forget_pwd_phone_et, mobile);
        click(note, R.id.verification_code_bt);
        waitFor("the SMS code", () -> Accounts.lastCode(mobile, "mobile_signIn") != null);
        type(note, R.id.et_code, Accounts.lastCode(mobile, "mobile_signIn"));
        click(note, R.id.tv_login);
        waitFor("signed in", note::isFinishing);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types text over the whole field as a keyboard does: the field's own text changes in place, which its watchers read. */
    public static void typeOver(EditText field, String text) {
        field.selectAll();
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new number up on the sign-up screen (SMS code and password), which keeps the session; returns its user id. */
    public static int signUp(String mobile, String pwd) {
        SignAct sign = open(SignAct.class);
        type(sign, R.id.forget_pwd_phone_et, mobile);
        click(sign, R.id.get_code);
        waitFor("the sign-up code", () -> Accounts.lastCode(mobile, "sign_up") != null);
        type(sign, R.id.et_code, Accounts.lastCode(mobile, "sign_up"));
        type(sign, R.id.et_psw, pwd);
        click(sign, R.id.btn_login);
        waitFor("signed up", sign::isFinishing);
        return PStoreUtils.getInt(sign, "user_id", 0);
    }

    /** Logs in on the password login screen and waits for the new session of the number. */
    public static void logIn(String mobile, String pwd) {
        AccountLoginAct login = open(AccountLoginAct.class);
        String before = PStoreUtils.getString(login, "auth_token", "");
        type(login, R.id.forget_pwd_phone_et, mobile);
        type(login, R.id.et_psw, pwd);
        click(login, R.id.savi_pwd_ic);
        click(login, R.id.btn_login);
        waitFor("the login of " + mobile, () -> {
            String token = PStoreUtils.getString(login, "auth_token", "");
            return !token.isEmpty() && !token.equals(before) && mobile.equals(PStoreUtils.getString(login, "mobile", ""));
        });
    }

    /** Adds an address of the signed-in user on the address screen (the region picker's preset region). */
    public static void addAddress(String name, String phone, String street) {
        AddPlaceAct place = open(AddPlaceAct.class);
        fillAddress(place, name, phone, street);
        waitFor("the address saved", place::isFinishing);
    }

    /** Fills an address screen: name, phone, street and the region picker's preset region; then saves it. */
    public static void fillAddress(Activity place, String name, String phone, String street) {
        type(place, R.id.res_name_et, name);
        type(place, R.id.contact_phone_et, phone);
        type(place, R.id.details_place_et, street);
        waitFor("the region picker", () -> {
            click(place, R.id.now_city_ll);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        pick(null);
        waitFor("the region", () -> text(place, R.id.now_city_et).length() > 0);
        place.findViewById(R.id.tv_title_right).performClick();
    }

    /** Chooses option on the first wheel of the picker dialog shown last (null keeps its choice) and confirms. */
    public static void pick(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        if (option != null) {
            NumberPicker wheel = first(root, NumberPicker.class);
            int i = Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
            assertTrue(option + " not offered", i >= 0);
            wheel.setValue(i);
        }
        textView(root, "确定").performClick();
        settle();
    }

    /** Enters the tons in the count popup a goods screen's order button shows, and confirms them. */
    public static void chooseTons(String tons) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.et_count)).setText(tons);
        popup.getContentView().findViewById(R.id.tv_yes).performClick();
    }

    /** Chooses site pickup, the preset choice, in the order screen's logistics popup. */
    public static void sitePickup(Activity order) {
        click(order, R.id.rl_logistics);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_yes).performClick();
    }

    /** Receives the first coupon in the popup of a goods details screen's coupon row. */
    public static void receiveCoupon(Activity details) {
        click(details, R.id.rl_coupon);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitForItem(popup, "领取").findViewById(R.id.tv_get).performClick();
        waitFor("the coupon received", () -> ShadowToast.showedToast("领取成功"));
    }

    /** Chooses the coupon of the label in the order screen's coupon popup. */
    public static void chooseCoupon(Activity order, String label) {
        click(order, R.id.rl_coupon_xia);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitForItem(popup, label).findViewById(R.id.rl_select_pop).performClick();
        popup.findViewById(R.id.tv_yes).performClick();
    }

    /** Answers the picture picker the screen started with the picture file, and waits for its upload. */
    public static void choosePicture(Activity screen, File picture) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_Path", picture.getPath()));
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types into an enabled editor and presses its keyboard's done key. */
    public static void enter(TextView field, String value) {
        assertTrue(field.isEnabled());
        field.setText(value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** The balance the signed-in user's wallet shows. */
    public static String walletBalance() {
        Activity wallet = open(WalletAct.class);
        waitFor("the balance", () -> text(wallet, R.id.money_tv).startsWith("¥"));
        return text(wallet, R.id.money_tv);
    }

    /** Whether from has started a screen of the class (the next one, left in place). */
    public static boolean opened(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
    }

    // ---- reading views ----

    /** The text of the activity's TextView of the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of the id under view (e.g. a list row). */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under view, one a line ("" for no view). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** The texts of the visible TextViews on the activity's screen, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }

    /** The first visible TextView under view whose text is text, or null. */
    public static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The first visible view under root that shows text containing s, or null. */
    public static View find(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        return null;
    }

    /** The row of a list (a RecyclerView's child) under view holding a text that contains text, or null. */
    public static View itemWith(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = itemWith(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Waits for the row of a list under root holding a text that contains text. */
    public static View waitForItem(View root, String text) {
        View[] item = new View[1];
        waitFor("a list row with " + text, () -> (item[0] = itemWith(root, text)) != null);
        return item[0];
    }

    /** Waits for the row of a list on the activity's screen holding a text that contains text. */
    public static View waitForItem(Activity activity, String text) {
        return waitForItem(activity.getWindow().getDecorView(), text);
    }

    /** The first view under view of the type, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = first(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
