package com.weldavio.bean;

/**
 * Head of a coal pick-up book: the issuing company.
 */
public class CoalBookItemBean {

    private String company_name;
    private String mobile;
    private String c_time;

    public String getCompany_name() {
        return company_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getC_time() {
        return c_time;
    }
}
