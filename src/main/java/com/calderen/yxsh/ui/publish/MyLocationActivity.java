/*
 * Shows the device position on an AMap map and turns it into an address to hand back to the
 * caller. onCreate starts the location client. Each successful fix moves the camera, adds a
 * marker, records gps and starts an asynchronous reverse geocode, whose callback stores address
 * and shows it. The confirm button returns a result only after address is set, and the map view
 * receives the activity's lifecycle calls.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.utils.ToastUtils;

/**
 * 选择位置：定位、逆地理编码，确定后返回 address 和 gps("经度,纬度")
 */
public class MyLocationActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    private TextureMapView mapView;
    private TextView tvAddress;
    private AMapLocationClient locationClient;
    private RegeocodeAddress address;
    /**
     * Longitude first, then latitude, joined by a comma; a fix at latitude 30.5 and longitude
     * 114.3 gives "114.3,30.5".
     */
    private String gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        mapView = findViewById(R.id.map_location);
        // The map view must get this call before the map is used; the matching calls are in
        // onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        tvAddress = findViewById(R.id.tv_location_address);
        TextView titleRight = findViewById(R.id.title_right);
        ((TextView) findViewById(R.id.title_title)).setText("选择位置");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A non-zero error code means there is no fix. The error text takes the address label's
        // place, no geocode starts, and address keeps any earlier value.
        if (location.getErrorCode() != 0) {
            tvAddress.setText(location.getErrorInfo());
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        mapView.getMap().addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        gps = location.getLongitude() + "," + location.getLatitude();
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Searches within 200 metres of the fix, treating the point as AMap coordinates; the
        // answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the AMap search success code. Any other code, or a null result, leaves address
        // as it was and shows a failure message.
        if (rCode == 1000 && result != null) {
            address = result.getRegeocodeAddress();
            tvAddress.setText(address.getFormatAddress());
        } else {
            tvAddress.setText("获取地址失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (address == null) {
            ToastUtils.showShort("正在定位，请稍候");
        } else {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("gps", gps);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released together with the map, so no further fixes call back
        // into the finished activity.
        locationClient.onDestroy();
        mapView.onDestroy();
    }
}
