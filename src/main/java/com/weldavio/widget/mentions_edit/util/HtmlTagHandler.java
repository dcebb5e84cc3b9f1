/*
 * Html.fromHtml calls handleTag at each start and end of a tag, and only user tags count here.
 * Each opening pushes the current output length together with the attributes read at that moment.
 * Each closing pops the latest entry, so nested user tags pair up innermost first. The span then
 * covers the text emitted between the two calls and holds the bean and colour captured for that
 * tag.
 */
package com.weldavio.widget.mentions_edit.util;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.mentions_edit.model.TagBean;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns each <user id='..' name='..' style='color:#..'>text</user> into a clickable span in the
 * style's colour (red when it has none). A tap hands the tag's id and name to the listener.
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Captures a # colour of exactly 8 or 6 hex digits, the form Color.parseColor reads: "color:
     * #3366ff" gives "#3366ff", while "#fff" does not match and leaves the span red.
     */
    private static final Pattern COLOR = Pattern.compile("color\\s*:\\s*(#(?:[0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?![0-9a-fA-F]))");
    private final GeneralV<TagBean> listener;
    private final Deque<Object[]> open = new ArrayDeque<>();

    public HtmlTagHandler(GeneralV<TagBean> listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"user".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // The attributes are captured at the opening call and kept with the start offset,
            // because the closing call needs both.
            open.push(new Object[]{output.length(), HtmlParserUtil.parseStart(tag, output, xmlReader)});
            return;
        }
        // A closing tag with no opening left on the stack is dropped.
        if (open.isEmpty()) {
            return;
        }
        Object[] start = open.pop();
        @SuppressWarnings("unchecked")
        Map<String, String> attrs = (Map<String, String>) start[1];
        final TagBean bean = new TagBean(attrs.get("id"), attrs.get("name"));
        int color = Color.RED;
        String style = attrs.get("style");
        Matcher m = style == null ? null : COLOR.matcher(style);
        if (m != null && m.find()) {
            color = Color.parseColor(m.group(1));
        }
        final int spanColor = color;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later at either edge out of the span;
        // updateDrawState paints the colour without the usual link underline.
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.backData(bean);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(spanColor);
                ds.setUnderlineText(false);
            }
        }, (int) start[0], output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
