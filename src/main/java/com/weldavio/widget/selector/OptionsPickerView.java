/*
 * Fills three wheels from nested lists: the first wheel's index picks the list shown in the
 * second, and both indexes pick the list shown in the third. Turning the first wheel refills the
 * second and third at index 0; turning the second refills the third. The starting indexes live in
 * the shared PickerOptions, so setSelectOptions and every show put the wheels back at them.
 * Confirm reports the indexes, and cancel resets the caller's arrow icon.
 */
package com.weldavio.widget.selector;

import android.view.View;
import android.widget.NumberPicker;

import com.weldavio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three linked option columns: the second shows the list under the first column's choice,
 * the third the list under the first two. Entries are shown by their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1, mWheel2, mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        // Selections under a new first choice restart at 0, since the old indexes belong to
        // another list.
        mWheel1.setOnValueChangedListener((p, o, n) -> fill2(0, 0));
        mWheel2.setOnValueChangedListener((p, o, n) -> fill3(0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        mOptions.option3 = option3;
        refresh();
    }

    /**
     * Reads the lists again, since callers may change them between setPicker and show.
     */
    @Override
    public void show() {
        refresh();
        super.show();
    }

    private void refresh() {
        setItems(mWheel1, texts(mOptions1), mOptions.option1);
        // A missing level hides its wheel, but the wheel is still filled, with one blank row.
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        fill2(mOptions.option2, mOptions.option3);
    }

    private void fill2(int selected2, int selected3) {
        setItems(mWheel2, texts(at(mOptions2, mWheel1.getValue())), selected2);
        fill3(selected3);
    }

    private void fill3(int selected) {
        List<List<T>> third = at(mOptions3, mWheel1.getValue());
        setItems(mWheel3, texts(at(third, mWheel2.getValue())), selected);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        // Null lists and indexes past the end give null, which texts turns into an empty list and
        // setItems into one blank row; e.g. three second-level lists with the first wheel at 5.
        return lists != null && index < lists.size() ? lists.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        if (items == null) {
            return Collections.emptyList();
        }
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        // Nothing is reported without a listener, or with an empty first list, where the only row
        // is blank.
        if (mOptions.optionsSelectListener == null || mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                mOptions2 == null ? 0 : mWheel2.getValue(), mOptions3 == null ? 0 : mWheel3.getValue(), v);
    }

    @Override
    protected void onCancel() {
        if (mOptions.cancelIcon == null) {
            return;
        }
        // Both cancelBo and a cancelRl view are needed for the first look; otherwise only the icon
        // changes.
        if (mOptions.cancelBo && mOptions.cancelRl != null) {
            mOptions.cancelRl.setBackgroundResource(R.drawable.bg_cci);
            mOptions.cancelIcon.setImageResource(R.mipmap.cci_close);
        } else {
            mOptions.cancelIcon.setImageResource(R.mipmap.xialacopy);
        }
    }
}
