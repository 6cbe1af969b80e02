/*
 * Connects LocationFishActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked. The activity's ButterKnife.bind(this) reaches the one-argument
 * constructor. Every lookup is a required one, so a missing or wrongly typed view fails at bind
 * time with a message naming the field. unbind reverses the work: it nulls each bound field,
 * removes the click listener and throws if called twice.
 */
package com.calderen.yxsh.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class LocationFishActivity_ViewBinding implements Unbinder {
  private LocationFishActivity target;

  private View titleBackView;

  @UiThread
  public LocationFishActivity_ViewBinding(LocationFishActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationFishActivity_ViewBinding(final LocationFishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked; the view is
    // also kept in titleBackView so unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.rcFish = Utils.findRequiredViewAsType(source, R.id.rc_fish, "field 'rcFish'", RecyclerView.class);
    target.sfLocation = Utils.findRequiredViewAsType(source, R.id.sf_location, "field 'sfLocation'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFishActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.rcFish = null;
    target.sfLocation = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
