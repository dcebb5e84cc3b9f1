/*
 * Keeps mention ranges aligned with the text just before each edit is applied. Spans inside
 * replaced text are removed, ranges covered by the edit are dropped, and ranges after it are
 * shifted by the change in length. The other two callbacks do nothing.
 */
package com.weldavio.widget.mentions_edit.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.model.Range;
import com.weldavio.widget.mentions_edit.util.RangeManager;

import java.util.Iterator;

public class MentionTextWatcher implements TextWatcher {
    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    public MentionTextWatcher(MentionEditText editText) {
        this.mEditText = editText;
        mRangeManager = mEditText.getRangeManager();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Editable editable = mEditText.getText();
        // An edit that starts at or past the current end returns early, so appending text changes
        // no range.
        if (start >= editable.length()) {
            return;
        }
        int end = start + count;
        // Example: replacing 3 characters at 5 with 1 gives end 8 and offset -2, so a range
        // starting at 10 moves to 8.
        int offsetChange = after - count;
        if (start != end && !mRangeManager.isEmpty()) {
            // Remove any spans inside the edited part.
            ForegroundColorSpan[] spanArray = editable.getSpans(start, end, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spanArray) {
                editable.removeSpan(span);
            }
        }
        // Drop ranges wrapped by the edit and shift ranges after it.
        for (Iterator<? extends Range> itr = mRangeManager.iterator(); itr.hasNext(); ) {
            Range range = itr.next();
            if (range.isWrapped(start, end)) {
                itr.remove();
            } else if (range.getFrom() >= end) {
                range.setOffset(offsetChange);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // NoOp
    }

    @Override
    public void afterTextChanged(Editable s) {
        // NoOp
    }
}
