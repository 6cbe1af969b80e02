// Stand-in for AMap search's GeocodeSearch (com.amap.api.services.geocoder): answers from amap.location.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    // amap.location = "latitude,longitude,province,city,district,address"; unset: no answer (1804)
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query is ignored and the answer always comes from the property, unlike AMap, which
        // looks up the query's point through its service.
        new Handler(Looper.getMainLooper()).post(() -> {
            String place = System.getProperty("amap.location");
            if (place == null) {
                listener.onRegeocodeSearched(null, 1804);
                return;
            }
            String[] f = place.split(",", 6);
            listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(f[2], f[3], f[4], f[5])), 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
