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

    public static class DriverDataBean {

        private String car_number;
        private String driver_license;
        private String driving_license;

        public String getCar_number() {
            return car_number;
        }

        public String getDriver_license() {
            return driver_license;
        }

        public String getDriving_license() {
            return driving_license;
        }
    }

    public static class CompanyPlaceBean {

        private String province;
        private String city;
        private String area;
        private String address;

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
    }
}
