// Stand-in for AMap's Marker (com.amap.api.maps.model); AMap gives it its view and info window.
package com.amap.api.maps.model;

public abstract class Marker {
    public abstract void setClickable(boolean clickable);

    public abstract void remove();

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();
}
