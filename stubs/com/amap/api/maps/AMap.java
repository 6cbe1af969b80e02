// Stand-in for AMap's AMap (com.amap.api.maps): camera, listeners and markers, each marker a view.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no tiles; each marker is an ImageView in the TextureMapView, placed only when moveCamera
 * runs place, so one added later sits at the view's origin until the next move.
 */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Pin> pins = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private Pin infoWindowPin;
    private View infoWindow;

    AMap(TextureMapView view) {
        this.view = view;
        // Any tap on the view reports the camera target, not the tapped point as AMap does.
        view.setOnClickListener(v -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(target);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = update.zoom;
        place();
        if (cameraChangeListener != null) {
            // The position passed is empty, and both callbacks fire at once with no animation.
            CameraPosition position = new CameraPosition();
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Pin pin = new Pin(options);
        pins.add(pin);
        view.addView(pin.icon, wrap());
        return pin;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        view.post(listener::onMapLoaded);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled && locationSource != null) {
            if (enabled) {
                // Locations pushed to this listener are discarded, so no own-location dot appears.
                locationSource.activate(location -> { });
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    // Web Mercator around the camera target, 256 px per world at zoom 0.
    void place() {
        // At zoom 10 this is 256 * 1024 / 360, about 728 px per degree, so a pin 0.01° east of the
        // target sits about 7 px right of centre.
        double scale = 256 * Math.pow(2, zoom) / 360;
        for (Pin pin : pins) {
            LatLng p = pin.options.getPosition();
            float x = (float) (view.getWidth() / 2 + (p.longitude - target.longitude) * scale);
            float y = (float) (view.getHeight() / 2 - (mercator(p.latitude) - mercator(target.latitude)) * scale);
            pin.icon.setTranslationX(x - pin.options.getAnchorU() * pin.icon.getWidth());
            pin.icon.setTranslationY(y - pin.options.getAnchorV() * pin.icon.getHeight());
            if (pin == infoWindowPin) {
                infoWindow.setTranslationX(x - infoWindow.getWidth() / 2f);
                infoWindow.setTranslationY(pin.icon.getTranslationY() - infoWindow.getHeight());
            }
        }
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private class Pin extends Marker {
        final MarkerOptions options;
        final ImageView icon;

        Pin(MarkerOptions options) {
            this.options = options;
            icon = new ImageView(view.getContext());
            if (options.getIcon() != null) {
                icon.setImageResource(options.getIcon().getResId());
            }
            icon.setOnClickListener(v -> {
                if (v.isClickable() && (markerClickListener == null || !markerClickListener.onMarkerClick(this))) {
                    showInfoWindow();
                }
            });
        }

        @Override
        public void setClickable(boolean clickable) {
            icon.setClickable(clickable);
        }

        @Override
        public void remove() {
            hideInfoWindow();
            pins.remove(this);
            view.removeView(icon);
        }

        @Override
        public void showInfoWindow() {
            if (infoWindowAdapter == null) {
                return;
            }
            View window = infoWindowAdapter.getInfoWindow(this);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(this);
            }
            if (window == null) {
                return;
            }
            if (infoWindow != null) {
                view.removeView(infoWindow);
            }
            infoWindow = window;
            infoWindowPin = this;
            view.addView(window, wrap());
        }

        @Override
        public void hideInfoWindow() {
            if (infoWindowPin == this) {
                view.removeView(infoWindow);
                infoWindow = null;
                infoWindowPin = null;
            }
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
