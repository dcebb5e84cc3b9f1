/*
 * The limit works through an input filter that setIsLimitLength adds to or removes from the view's
 * filters. While the filter is present, each one-character insertion is checked against a number
 * pattern and dropped when the resulting text would not match.
 */
package com.weldavio.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * EditText that, once setIsLimitLength(true) is called, takes only a decimal number with at most
 * two digits after the point. Otherwise it accepts any text.
 */
public class DecimalsEditText extends AppCompatEditText {
    private static final int DECIMALS = 2;
    /**
     * At most nine digits before the point.
     */
    private static final int MAX_INTEGER_DIGITS = 9;

    private boolean isLimitLength;

    private final InputFilter decimalFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions, and text set or pasted in one piece, pass unchanged; typed keys are checked.
            if (end - start != 1) {
                return null;
            }
            // The text as it would be after the edit, e.g. "12.3" with "4" typed at the end gives
            // "12.34".
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (isValid(result)) {
                return null;
            }
            // A lone leading point becomes "0.".
            if (".".equals(result)) {
                return "0.";
            }
            // Returning the replaced span rejects the edit. For plain typing that span is empty,
            // so "5" typed after "12.34" vanishes; over a selection, the selected text stays.
            return dest.subSequence(dstart, dend);
        }
    };

    public DecimalsEditText(Context context) {
        super(context);
    }

    public DecimalsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static boolean isValid(String text) {
        // One to nine digits, then optionally a point and up to two digits: "12." and "0.05"
        // match, "" and ".5" do not.
        return text.matches("\\d{1," + MAX_INTEGER_DIGITS + "}(\\.\\d{0," + DECIMALS + "})?");
    }

    public void setIsLimitLength(boolean isLimitLength) {
        if (this.isLimitLength == isLimitLength) {
            return;
        }
        this.isLimitLength = isLimitLength;
        InputFilter[] old = getFilters();
        java.util.List<InputFilter> filters = new java.util.ArrayList<>();
        // Removal is by identity, so enabling again never stacks copies, and the other filters
        // keep their order.
        for (InputFilter f : old) {
            if (f != decimalFilter) {
                filters.add(f);
            }
        }
        if (isLimitLength) {
            filters.add(decimalFilter);
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    public boolean isLimitLength() {
        return isLimitLength;
    }
}
