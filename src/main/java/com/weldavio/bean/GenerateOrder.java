/*
 * Mutable holder for one order request made of thirteen String fields. Each field has a getter and
 * setter that read or write it directly, with no validation, defaults or derived values. Every
 * field stays null until its setter is called, and no method reads one field to build another, so
 * callers fill each field themselves in any order.
 */
package com.weldavio.bean;

public class GenerateOrder {
    private String BusiType;
    private String MerBgUrl;
    private String MerId;
    private String MerOrderNo;
    private String MerPageUrl;
    /**
     * OrderAmt is kept as a String and never parsed here, so its format, units and any leading
     * zeros are exactly what the caller passed in.
     */
    private String OrderAmt;
    private String RemoteAddr;
    /**
     * Signature is stored as given and nothing here computes it from the other fields, so setting
     * another field afterwards leaves the stored Signature unchanged.
     */
    private String Signature;
    private String TranDate;
    private String TranReserved;
    private String Version;
    private String TranTime;
    private String china_pay_url;

    public String getBusiType() {
        return BusiType;
    }

    public void setBusiType(String busiType) {
        // No this. is needed only because the parameter differs from the field in case; a
        // parameter named BusiType would shadow the field and turn this into a self-assignment
        // that leaves the field null.
        BusiType = busiType;
    }

    public String getMerBgUrl() {
        return MerBgUrl;
    }

    public void setMerBgUrl(String merBgUrl) {
        MerBgUrl = merBgUrl;
    }

    public String getMerId() {
        return MerId;
    }

    public void setMerId(String merId) {
        MerId = merId;
    }

    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        MerOrderNo = merOrderNo;
    }

    public String getMerPageUrl() {
        return MerPageUrl;
    }

    public void setMerPageUrl(String merPageUrl) {
        MerPageUrl = merPageUrl;
    }

    public String getOrderAmt() {
        return OrderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        OrderAmt = orderAmt;
    }

    public String getRemoteAddr() {
        return RemoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        RemoteAddr = remoteAddr;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public String getTranReserved() {
        return TranReserved;
    }

    public void setTranReserved(String tranReserved) {
        TranReserved = tranReserved;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String tranTime) {
        TranTime = tranTime;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getChina_pay_url() {
        return china_pay_url;
    }

    public void setChina_pay_url(String china_pay_url) {
        // Here the parameter has the same name as the field, so this. is what makes the value
        // reach the field.
        this.china_pay_url = china_pay_url;
    }
}
