/*
 * Builds the stored form of the editor text: each format range is replaced with its formatted
 * text, and the text between ranges is copied as is.
 */
package com.weldavio.widget.mentions_edit.util;

import com.weldavio.widget.mentions_edit.model.FormatRange;
import com.weldavio.widget.mentions_edit.model.Range;

import java.util.ArrayList;
import java.util.Collections;

public class FormatRangeManager extends RangeManager {

    public CharSequence getFormatCharSequence(String contentText) {
        if (isEmpty()) {
            return contentText;
        }
        // Ranges must be non-overlapping and lie within contentText, or substring throws. Example:
        // "hi @Ann ok" with a range 3..7 gives "hi " + formatted + " ok".
        ArrayList<Range> ranges = get();
        Collections.sort(ranges);
        int end = 0;
        StringBuilder formatText = new StringBuilder("");
        for (Range range : ranges) {
            // Other range types are skipped, so their text is copied unchanged.
            if (!(range instanceof FormatRange)) {
                continue;
            }
            FormatRange span = (FormatRange) range;
            CharSequence inputSpanned = span.getConvert().formatCharSequence();
            formatText.append(contentText.substring(end, span.getFrom()));
            formatText.append(inputSpanned);
            end = span.getTo();
        }
        return formatText.append(contentText.substring(end)).toString();

    }
}
