/*
 * Keeps one value per column in mValues, with months counted from 1, and after each turn of a
 * wheel recomputes every column's allowed range from the columns before it. A wheel's listener
 * turns the row index back into a value through mMin and calls update. update clamps each later
 * column and refills only the wheels whose range changed. Confirm builds the date from all six
 * values, shown or not.
 */
package com.weldavio.widget.selector;

import android.view.View;
import android.widget.NumberPicker;

import com.weldavio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month, day, hour, minute and second wheels (those that type switches on), kept inside
 * the range [startDate, endDate]. Hidden columns keep the value of the start date given.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final int[] mValues = new int[6];
    private final int[] mMin = new int[6];
    /**
     * -1 never equals a computed maximum, so the first update fills every shown wheel.
     */
    private final int[] mMax = {-1, -1, -1, -1, -1, -1};
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        // Defaults span the years 1900 to 2100 inclusive; Calendar months count from 0, so 11 is
        // the last month.
        Calendar start = options.startDate != null ? options.startDate : of(1900, 0, 1);
        Calendar end = options.endDate != null ? options.endDate : of(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // A date outside the range starts at the range's start.
        if (date.before(start) || date.after(end)) {
            date = start;
        }
        for (int i = 0; i < 6; i++) {
            mStart[i] = value(start, i);
            mEnd[i] = value(end, i);
            mValues[i] = value(date, i);
            if (options.type[i]) {
                final int column = i;
                mWheels[i] = addWheel();
                mWheels[i].setOnValueChangedListener((p, o, n) -> {
                    // n is a row index: with a year range starting at 1900, row 5 is 1905.
                    mValues[column] = mMin[column] + n;
                    update();
                });
            }
        }
        update();
    }

    private static Calendar of(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so a default bound falls at midnight.
        c.clear();
        c.set(y, m, d);
        return c;
    }

    /**
     * Field i as shown: months count from 1.
     */
    private static int value(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /**
     * Works out each column's range from the columns before it, clamps it and fills its wheel.
     */
    private void update() {
        // The start bound limits a column only while every earlier column equals the start's: with
        // a start in March 2020, year 2020 limits months to March onward, and any later year
        // allows January.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min, max;
            if (i == 0) {
                min = mStart[0];
                max = mEnd[0];
            } else {
                min = i <= 2 ? 1 : 0;
                // Days come from the chosen year and month: February of a leap year gives 29,
                // April gives 30.
                max = i == 1 ? 12 : i == 2 ? of(mValues[0], mValues[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                        : i == 3 ? 23 : 59;
                if (atStart) min = Math.max(min, mStart[i]);
                if (atEnd) max = Math.min(max, mEnd[i]);
            }
            // Forcing max up to min keeps the range non-empty even when the end bound lies before
            // the start.
            max = Math.max(min, max);
            // Clamping moves a day of 31 to 30 when the month turns to April.
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
            // A wheel is refilled only when its range changes, so a wheel being turned keeps its items.
            if (mWheels[i] != null && (min != mMin[i] || max != mMax[i])) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(String.format(Locale.CHINA, i == 0 ? "%d" : "%02d", v) + mOptions.labels[i]);
                }
                setItems(mWheels[i], items, mValues[i] - min);
            } else if (mWheels[i] != null && mWheels[i].getValue() != mValues[i] - min) {
                mWheels[i].setValue(mValues[i] - min);
            }
            mMin[i] = min;
            mMax[i] = max;
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Months go back to 0-based; after clear, milliseconds are 0.
            c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
            mOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }

    @Override
    protected void onCancel() {
        if (mOptions.cancelIcon != null) {
            mOptions.cancelIcon.setImageResource(mOptions.cancelBo ? R.mipmap.xia_red : R.mipmap.xialacopy);
        }
    }
}
