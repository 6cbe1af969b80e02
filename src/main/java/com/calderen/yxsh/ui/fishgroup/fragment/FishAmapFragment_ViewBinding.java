/*
 * Binds FishAmapFragment's map view by id for ButterKnife, failing if the view is missing or of
 * another type, and unbind clears that field again.
 */
package com.calderen.yxsh.ui.fishgroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.calderen.yxsh.R;

public class FishAmapFragment_ViewBinding implements Unbinder {
    private FishAmapFragment target;

    @UiThread
    public FishAmapFragment_ViewBinding(FishAmapFragment target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.amp, "field 'mapView'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishAmapFragment target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
