/*
 * Turns raw content into styled, span-bearing text for display.
 */
package com.weldavio.widget.mentions_edit.listener;

import android.text.Spanned;

public interface ParserConverter {
    Spanned convert(CharSequence content);
}
