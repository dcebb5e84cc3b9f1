// Stand-in for the AMap search SDK, which no registry serves: a geocoding result, the list of matched addresses.
package com.amap.api.services.geocoder;

import java.util.List;

public abstract class GeocodeResult {

    public abstract List<GeocodeAddress> getGeocodeAddressList();
}
