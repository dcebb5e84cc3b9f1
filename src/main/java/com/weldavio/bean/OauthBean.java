/*
 * Holds the result of a sign-in: a token, account flags, a review status, user id and names, and
 * two mobile strings. Each accessor reads or writes exactly one field, so nothing depends on call
 * order. The class is not Serializable. Unset booleans read as false, ints as 0 and strings as
 * null.
 */
package com.weldavio.bean;

public class OauthBean {
    private String auth_token;
    private String company_name;
    private boolean is_password;
    private String mobile;
    private String no_hide_mobile;
    /**
     * A plain int with no range check. An unset value reads as 0, the same as a status of 0
     * actually set.
     */
    private int review_status;
    private boolean sign_in;
    private int user_id;
    private String user_identity;
    private String user_nickname;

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

    /**
     * Boolean getters keep the field's own is_ prefix, giving isIs_password and isSign_in.
     */
    public boolean isIs_password() {
        return is_password;
    }

    public void setIs_password(boolean is_password) {
        this.is_password = is_password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Kept beside mobile as a separate string; neither setter touches the other field.
     */
    public String getNo_hide_mobile() {
        return no_hide_mobile;
    }

    public void setNo_hide_mobile(String no_hide_mobile) {
        this.no_hide_mobile = no_hide_mobile;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public boolean isSign_in() {
        return sign_in;
    }

    public void setSign_in(boolean sign_in) {
        this.sign_in = sign_in;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    @Override
    public String toString() {
        // Includes all ten fields in declaration order, token and both mobile strings included. A
        // missing value prints as 'null', and booleans as true or false.
        return "OauthBean{" +
                "auth_token='" + auth_token + '\'' +
                ", company_name='" + company_name + '\'' +
                ", is_password=" + is_password +
                ", mobile='" + mobile + '\'' +
                ", no_hide_mobile='" + no_hide_mobile + '\'' +
                ", review_status=" + review_status +
                ", sign_in=" + sign_in +
                ", user_id=" + user_id +
                ", user_identity='" + user_identity + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                '}';
    }
}
