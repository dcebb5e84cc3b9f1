/*
 * Represents a mentionable user and serves as insert data for the mention editor. It shows as an
 * at-sign plus the name in red, and a converter writes it out as a user tag. Equality and the hash
 * code use all three fields, and each of them may be null.
 */
package com.weldavio.widget.mentions_edit.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.mentions_edit.listener.InsertData;

import java.io.Serializable;

public class User implements Serializable, InsertData {

    /**
     * The three placeholders take the encoded id, the encoded name and the encoded content, in
     * that order.
     */
    public static final String USER_FORMART = "&nbsp;<user id='%s' name='%s' style='color:#EC736F' >%s</user>&nbsp;";
    private final CharSequence userId;
    private final CharSequence userName;
    private final CharSequence userContent;

    public CharSequence getUserId() {
        return userId;
    }

    public CharSequence getUserName() {
        return userName;
    }

    public CharSequence getUserContent() {
        return userContent;
    }

    public User(CharSequence userId, CharSequence userName, CharSequence userContent) {
        this.userId = userId;
        this.userName = userName;
        this.userContent = userContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        User user = (User) o;

        if (userId != null ? !userId.equals(user.userId) : user.userId != null) {
            return false;
        }
        if (userName != null ? !userName.equals(user.userName) : user.userName != null) {
            return false;
        }
        return userContent != null ? userContent.equals(user.userContent)
                : user.userContent == null;

    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (userContent != null ? userContent.hashCode() : 0);
        return result;
    }

    @Override
    public CharSequence charSequence() {
        // A null name renders as the text null after the at-sign.
        return "@" + userName;
    }

    @Override
    public int color() {
        return Color.RED;
    }

    @Override
    public FormatRange.FormatData formatData() {
        // A new converter is created on each call and bound to this user.
        return new UserConvert(this);
    }


    private class UserConvert implements FormatRange.FormatData {

        private final User user;

        public UserConvert(User user) {
            this.user = user;
        }

        @Override
        public CharSequence formatCharSequence() {
            // Each value is HTML-encoded before it is substituted, so quotes and angle brackets in
            // it are written as entities; the name first passes through PhoneUtil.replacePhone.
            return String.format(USER_FORMART, htmlEncode(user.getUserId()), htmlEncode(PhoneUtil.replacePhone(user.getUserName().toString())), htmlEncode(user.getUserContent()));
        }
    }

    /**
     * String.valueOf turns null into the text null before encoding.
     */
    private static String htmlEncode(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
