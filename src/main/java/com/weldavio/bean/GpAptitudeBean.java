/*
 * Holds a buyer's user_identity string, a business_license string and the two nested credential
 * parts, each read through a getter. No member of this class assigns a field, so each reads null
 * until filled from outside.
 */
package com.weldavio.bean;

/**
 * A buyer's credentials: a driver's licences, or a company's licence and address.
 */
public class GpAptitudeBean {

    private String user_identity;
    private String business_license;
    private DriverDataBean driver_data;
    private CompanyPlaceBean company_place;

    public String getUser_identity() {
        return user_identity;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public DriverDataBean getDriver_data() {
        return driver_data;
    }

    public CompanyPlaceBean getCompany_place() {
        return company_place;
    }

    /**
     * Declares no members, so it carries exactly what GroupOrderDetailsBean.DriverDataBean
     * declares.
     */
    public static class DriverDataBean extends GroupOrderDetailsBean.DriverDataBean {
    }

    /**
     * Declares no members, so it carries exactly what GroupOrderDetailsBean.CompanyPlaceBean
     * declares.
     */
    public static class CompanyPlaceBean extends GroupOrderDetailsBean.CompanyPlaceBean {
    }
}
