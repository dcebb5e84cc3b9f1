/*
 * All seven values are strings with getters only; each is returned as received, with nothing
 * checked or converted here.
 */
package com.weldavio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's WeChat pay order: the fields of a WeChat PayReq.
 */
public class WxDataBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String sign;
    private String timestamp;
    /**
     * The JSON key is package, a Java keyword, so SerializedName maps it onto packageX.
     */
    @SerializedName("package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }
}
