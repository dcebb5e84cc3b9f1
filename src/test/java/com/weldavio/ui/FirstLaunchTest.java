package com.weldavio.ui;

import static com.weldavio.Screens.next;
import static com.weldavio.Screens.open;
import static com.weldavio.Screens.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldavio.R;
import com.weldavio.widget.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /** A first launch goes from the welcome screen through the guide, once the user agrees, to the four tabs. */
    @Test
    public void welcomeGuideThenMainTabs() {
        Activity welcome = open(WelcomeAct.class);
        assertTrue(welcome.isFinishing());
        Activity guide = next(welcome);
        assertTrue(guide instanceof GuideAct);

        ShadowDialog.getLatestDialog().findViewById(R.id.yes_tv).performClick();
        guide.findViewById(R.id.start_btn).performClick();

        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        MainView tabs = main.findViewById(R.id.connect_fl);
        assertEquals(4, tabs.getViewPager().getAdapter().getCount());
    }

    /** On a screen below one pixel per dp the tab bar keeps its height, so the tabs can be tapped. */
    @Test
    @Config(qualifiers = "ldpi")
    public void tabBarShowsAtLowDensity() {
        MainView tabs = open(MainActivity.class).findViewById(R.id.connect_fl);
        assertTrue(textView(tabs.getChildAt(2), "我的").getHeight() > 0);
    }
}
