// Stand-in for the AMap search SDK, which no registry serves: a geocoding query (place name and city).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
