// Stand-in for AMap's Marker (com.amap.api.maps.model); AMap gives it its view and info window.
package com.amap.api.maps.model;

public class Marker {
    protected Marker() {
    }

    public void setClickable(boolean clickable) {
    }

    public void remove() {
    }

    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }
}
