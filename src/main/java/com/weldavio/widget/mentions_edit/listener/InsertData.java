/*
 * Describes an insertable item: its display text, its color and its formatted data.
 */
package com.weldavio.widget.mentions_edit.listener;

import com.weldavio.widget.mentions_edit.model.FormatRange;

public interface InsertData {
    CharSequence charSequence();

    int color();

    FormatRange.FormatData formatData();
}
