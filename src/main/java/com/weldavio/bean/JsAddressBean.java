/*
 * Holds the parts of one address: the contact name and phone, then province, city, county and
 * street, and the remaining address text. Each part is read-only through a getter, and nothing
 * here assigns them.
 */
package com.weldavio.bean;

/**
 * Address parsed from free text by the page script.
 */
public class JsAddressBean {

    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String street;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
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

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
