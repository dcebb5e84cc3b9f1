package com.weldavio.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Number input: digits and one point, at most two decimals, and a value not above MAX_VALUE.
 * Input that breaks a rule is dropped, with a toast when the value would be too large.
 */
public class EditInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;
    private final Context mContext;
    private double MAX_VALUE = Integer.MAX_VALUE;

    public EditInputFilter(Context context) {
        mContext = context;
    }

    public void setMAX_VALUE(int maxValue) {
        MAX_VALUE = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?") || result.startsWith(".")) {
            return "";
        }
        if (Double.parseDouble(result) > MAX_VALUE) {
            ToastUtil.showMessage(mContext, "不能超过" + (long) MAX_VALUE);
            return "";
        }
        return null;
    }
}
