/*
 * Converts message HTML into displayable spans and handles the phone numbers in it. convert runs
 * the text through LinkUtil.replaceUrl and then Html.fromHtml, with a tag handler wired to the tag
 * click listener. It then adds a clickable span over each detected phone number and re-applies the
 * link spans. getPhoneNum finds numbers, setSpannableString makes them clickable, and
 * maskPhoneNumbers hides their middle digits.
 */
package com.weldavio.widget.mentions_edit.util;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.mentions_edit.listener.ParserConverter;
import com.weldavio.widget.mentions_edit.model.TagBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Parser implements ParserConverter {
    private GeneralV<TagBean> tagClickListener;
    /**
     * Static, so the callback set through any instance is the one every phone span calls; it must
     * be set before a phone span is tapped.
     */
    private static ClickPhone clickPhone;

    public void setClickPhone(ClickPhone clickPhone) {
        Parser.clickPhone = clickPhone;
    }

    public Parser(GeneralV<TagBean> tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    public Spanned convert(CharSequence content) {
        Spanned spanned = Html.fromHtml(LinkUtil.replaceUrl(content.toString()), null, new HtmlTagHandler(tagClickListener));
        URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        SpannableString sp = new SpannableString(spanned);
        // Phone spans are placed using the plain text of the parsed result, so their positions
        // match the SpannableString.
        setSpannableString(sp, spanned.toString());
        for (URLSpan span : spans) {
            // Each URL span is set again on the copy, at the start and end it had in the parsed
            // text.
            int end = spanned.getSpanEnd(span);
            sp.setSpan(span, spanned.getSpanStart(span), end, 0);
        }
        return sp;
    }

    /**
     * Adds the spans to the given object and returns that same object.
     */
    public static SpannableString setSpannableString(SpannableString spans, String text) {
        ArrayList<String> phoneNum = getPhoneNum(text);
        Log.e("手机号码为：：：", phoneNum.toString() + "");
        if (phoneNum != null && phoneNum.size() > 0) {
            for (int i = 0; i < phoneNum.size(); i++) {
                int finalI = i;
                // Each span covers 11 characters, starting at the first occurrence of that number
                // in text.
                spans.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.RED);       //设置文字颜色
                        ds.setUnderlineText(true);      //设置下划线
                    }

                    @Override
                    public void onClick(@NonNull View view) {
                      clickPhone.stringPhone(phoneNum.get(finalI));
                    }
                }
                        , text.indexOf(phoneNum.get(i)), text.indexOf(phoneNum.get(i)) + 11
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spans;
    }

    public interface ClickPhone {
        void stringPhone( String phoneNumber);
    }

    /**
     * Lets a caller implement only onJsonReturn; backData forwards each bean to it.
     */
    public interface OnJsonReturnListener extends GeneralV<TagBean> {
        void onJsonReturn(TagBean bean);

        @Override
        default void backData(TagBean bean) {
            onJsonReturn(bean);
        }
    }


    /**
     * Matches eleven digits that begin with 1 followed by 3, 4, 5, 7, 8 or 9; e.g. "call
     * 13812345678" yields [13812345678]. No boundaries are required, so a match may sit inside a
     * longer run of digits.
     */
    public static ArrayList<String> getPhoneNum(String text) {
        ArrayList<String> phoneNumberList = new ArrayList<>();
        Pattern pattern = Pattern.compile("1[345789]\\d{9}");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            phoneNumberList.add(matcher.group());
        }
        return phoneNumberList;
    }

    /**
     * Keeps the first three and last four digits of each number, e.g. 13812345678 becomes
     * 138****5678, so the text length is unchanged.
     */
    public static String maskPhoneNumbers(String str) {
        ArrayList<String> phoneNum = getPhoneNum(str);
        Log.e("手机号码为：：：", phoneNum.toString() + "");
        if (phoneNum != null && phoneNum.size() > 0) {
            StringBuilder stringBuffer = new StringBuilder(str);
            String masked = null;
            for (int i = 0; i < phoneNum.size(); i++) {
                String firstThree = phoneNum.get(i).substring(0, 3);
                String lastFour = phoneNum.get(i).substring(phoneNum.get(i).length()-4);
                masked = firstThree + "****" + lastFour;
                Log.e("内容手机号码为：：：", firstThree + "" + "----" + lastFour);

                // Each pass starts from the already masked text and replaces the first unmasked
                // occurrence, so a number listed twice has both of its occurrences masked in turn.
                stringBuffer = new StringBuilder(str);
                stringBuffer.replace(str.indexOf(phoneNum.get(i)), str.indexOf(phoneNum.get(i)) + 11, masked);
                str = stringBuffer.toString();
            }
            return stringBuffer.toString();
        }
        return str;
    }
}
