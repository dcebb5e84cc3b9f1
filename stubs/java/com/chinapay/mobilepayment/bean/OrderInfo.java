// Stand-in for the ChinaPay SDK, which no registry serves: the order the app's server signs for it, read by Gson under the keys the app forwards.
package com.chinapay.mobilepayment.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    @SerializedName("Version")
    private String version;
    @SerializedName("BusiType")
    private String busiType;
    @SerializedName("MerId")
    private String merId;
    @SerializedName("MerBgUrl")
    private String merBgUrl;
    @SerializedName("RemoteAddr")
    private String remoteAddr;
    @SerializedName("MerOrderNo")
    private String merOrderNo;
    @SerializedName("OrderAmt")
    private String orderAmt;
    @SerializedName("TranDate")
    private String tranDate;
    @SerializedName("TranTime")
    private String tranTime;
    @SerializedName("MerPageUrl")
    private String merPageUrl;
    @SerializedName("Signature")
    private String signature;

    public String getVersion() {
        return version;
    }

    public String getBusiType() {
        return busiType;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerBgUrl() {
        return merBgUrl;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public String getMerOrderNo() {
        return merOrderNo;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public String getMerPageUrl() {
        return merPageUrl;
    }

    public String getSignature() {
        return signature;
    }
}
