// Stand-in for AMap search's LatLonPoint (com.amap.api.services.core).
package com.amap.api.services.core;

public class LatLonPoint {
    public LatLonPoint(double latitude, double longitude) {
    }
}
