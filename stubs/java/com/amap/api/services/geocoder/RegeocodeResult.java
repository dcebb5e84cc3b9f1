// Stand-in for the AMap search SDK, which no registry serves: a reverse-geocoding result; the stand-in geocoder makes none.
package com.amap.api.services.geocoder;

public abstract class RegeocodeResult {
}
