/*
 * Holds wallet account details: a coin count plus pairs of id and nickname strings, each field
 * with a plain getter and setter. The class is not Serializable and has no toString, so it cannot
 * pass through Java serialization and prints only as class name and hash code. Its fields match
 * WalletZFBBean field for field.
 */
package com.weldavio.bean;

public class WalletWxBean {

    private String alipay_id;
    private String alipay_nick_name;
    /**
     * The only non-string field, an int that reads 0 when unset.
     */
    private int mei_coin;
    private String user_avatar;
    /**
     * Each id field has a matching nick_name field, but they are set separately, so one can be
     * non-null while its partner is null.
     */
    private String wechat_app_id;
    private String wechat_app_nick_name;
    private String wechat_web_id;
    private String wechat_web_nick_name;

    public String getAlipay_id() {
        return alipay_id;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }

    public String getAlipay_nick_name() {
        return alipay_nick_name;
    }

    public void setAlipay_nick_name(String alipay_nick_name) {
        this.alipay_nick_name = alipay_nick_name;
    }

    public int getMei_coin() {
        return mei_coin;
    }

    public void setMei_coin(int mei_coin) {
        this.mei_coin = mei_coin;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getWechat_app_id() {
        return wechat_app_id;
    }

    public void setWechat_app_id(String wechat_app_id) {
        this.wechat_app_id = wechat_app_id;
    }

    public String getWechat_app_nick_name() {
        return wechat_app_nick_name;
    }

    public void setWechat_app_nick_name(String wechat_app_nick_name) {
        this.wechat_app_nick_name = wechat_app_nick_name;
    }

    public String getWechat_web_id() {
        return wechat_web_id;
    }

    public void setWechat_web_id(String wechat_web_id) {
        this.wechat_web_id = wechat_web_id;
    }

    public String getWechat_web_nick_name() {
        return wechat_web_nick_name;
    }

    public void setWechat_web_nick_name(String wechat_web_nick_name) {
        this.wechat_web_nick_name = wechat_web_nick_name;
    }
}
