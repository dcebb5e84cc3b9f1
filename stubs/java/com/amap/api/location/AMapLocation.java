// Stand-in for the AMap location SDK, which no registry serves: a location result; the stand-in client only makes failed ones.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 for a fix, else the reason there is none. */
    public int getErrorCode() {
        return errorCode;
    }

    // A failed result has no coordinates or address.
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getAddress() {
        return null;
    }

    public String getCity() {
        return null;
    }
}
