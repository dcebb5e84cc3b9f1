// Stand-in for the AMap search SDK, which no registry serves: a place found by a search; the stand-in search finds none.
package com.amap.api.services.core;

public abstract class PoiItem {

    public abstract LatLonPoint getLatLonPoint();

    public abstract String getTitle();

    public abstract String getSnippet();

    public abstract String getProvinceName();

    public abstract String getCityName();

    public abstract String getAdName();
}
