/*
 * Checks that a TimeCount started 25 hours ago reports only its end, with no countdown shown, once
 * the main looper has run.
 */
package com.weldavio.widget.time_difference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeCountTest {

    /** A group order's payment window is one day from its start: past it, the countdown ends at once. */
    @Test
    public void endsAtOnceWhenTheDayHasPassed() {
        List<String> calls = new ArrayList<>();
        // 25 hours back is one hour past the one-day window.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 25L * 60 * 60 * 1000));
        new TimeCount(new Handler(Looper.getMainLooper()), new TimeCountV() {
            @Override
            public void showTimeView(ArrayList<Long> leftTime) {
                calls.add("show " + leftTime);
            }

            @Override
            public void disTimeView() {
                calls.add("end");
            }
        }, start).run();
        // Runs the work posted to the main looper, so that the callbacks have fired before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one disTimeView call and no showTimeView calls.
        assertEquals(List.of("end"), calls);
    }
}
