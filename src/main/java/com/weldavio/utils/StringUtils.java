package com.weldavio.utils;

import android.widget.TextView;

import com.google.gson.Gson;
import com.weldavio.widget.mentions_edit.model.User;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * True when the view holds no text but spaces.
     */
    public static boolean isViewText(TextView view) {
        return isBlank(view.getText().toString());
    }

    public static boolean isMobileNum(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * An empty number is allowed; otherwise it must be a mobile number.
     */
    public static boolean isNullMobile(String s) {
        return isEmpty(s) || isMobileNum(s);
    }

    /**
     * 6 to 16 characters that start with a letter: letters, digits and symbols.
     */
    public static boolean isPwd(String s) {
        return s != null && s.matches("[a-zA-Z][\\x21-\\x7e]{5,15}");
    }

    /**
     * A non-negative amount with at most two decimals.
     */
    public static boolean regex_Money(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * A non-negative number, whole or decimal, as the screens write their float fields ("120.0").
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /**
     * A plate number: province character, letter, then 5 (6 for new energy) letters or digits.
     */
    public static boolean isCarNo(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{5,6}");
    }

    /**
     * The file name at the end of a path ('/' or '\' separated).
     */
    public static String getEndPath(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.substring(name.lastIndexOf('\\') + 1);
    }

    /**
     * JSON of a share card for the chat. type 1 is the only kind the callers send.
     */
    public static String toJson(Object bean, int type) {
        return new Gson().toJson(bean);
    }

    /**
     * A repost's text: a mention of the original author, then the original body.
     */
    public static String getContext(int userId, String userName, String body) {
        User user = new User(String.valueOf(userId), userName, "@" + PhoneUtil.replacePhone(userName));
        return user.formatData().formatCharSequence() + "：" + body;
    }
}
