/*
 * Shows a map centred on the device's position and plots nearby angling sites fetched from a
 * server, filtered by events from EventBus. The map calls activate as its location source, which
 * starts a high-accuracy location client. The first good fix places a marker, moves the camera and
 * calls sendGetNearbyFish. Later filter or search events resend the request from the stored
 * position. Each response replaces the site markers kept in siteMarkers, so a tapped marker can
 * find its record for the info window, whose button opens a route in an external navigation app.
 */
package com.calderen.yxsh.ui.fishgroup.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.FishGroupList;
import com.calderen.yxsh.entity.Prerequisite;
import com.calderen.yxsh.entity.Test;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Serves as its own location listener, info-window adapter, map listeners and location source, so
 * both the map and the location client call back into this one instance.
 */
public class FishAmapFragment extends BaseFragment implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {
    /**
     * Bundle keys written by newInstance and read back in initview.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.amp)
    TextureMapView mapView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;

    private AMap aMap;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener = null;
    /**
     * Marker for the device's own position, created once per map; onDestroyView resets it to null
     * so a rebuilt map gets a new one.
     */
    private Marker mLocMarker = null;
    /**
     * Last successful fix. It stays null until the first good location, and that null blocks
     * requests from getMessa and getSearch.
     */
    private LatLng myLacationLatLng = null;

    /**
     * Becomes true once the first fix has been handled, so later fixes only update
     * myLacationLatLng and neither move the camera nor fetch again.
     */
    boolean locationCentered = false;

    /**
     * Request values derived from the filter labels and search text; a null or empty value leaves
     * that parameter out of the request.
     */
    private String distance, type_name, sort, searchText;

    /**
     * Latest raw filter labels under the keys dis, type and hot, used for lookups and logging.
     */
    HashMap<String, String> filterParams = new HashMap<>();
    /**
     * A param1 of "isGroup" makes requests use datatype 1 and any other value uses 2; param1 must
     * be non-null because sendGetNearbyFish calls equals on it.
     */
    public static FishAmapFragment newInstance(String param1, String param2) {
        FishAmapFragment fragment = new FishAmapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish_amap;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so filter and search events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initview, which uses mapView.
        unbinder = ButterKnife.bind(this, view);
        initview(savedInstanceState, view);

        return view;
    }

    private void initview(Bundle savedInstanceState, View view) {

        // The map view needs onCreate before getMap is called below.
        mapView.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // a view made again brings a new map, which needs the same set-up
        if (aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            setAMap();
        }
    }

    /**
     * Configures the controls and attaches this fragment as every map listener.
     */
    private void setAMap() {
        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象


        mUiSettings.setZoomControlsEnabled(true);//控制地图是否显示缩放按钮

        mUiSettings.setCompassEnabled(false);//设置显示指南针
        mUiSettings.setScaleControlsEnabled(false);//设置显示比例尺

        mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        // A close initial zoom, held until the first fix recentres at zoom 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
        aMap.setOnMapLoadedListener(this);//地图加载完成监听
        // Together with setMyLocationEnabled below, this makes the map call activate and
        // deactivate on this fragment.
        aMap.setLocationSource(this);//定位的监听
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The map view and the location client are released only when the bound view still exists.
        if (mapView != null) {
            mapView.onDestroy();
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
        }
        unbinder.unbind();
        // a view made again shows a new map: mark the place and fetch the sites anew there
        mLocMarker = null;
        locationCentered = false;
    }


