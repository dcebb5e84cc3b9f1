/*
 * Builds an OptionsPickerView with the listener that confirm calls and the starting indexes for
 * its three wheels.
 */
package com.weldavio.widget.selector.builder;

import android.content.Context;
import android.view.View;

import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        mOptions.optionsSelectListener = listener;
    }

    /**
     * Leaves option2 and option3 as they were, 0 unless set before.
     */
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
     * With true, closing without a choice also resets the view given to setOnRl.
     */
    public OptionsPickerBuilder setOnBo(boolean bo) {
        // Has effect only when setOnRl also gave a view.
        mOptions.cancelBo = bo;
        return this;
    }

    public OptionsPickerBuilder setOnRl(View rl) {
        mOptions.cancelRl = rl;
        return this;
    }

    /**
     * T is inferred from the caller's target type; the lists given later to setPicker must match
     * it.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
