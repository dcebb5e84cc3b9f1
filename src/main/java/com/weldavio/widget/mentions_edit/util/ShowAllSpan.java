/*
 * A clickable span with a pressed look: updateDrawState paints a dark gray background while
 * pressed and a transparent one otherwise, with blue text and no underline. Clicks go to the
 * optional listener.
 */
package com.weldavio.widget.mentions_edit.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.weldavio.R;

public class ShowAllSpan extends ClickableSpan {
    private Context context;
    private OnAllSpanClickListener clickListener;
    private boolean isPressed = false;

    public ShowAllSpan(Context context) {
        this.context = context;
    }

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        // Without a listener, as with the one-argument constructor, a click does nothing.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    /**
     * Only stores the flag; the new background shows the next time the span's draw state is
     * updated.
     */
    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed)
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        else
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        ds.setColor(context.getResources().getColor(R.color.holo_blue_light));
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }
}
