/*
 * Holds one place from a search. The seven-argument constructor builds it whole, and it cannot
 * change afterwards because no setter exists. Coordinates are kept as strings, not numbers, and
 * province, city and district are stored as separate parts beside detailAddress.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A place found by the map search: its title (text), its address and where it lies.
 */
public class PoiAddressBean implements Serializable {

    private String longitude;
    private String latitude;
    private String text;
    private String detailAddress;
    private String province;
    private String city;
    private String district;

    /**
     * Argument order matters here. longitude comes before latitude, and both are plain strings, so
     * swapping them still compiles but stores the place at the wrong point.
     */
    public PoiAddressBean(String longitude, String latitude, String text, String detailAddress, String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getText() {
        return text;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
