/*
 * A clickable span drawn in the paint's link color without an underline; tapping it does nothing.
 */
package com.weldavio.widget.mentions_edit.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NotLineSpan  extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
