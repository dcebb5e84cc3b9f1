/*
 * Counts down, once per second on a worker thread, the seconds from now until one day after a
 * "yyyy-MM-dd HH:mm:ss" time string. Each tick posts the remaining [hours, minutes] through the
 * Handler to TimeCountV. At the end it posts disTimeView. The Handler's thread does the view
 * calls, so run should execute off that thread.
 */
package com.weldavio.widget.time_difference;

import android.os.Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimeCount implements Runnable {
    int time_difference = 0;
    Handler handler;
    TimeCountV timeCountV;

    public TimeCount(Handler handler, TimeCountV timeCountV, String time_difference) {
        this.handler = handler;
        this.timeCountV = timeCountV;
        // Unparseable input yields 0, so run skips the loop and only hides the view.
        this.time_difference = getTimeInterval(time_difference);
    }

    @Override
    public void run() {
        // The field is decremented before posting, and the posted task reads it when it runs
        // rather than when it is posted.
        while (time_difference > 0) {
            --time_difference;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (timeCountV != null)
                        timeCountV.showTimeView(getInterval(time_difference));
                }
            });

            // An interrupt ends the countdown, with no further view update.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Also reached at once when the starting value was zero or negative.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (timeCountV != null)
                    timeCountV.disTimeView();
            }
        });

    }

    private int getTimeInterval(String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int ss = 0;
        try {
            endTime = getDateStr(endTime, 1);
            Date sysDate = new Date();
            Date endDate = format.parse(endTime);

            // Negative if the shifted end time has already passed.
            ss = (int) ((endDate.getTime() - sysDate.getTime()) / 1000);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return ss;
    }

    // Splits the remaining seconds into [hours, minutes] (days are dropped).
    private ArrayList<Long> getInterval(int ss) {
        int dd;
        long hh, mi;
        ArrayList<Long> list = new ArrayList<Long>();
        // Negative input returns an empty list.
        if (ss >= 0) {
            dd = ss / (24 * 60 * 60);
            // Example: 93600 s gives dd=1, hh=7200/3600=2, mi=0, so the list is [2, 0].
            hh = ss % (24 * 60 * 60) / (60 * 60);
            mi = ss % (60 * 60) / (60);
            ss = ss % 60;
            list.add(hh);
            list.add(mi);
        }
        return list;
    }

    // Shifts the given date string by the given number of days.
    private String getDateStr(String givenDate, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(givenDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // The caller then fails to parse the same string again and falls back to 0.
            return givenDate;
        }
        // Long literals keep the millisecond offset from overflowing int.
        Date newDate = new Date(date.getTime() + (days * 24L * 60L * 60L * 1000L));
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = df1.format(newDate);
        return dateStr;
    }
}
