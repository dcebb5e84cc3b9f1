/*
 * Holds the state for a logged-in user: a token, company and mobile details, two int codes, a
 * nickname and two boolean flags, with plain accessors and a toString that lists all nine fields.
 * Nothing runs beyond storing and returning values.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String auth_token;
    private String company_name;
    private String mobile;
    /**
     * review_status and user_id are primitive ints, so an unset value reads 0 rather than null.
     */
    private int review_status;
    private int user_id;
//    用户昵称  user_nickname
//    判断用户是否设置密码  is_password
    private String user_nickname;
    /**
     * A boolean field named is_password yields the accessor isIs_password under the JavaBeans
     * is-prefix rule; renaming the field renames that accessor too.
     */
    private boolean is_password;
    /**
     * sign_in reads false until set, the same as an explicit false.
     */
    private boolean sign_in;
    private String no_hide_mobile;//非隐藏号码

    public String getNo_hide_mobile() {
        return no_hide_mobile;
    }

    public void setNo_hide_mobile(String no_hide_mobile) {
        this.no_hide_mobile = no_hide_mobile;
    }

    public boolean isSign_in() {
        return sign_in;
    }

    public void setSign_in(boolean sign_in) {
        this.sign_in = sign_in;
    }

    public boolean isIs_password() {
        return is_password;
    }

    public void setIs_password(boolean is_password) {
        this.is_password = is_password;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Each String is quoted except no_hide_mobile, which follows ",no_hide_mobile=" with no
        // space and no quotes, so splitting this text on ", " leaves it joined to the sign_in
        // entry. The output contains auth_token and both mobile fields exactly as stored.
        return "LoginBean{" +
                "auth_token='" + auth_token + '\'' +
                ", company_name='" + company_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", review_status=" + review_status +
                ", user_id=" + user_id +
                ", user_nickname='" + user_nickname + '\'' +
                ", is_password=" + is_password +
                ", sign_in=" + sign_in +
                ",no_hide_mobile=" + no_hide_mobile +
                '}';
    }
}
