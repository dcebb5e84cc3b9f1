package com.weldavio.widget.selector.builder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldavio.widget.selector.PickerOptions;
import com.weldavio.widget.selector.TimePickerView;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute, second are shown.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mOptions.textTitle = text;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        mOptions.colorTitle = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mOptions.textCancel = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mOptions.colorCancel = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mOptions.textSubmit = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mOptions.colorSubmit = color;
        return this;
    }

    /**
     * In sp.
     */
    public TimePickerBuilder setContentTextSize(int size) {
        mOptions.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    /**
     * The arrow icon set back to its closed look when the picker closes without a choice.
     */
    public TimePickerBuilder setOnCancel(ImageView icon) {
        mOptions.cancelIcon = icon;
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
