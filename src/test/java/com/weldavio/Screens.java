package com.weldavio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldavio.base.Api;
import com.weldavio.server.Accounts;
import com.weldavio.server.Server;
import com.weldavio.ui.LoginAct;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