    /**
     * Stores the map's listener and creates and starts the client only when none exists, so
     * repeated calls don't start a second client.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {

        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * Turns each non-empty label into its request value; for example "5km" sets distance to
     * "5000", and "距离不限" sets it to "", which drops the parameter. An empty field keeps the
     * previous value, and events are ignored while this fragment is hidden.
     */
    @Subscribe
    public void getMessa(Prerequisite message) {
        if (!isHidden()) {
            if (!TextUtils.isEmpty(message.getDis())) {

                // An unlisted distance label leaves distance unchanged.
                filterParams.put("dis", message.getDis());
                if (filterParams.get("dis").equals("1km以内")) {
                    distance = "1000";
                }
                if (filterParams.get("dis").equals("2km")) {
                    distance = "2000";
                }
                if (filterParams.get("dis").equals("5km")) {
                    distance = "5000";
                }
                if (filterParams.get("dis").equals("10km")) {
                    distance = "10000";
                }
                if (filterParams.get("dis").equals("20km")) {
                    distance = "20000";
                }
                if (filterParams.get("dis").equals("50km")) {
                    distance = "50000";
                }
                if (filterParams.get("dis").equals("距离不限")) {
                    distance = "";
                }
            }
            // An unlisted type label is kept as it is and sent unchanged as typeid.
            if (!TextUtils.isEmpty(message.getType())) {
                filterParams.put("type", message.getType());

                type_name = filterParams.get("type");
                if (type_name.equals("黑坑")) {
                    type_name = "t1";
                }
                if (type_name.equals("斤塘")) {
                    type_name = "t2";
                }
                if (type_name.equals("农家乐")) {
                    type_name = "t3";
                }
                if (type_name.equals("湖库")) {
                    type_name = "t4";
                }
                if (type_name.equals("江河")) {
                    type_name = "t5";
                }
                if (type_name.equals("野塘")) {
                    type_name = "t6";

                }
                if (type_name.equals("路亚")) {
                    type_name = "t7";
                }
                if (type_name.equals("不限")) {
                    type_name = "";
                }
            }
            // As with type, an unlisted sort label is sent as it is, while "不限" clears it.
            if (!TextUtils.isEmpty(message.getHot())) {
                filterParams.put("hot", message.getHot());

                sort = filterParams.get("hot");
                if (sort.equals("离我最近")) {
                    sort = "1";
                }
                if (sort.equals("评价最高")) {
                    sort = "2";
                }
                if (sort.equals("添加时间")) {
                    sort = "3";
                }
                if (sort.equals("人气最高")) {
                    sort = "4";
                }
                if (sort.equals("不限")) {
                    sort = "";
                }
            }
            Log.e(TAG, "address==" + filterParams.toString());
            Log.e(TAG, "aa==" + distance + "tpe=" + type_name + "sort=" + sort);

            // 尚未定位成功时不请求，定位成功后会自动请求
            if (myLacationLatLng != null) {
                sendGetNearbyFish(myLacationLatLng.longitude, myLacationLatLng.latitude, searchText);
            }
        }


    }

    /**
     * Stores the search text and resends with the current filters; a text that arrives before the
     * first fix is still used by that first request.
     */
    @Subscribe
    public void getSearch(Test s) {
        if (!isHidden()) {
            searchText = s.getContnet();
            if (myLacationLatLng != null) {
                sendGetNearbyFish(myLacationLatLng.longitude, myLacationLatLng.latitude, searchText);
            }
        }


    }

