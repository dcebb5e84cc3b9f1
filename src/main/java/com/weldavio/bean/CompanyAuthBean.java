/*
 * Company authentication record: company name; address split into province, city, area and street
 * address; the licence file name and company role; review status; the bank and account number for
 * account opening; and the dealer application state. All fields are read-only.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * Company authentication: review_status 1 is approved; supply_state is the dealer application
 * state (-100 not applied, -1 refused, 1 applying).
 */
public class CompanyAuthBean implements Serializable {

    private String name;
    private String province;
    private String city;
    private String area;
    private String address;
    private String file_name;
    private String company_role;
    /**
     * Compare against 1 to test for approval.
     */
    private int review_status;
    private String open_account_bank;
    private String open_account_number;
    /**
     * A key missing from the reply leaves 0, which is none of the listed states.
     */
    private int supply_state;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getCompany_role() {
        return company_role;
    }

    public int getReview_status() {
        return review_status;
    }

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public String getOpen_account_number() {
        return open_account_number;
    }

    public int getSupply_state() {
        return supply_state;
    }
}
