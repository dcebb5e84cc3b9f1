/*
 * Wraps the editor's input connection so backspace removes a mention in two steps: the first
 * delete next to a mention selects the whole mention, and the second deletes it. sendKeyEvent
 * makes that choice from the editor's selection, its selected flag and the range manager.
 * deleteSurroundingText turns single-character deletes into delete key events so they take the
 * same path.
 */
package com.weldavio.widget.mentions_edit.listener;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.model.Range;
import com.weldavio.widget.mentions_edit.util.RangeManager;

public class MentionInputConnection extends InputConnectionWrapper {
    private final RangeManager mRangeManager;
    private final MentionEditText mEditText;

    public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
        super(target, mutable);
        mEditText = editText;
        mRangeManager = mEditText.getRangeManager();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only delete key presses are intercepted; key releases and other keys pass straight
        // through.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && mRangeManager != null) {
            int selectionStart = mEditText.getSelectionStart();
            int selectionEnd = mEditText.getSelectionEnd();
            Range rangeOfClosestMentionString = mRangeManager.getRangeOfClosestMentionString(selectionStart, selectionEnd);
            // The delete also goes ahead when the mention is already selected from the previous
            // press, or when the cursor sits at the mention's start, where the deleted character
            // lies before it.
            if (rangeOfClosestMentionString == null  // If the user wasn't currently close to the range of a mention.
                    || mEditText.isSelected() || selectionStart == rangeOfClosestMentionString.getFrom()) {
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            } else {
                // Consume the press and select the whole mention, end to start, so that the next
                // delete removes it.
                mEditText.setSelected(true);
                mRangeManager.setLastSelectedRange(rangeOfClosestMentionString); // Capture the last selected range.
                setSelection(rangeOfClosestMentionString.getTo(), rangeOfClosestMentionString.getFrom());
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only one character before the cursor is remapped; because of the &&, the release is not
        // sent if the press returns false.
        if ((beforeLength == 1 && afterLength == 0)) {
            boolean result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            result = result && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return result;
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