    /**
     * Called by the map when the location layer turns off; the client is destroyed and nulled so
     * the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Releases the client if it still exists, so no location callbacks reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }


    /**
     * Ignores fixes that arrive after deactivate has cleared mListener.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            double vlatitude = amapLocation.getLatitude();
            double vlongit = amapLocation.getLongitude();
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {

                // Stored on every good fix, so later filter and search requests use the newest
                // position.
                myLacationLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());

                if (!locationCentered) {
                    addMyLocationMarker(myLacationLatLng);
                    //定位到小蓝点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLacationLatLng, 17f));
                    // Set before the request, so further fixes never trigger a second automatic
                    // fetch.
                    locationCentered = true;
                    sendGetNearbyFish(myLacationLatLng.longitude, myLacationLatLng.latitude, searchText);
                }
            } else {
                // On failure only a log is written; any earlier position stays in use.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("定位AmapErr", errText);
            }
        }
    }

    /**
     * Adds the own-position marker only when none exists for this map, centred on the point and
     * not clickable, so taps on it never open a site info window.
     */
    private void addMyLocationMarker(LatLng latlng) {
        if (mLocMarker == null) {
            MarkerOptions myLocOption = new MarkerOptions();
            myLocOption.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_my_location));
            myLocOption.anchor(0.5f, 0.5f);
            //将经纬度画到地图上
            myLocOption.position(latlng);
            //添加到地图上
            mLocMarker = aMap.addMarker(myLocOption);
            mLocMarker.setClickable(false);
        }
    }

    /**
     * 清除钓场位置marker
     */

    private Map<Marker, FishGroupList.FishlistBean> siteMarkers = new HashMap<>();

    /**
     * Takes each marker off the map and out of siteMarkers, so a new response fully replaces the
     * old sites.
     */
    private void clearSiteMarkers() {
        for (Iterator<Marker> iterator = siteMarkers.keySet().iterator(); iterator.hasNext(); ) {
            Marker marker = iterator.next();
            iterator.remove();
            marker.remove();
        }
        siteMarkers.clear();
    }

    /**
     * Also used as the request tag passed to HttpUtil.
     */
    private String TAG = FishAmapFragment.class.getCanonicalName();

    /**
     * Builds a JSON body from the position, the data type and the non-empty filters, posts it, and
     * on response redraws the site markers.
     */
    private void sendGetNearbyFish(double mylon, double mylat, String text) {
        Map params = new HashMap();
        // Longitude comes first: lon 113.25 and lat 23.12 give "113.25,23.12".
        params.put("gps", mylon + "" + "," + mylat + "");
        if (mParam1.equals("isGroup")) {
            params.put("datatype", 1);

        } else {
            params.put("datatype", 2);

        }
        if (!TextUtils.isEmpty(text)) {
            params.put("text", text);
        }

        if (!TextUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(type_name)) {
            params.put("typeid", type_name);
        }
        // JSONObject serialises the map, so the datatype numbers go out as JSON numbers.
        JSONObject jsonParams = new JSONObject(params);
        Log.e(TAG, jsonParams.toString());
        HttpUtil.post(getContext(), TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/getnearbyanglingsite", jsonParams.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // Gson maps the response onto FishGroupList, whose getData gives the site records.
                FishGroupList data = new Gson().fromJson(response, FishGroupList.class);

                List<FishGroupList.FishlistBean> list = data.getData();
                Log.e(TAG, list.toString());
                clearSiteMarkers();
                for (FishGroupList.FishlistBean item : list) {
                    addFishMarker(item);
                }
                // With any results the camera jumps to the first site at zoom 17, moving the view
                // away from the own position.
                if (list.size() > 0) {
                    // The coordinates arrive as strings and Double.valueOf parses them; a
                    // non-numeric value throws NumberFormatException.
                    LatLng vlatLng = new LatLng(Double.valueOf(list.get(0).getGpslat()), Double.valueOf(list.get(0).getGpslon()));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vlatLng, 17f));
                }

            }
        });

    }

    /**
     * Draws one site pin and records the marker against its record, so getInfoWindow can find the
     * record on a tap.
     */
    private void addFishMarker(FishGroupList.FishlistBean item) {
        Log.e(TAG, "添加钓场的marker");
        MarkerOptions myLocOption = new MarkerOptions();
        myLocOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.marker));
        // The anchor at bottom centre puts the pin's tip on the site's coordinates.
        myLocOption.anchor(0.5f, 1);
        //将经纬度画到地图上
        LatLng latLng = new LatLng(Double.valueOf(item.getGpslat()), Double.valueOf(item.getGpslon()));
        myLocOption.position(latLng);
        Log.e("options=", item.getGpslon() + "  " + item.getGpslat());
        //添加到地图上
        Marker screenMarker = aMap.addMarker(myLocOption);
        siteMarkers.put(screenMarker, item);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Returning false for the own marker leaves the map's default handling. Site markers open
     * their info window, are remembered for onMapClick, and return true to consume the tap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.equals(mLocMarker)) {
            Log.e(TAG, "equals(screenMarker)");
            return false;
        } else {
            marker.showInfoWindow();
            nowClickMaker = marker;
            return true;
        }
    }

    private Marker nowClickMaker = null;

    /**
     * Called by the map when showInfoWindow runs. It looks up the tapped marker's site in
     * siteMarkers and inflates a fresh view showing its name, address and a route button.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        final FishGroupList.FishlistBean fishlistBean = siteMarkers.get(marker);
        Log.e(TAG, fishlistBean.toString());
        View inflate = getLayoutInflater().inflate(R.layout.map_infowindow, null);
        TextView na_name = inflate.findViewById(R.id.tv_na_name);
        TextView na_address = inflate.findViewById(R.id.tv_na_address);
        Button button = inflate.findViewById(R.id.bu_na);
        // The button is bound to this marker's record, so each window routes to its own site.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD(fishlistBean);

            }
        });
        na_address.setText(fishlistBean.getAddress());
        na_name.setText(fishlistBean.getAnglingsitename());

        return inflate;
    }

    /**
     * Returns null because getInfoWindow already supplies the whole window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Tapping empty map closes the window of the last tapped site.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (nowClickMaker != null) {
            nowClickMaker.hideInfoWindow();
        }
    }

    /**
     * 调用高德地图导航
     */
    public void invokingGD(FishGroupList.FishlistBean fishlistBean) {

        // The start coordinates are left empty and named "我的位置", and the destination takes the
        // site's latitude, longitude and name.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://route?" +
                "sourceApplication=" + "appName" + "&slat=&"
                + "slon=&sname=" + "我的位置"
                + "&dlat=" + fishlistBean.getGpslat()
                + "&dlon=" + fishlistBean.getGpslon()
                + "&dname=" + fishlistBean.getAnglingsitename()
                + "&dev=0" + "&t=2"));
        // The route intent is started only when the navigation app's package is installed;
        // otherwise a toast asks the user to install it.
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            ToastUtils.showShort("请安装高德地图客户端");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, which is
     * turned into false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
