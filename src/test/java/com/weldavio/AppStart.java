/*
 * Runs the app's screens in order under Robolectric. It starts the server, opens the launcher
 * activity and follows each activity it starts, up to ten screens. For each screen it lets queued
 * work run, prints the visible texts of the window and of any showing dialog, and saves a PNG. It
 * then taps the dialog's yes_tv and the screen's start_btn when present. The server is stopped in
 * finally, whatever the outcome.
 */
package com.weldavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the stand-in server and the app from its launcher activity, as a user's first launch: agrees to the terms,
 * taps through the guide and reaches the main screen. Prints each screen's texts and writes its screenshot under
 * target/screens/. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.startServer();
        try {
            // Null without a launcher activity, which skips the loop.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            for (int screen = 1; intent != null && intent.getComponent() != null && screen <= 10; screen++) {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                // setup takes the activity through create, start, resume and making it visible.
                Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
                // Three seconds of main-looper time let tasks posted with delays up to that long
                // run.
                settle();
                show(screen, activity);
                // The latest dialog may belong to an earlier screen, hence the showing and yes_tv
                // checks.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.yes_tv) != null) {
                    dialog.findViewById(R.id.yes_tv).performClick();
                }
                View start = activity.findViewById(R.id.start_btn);
                if (start != null) start.performClick();
                settle();
                // The next intent this activity started; null ends the run.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            Server.stop();
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The qualifiers give 360x640 dp at xhdpi, density 2, so the bitmap is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped, and all depths print at the same indent.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their texts print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
