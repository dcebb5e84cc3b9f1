// Stand-in for the AMap search SDK, which no registry serves: with no search service, it knows only the provinces and cities of the stand-in server's base data, at their centres; a query naming one answers code 1000 with the first such place, any other query no result and an error code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    /** The result code of a place found. */
    public static final int FOUND = 1000;
    /** The result code of a query that names no known place: no search service. */
    public static final int NO_SERVICE = 1;
    /** Name, adcode, latitude and longitude of each place; the cities before their provinces, so the nearer place comes first. */
    private static final Object[][] PLACES = {
            {"大同市", "140200", 40.0768, 113.3001},
            {"朔州市", "140600", 39.3310, 112.4329},
            {"鄂尔多斯市", "150600", 39.6083, 109.7813},
            {"榆林市", "610800", 38.2902, 109.7412},
            {"山西省", "140000", 37.8570, 112.5492},
            {"内蒙古自治区", "150000", 40.8183, 111.6708},
            {"陕西省", "610000", 34.2632, 108.9480},
    };

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l != null) {
            final GeocodeResult result = find(query.locationName);
            new Handler(Looper.getMainLooper()).post(() -> l.onGeocodeSearched(result, result == null ? NO_SERVICE : FOUND));
        }
    }

    /** The first place whose name the text contains, as a result, or null. */
    private static GeocodeResult find(String text) {
        for (final Object[] p : PLACES) {
            if (text != null && text.contains((String) p[0])) {
                final GeocodeAddress address = new GeocodeAddress() {
                    @Override
                    public LatLonPoint getLatLonPoint() {
                        return new LatLonPoint((Double) p[2], (Double) p[3]);
                    }

                    @Override
                    public String getAdcode() {
                        return (String) p[1];
                    }
                };
                return new GeocodeResult() {
                    @Override
                    public List<GeocodeAddress> getGeocodeAddressList() {
                        return Collections.singletonList(address);
                    }
                };
            }
        }
        return null;
    }
}
