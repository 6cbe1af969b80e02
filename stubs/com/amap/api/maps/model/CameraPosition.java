// Stand-in for AMap's CameraPosition (com.amap.api.maps.model).
package com.amap.api.maps.model;

public class CameraPosition {
}
