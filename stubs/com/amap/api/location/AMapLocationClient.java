// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the place is system property amap.location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    // amap.location = "latitude,longitude,province,city,district,address"
    public void startLocation() {
        handler.post(() -> {
            String place = System.getProperty("amap.location");
            if (place == null) {
                listener.onLocationChanged(new AMapLocation(12, "缺少定位权限 (amap.location is not set)"));
                return;
            }
            // Only latitude, longitude and city are read, so the value needs at least four fields;
            // province, district and address are dropped.
            String[] f = place.split(",", 6);
            AMapLocation location = new AMapLocation(0, "success");
            location.setLatitude(Double.parseDouble(f[0]));
            location.setLongitude(Double.parseDouble(f[1]));
            location.setCity(f[3]);
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
    }
}
