package com.weldavio.widget.selector.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.PickerOptions;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {
    private final PickerOptions mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mOptions.textTitle = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mOptions.textCancel = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mOptions.colorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mOptions.textSubmit = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mOptions.colorSubmit = color;
        return this;
    }

    /**
     * In sp.
     */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mOptions.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        mOptions.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        mOptions.option3 = option3;
        return this;
    }

    /**
     * The arrow icon set back to its closed look when the picker closes without a choice.
     */
    public OptionsPickerBuilder setOnCancel(ImageView icon) {
        mOptions.cancelIcon = icon;
        return this;
    }

    /**
     * With true, closing without a choice also resets the view given to setOnRl.
     */
    public OptionsPickerBuilder setOnBo(boolean bo) {
        mOptions.cancelBo = bo;
        return this;
    }

    public OptionsPickerBuilder setOnRl(View rl) {
        mOptions.cancelRl = rl;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
