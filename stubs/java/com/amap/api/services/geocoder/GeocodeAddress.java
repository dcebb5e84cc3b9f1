// Stand-in for the AMap search SDK, which no registry serves: an address match (a point and its area code).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public abstract class GeocodeAddress {

    public abstract LatLonPoint getLatLonPoint();

    public abstract String getAdcode();
}
