/*
 * Keeps a FormatRangeManager of mention ranges beside the text. It hands the view to a
 * MentionTextWatcher added in init and to the MentionInputConnection given to the keyboard.
 * onSelectionChanged uses the manager to keep the caret and selection from splitting a mention.
 * insert adds a coloured mention together with its range. getFormatCharSequence and clear both go
 * through the manager, so the text and the ranges change together.
 */
package com.weldavio.widget.mentions_edit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.weldavio.widget.mentions_edit.listener.InsertData;
import com.weldavio.widget.mentions_edit.listener.MentionInputConnection;
import com.weldavio.widget.mentions_edit.listener.MentionTextWatcher;
import com.weldavio.widget.mentions_edit.model.FormatRange;
import com.weldavio.widget.mentions_edit.model.Range;
import com.weldavio.widget.mentions_edit.util.FormatRangeManager;

/**
 * EditText holding @-mentions as whole units: the caret cannot enter one, backspace selects and
 * then deletes one, and getFormatCharSequence gives the text with each mention in markup form.
 */
public class MentionEditText extends AppCompatEditText {
    /**
     * Holds the positions of the mentions in the current text; it is created in init, so it is
     * null only while the super constructor runs.
     */
    private FormatRangeManager mRangeManager;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRangeManager = new FormatRangeManager();
        addTextChangedListener(new MentionTextWatcher(this));
    }

    public FormatRangeManager getRangeManager() {
        return mRangeManager;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // A null connection stays null rather than being wrapped.
        return target == null ? null : new MentionInputConnection(target, true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Runs during construction too, before the manager exists.
        if (mRangeManager == null || mRangeManager.isEqual(selStart, selEnd)) {
            return;
        }
        Range range = mRangeManager.getRangeOfNearbyMentionString(selStart, selEnd);
        if (range == null) {
            return;
        }
        // A caret that lands near a mention moves to the position the range gives. A selection
        // that overlaps a mention grows to cover it whole: 3..5 across a mention at 4..9 becomes
        // 3..9.
        if (selStart == selEnd) {
            setSelection(range.getAnchorPosition(selStart));
        } else {
            setSelection(Math.min(selStart, range.getFrom()), Math.max(selEnd, range.getTo()));
        }
    }

    /**
     * Inserts the mention at the caret, coloured, and records it as one range.
     */
    public void insert(InsertData insertData) {
        if (insertData == null) {
            return;
        }
        CharSequence text = insertData.charSequence();
        Editable editable = getText();
        // getSelectionStart is -1 when there is no selection, so the mention then goes at the
        // start.
        int start = Math.max(0, getSelectionStart());
        int end = start + text.length();
        editable.insert(start, text);
        // EXCLUSIVE_EXCLUSIVE keeps text typed just before or after the mention uncoloured.
        editable.setSpan(new ForegroundColorSpan(insertData.color()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range covers exactly the inserted characters: inserting a 4-character mention at 5
        // records 5..9.
        mRangeManager.add(new FormatRange(start, end, insertData.formatData()));
        // The caret goes after the mention, so typing continues outside it.
        setSelection(end);
    }

    /**
     * The text with every mention replaced by its markup.
     */
    public CharSequence getFormatCharSequence() {
        // Only the plain string and the recorded ranges are needed; the spans play no part.
        return mRangeManager.getFormatCharSequence(getText().toString());
    }

    /**
     * Clears the text and its mentions.
     */
    public void clear() {
        // Both the ranges and the text are cleared, so no range points past the empty text.
        mRangeManager.clear();
        setText("");
    }
}
