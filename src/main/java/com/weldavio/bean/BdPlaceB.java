/*
 * Read-only holder of a parsed address: the contact's name and phone, then the address levels and
 * the remaining detail.
 */
package com.weldavio.bean;

/**
 * Address recognised from free text by the place service (not wrapped in BaseResponse).
 */
public class BdPlaceB {

    private String person;
    private String phonenum;
    /**
     * The address levels run from province down to town, followed by the free-form detail.
     */
    private String province;
    private String city;
    private String county;
    private String town;
    private String detail;

    public String getPerson() {
        return person;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getDetail() {
        return detail;
    }
}
