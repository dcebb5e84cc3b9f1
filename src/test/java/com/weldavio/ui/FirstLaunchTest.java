package com.weldavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.weldavio.R;
import com.weldavio.widget.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A first launch goes from the welcome screen through the guide, once the user agrees, to the four tabs. */
    @Test
    public void welcomeGuideThenMainTabs() {
        Activity welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        assertTrue(welcome.isFinishing());
        Activity guide = next(welcome);
        assertTrue(guide instanceof GuideAct);

        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.yes_tv).performClick();
        guide.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        MainView tabs = main.findViewById(R.id.connect_fl);
        assertEquals(4, tabs.getViewPager().getAdapter().getCount());
    }
}
