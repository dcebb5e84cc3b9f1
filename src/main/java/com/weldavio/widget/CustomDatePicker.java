package com.weldavio.widget;

import android.content.Context;

import com.weldavio.widget.selector.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date (or date and time) picker between two dates, each given as "yyyy-MM-dd HH:mm" or
 * "yyyy-MM-dd". The choice reaches the handler in the same form.
 */
public class CustomDatePicker {
    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mShowTime;
    private boolean mLoop;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
    }

    private static Calendar parse(String text) {
        Calendar c = Calendar.getInstance();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
                return c;
            } catch (ParseException | NullPointerException ignored) {
                // Try the next form.
            }
        }
        return c;
    }

    /**
     * Whether hours and minutes are picked too.
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /**
     * Whether the wheels wrap around.
     */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    /**
     * Opens the picker at time, kept inside the range.
     */
    public void show(String time) {
        final SimpleDateFormat format = new SimpleDateFormat(mShowTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
        new TimePickerBuilder(mContext, (date, v) -> mHandler.handle(format.format(date)))
                .setType(new boolean[]{true, true, true, mShowTime, mShowTime, false})
                .setRangDate(mStart, mEnd)
                .setDate(parse(time))
                .isCyclic(mLoop)
                .build()
                .show();
    }
}
