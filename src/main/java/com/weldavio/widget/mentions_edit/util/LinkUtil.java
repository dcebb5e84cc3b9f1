package com.weldavio.widget.mentions_edit.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks up plain links in post text so Html.fromHtml turns them into URLSpans.
 */
public class LinkUtil {
    // A link right after =, a quote or > is already inside markup, and one right after a word
    // character, '/' or '.' is part of a longer text: both are left alone.
    private static final Pattern URL = Pattern.compile("(?<![=\"'>/.\\w])((?:https?://|www\\.)[^\\s<>\"']+)");

    /**
     * "see http://a.b/c" becomes "see <a href='http://a.b/c'>http://a.b/c</a>"; a www. link gets
     * http:// in its href.
     */
    public static String replaceUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = URL.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String url = m.group(1);
            String href = url.startsWith("www.") ? "http://" + url : url;
            m.appendReplacement(sb, Matcher.quoteReplacement("<a href='" + href + "'>" + url + "</a>"));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
