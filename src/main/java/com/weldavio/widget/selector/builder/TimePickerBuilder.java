/*
 * Builds a TimePickerView from the shown columns, labels, range and start date, with the listener
 * that confirm calls.
 */
package com.weldavio.widget.selector.builder;

import android.content.Context;

import com.weldavio.widget.selector.TimePickerView;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        mOptions.timeSelectListener = listener;
    }

    /**
     * Which of year, month, day, hour, minute, second are shown.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // Needs at least six entries, since the view reads indexes 0 to 5.
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Each label is appended after the column's number, e.g. "05" followed by the month label.
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        // Turns on wrapping for every wheel; setItems applies it.
        mOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        mOptions.colorTitle = color;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either bound may be null, and then takes the view's default.
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        // A date outside the range opens at the range's start; null opens at the current time.
        mOptions.date = date;
        return this;
    }

    /**
     * True when a choice is already active, so the closed arrow keeps the highlighted look.
     */
    public TimePickerBuilder setBgBo(boolean bo) {
        mOptions.cancelBo = bo;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
