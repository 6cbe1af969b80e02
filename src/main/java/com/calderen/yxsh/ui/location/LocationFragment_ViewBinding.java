/*
 * Looks up the views of a LocationFragment's layout inside a given source view and stores them in
 * the fragment's fields, then routes clicks on five of those text views to the fragment's
 * onViewClicked(View). The constructor does every lookup at once, so the source must already
 * contain each listed id. unbind later clears the same fields and detaches the listeners. The five
 * clickable views are also held here, because unbind clears the fragment's fields before it
 * detaches their listeners. Each instance is meant to be unbound once, and a second unbind throws.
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

public class LocationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LocationFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can still reach them to
   * remove their listeners after those fields are cleared.
   */
  private View fishgroupView;
  private View fishshopView;
  private View friendView;
  private View localDynamicsView;
  private View essenceDynamicView;

  /**
   * Must run on the main thread, since it reads the view tree and sets listeners; source is the
   * root view the ids are searched under.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent from
    // source or the view has another type, so a layout change that drops or retypes a view breaks
    // here rather than later.
    target.sfLocation = Utils.findRequiredViewAsType(source, R.id.sf_location, "field 'sfLocation'", SmartRefreshLayout.class);
    target.rcLocation = Utils.findRequiredViewAsType(source, R.id.rc_location, "field 'rcLocation'", RecyclerView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
    target.locationNowweather = Utils.findRequiredViewAsType(source, R.id.location_nowweather, "field 'locationNowweather'", TextView.class);
    target.locationNowtemperature = Utils.findRequiredViewAsType(source, R.id.location_nowtemperature, "field 'locationNowtemperature'", TextView.class);
    target.locationNotice = Utils.findRequiredViewAsType(source, R.id.location_notice, "field 'locationNotice'", TextView.class);
    target.nextday1 = Utils.findRequiredViewAsType(source, R.id.nextday1, "field 'nextday1'", TextView.class);
    target.nextday1Img = Utils.findRequiredViewAsType(source, R.id.nextday1_img, "field 'nextday1Img'", ImageView.class);
    target.nextday1Maxmin = Utils.findRequiredViewAsType(source, R.id.nextday1_maxmin, "field 'nextday1Maxmin'", TextView.class);
    target.nextday1Weather = Utils.findRequiredViewAsType(source, R.id.nextday1_weather, "field 'nextday1Weather'", TextView.class);
    target.nextday2 = Utils.findRequiredViewAsType(source, R.id.nextday2, "field 'nextday2'", TextView.class);
    target.nextday2Img = Utils.findRequiredViewAsType(source, R.id.nextday2_img, "field 'nextday2Img'", ImageView.class);
    target.nextday2Maxmin = Utils.findRequiredViewAsType(source, R.id.nextday2_maxmin, "field 'nextday2Maxmin'", TextView.class);
    target.nextday2Weather = Utils.findRequiredViewAsType(source, R.id.nextday2_weather, "field 'nextday2Weather'", TextView.class);
    target.nextday3 = Utils.findRequiredViewAsType(source, R.id.nextday3, "field 'nextday3'", TextView.class);
    target.nextday3Img = Utils.findRequiredViewAsType(source, R.id.nextday3_img, "field 'nextday3Img'", ImageView.class);
    target.nextday3Maxmin = Utils.findRequiredViewAsType(source, R.id.nextday3_maxmin, "field 'nextday3Maxmin'", TextView.class);
    target.nextday3Weather = Utils.findRequiredViewAsType(source, R.id.nextday3_weather, "field 'nextday3Weather'", TextView.class);
    View view;
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // fragment field, kept for unbind and given a listener; the description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.location_fishgroup, "field 'locationFishgroup' and method 'onViewClicked'");
    target.locationFishgroup = Utils.castView(view, R.id.location_fishgroup, "field 'locationFishgroup'", TextView.class);
    fishgroupView = view;
    // The debouncing listener drops rapid repeat clicks; each of the five listeners forwards the
    // clicked view itself, so the single onViewClicked handler receives the one that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_fishshop, "field 'locationFishshop' and method 'onViewClicked'");
    target.locationFishshop = Utils.castView(view, R.id.location_fishshop, "field 'locationFishshop'", TextView.class);
    fishshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_friend, "field 'locationFriend' and method 'onViewClicked'");
    target.locationFriend = Utils.castView(view, R.id.location_friend, "field 'locationFriend'", TextView.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_localdynamics, "field 'locationLocaldynamics' and method 'onViewClicked'");
    target.locationLocaldynamics = Utils.castView(view, R.id.location_localdynamics, "field 'locationLocaldynamics'", TextView.class);
    localDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_essencedynamic, "field 'locationEssencedynamic' and method 'onViewClicked'");
    target.locationEssencedynamic = Utils.castView(view, R.id.location_essencedynamic, "field 'locationEssencedynamic'", TextView.class);
    essenceDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    target.sfLocation = null;
    target.rcLocation = null;
    target.locationAddress = null;
    target.locationNowweather = null;
    target.locationNowtemperature = null;
    target.locationNotice = null;
    target.nextday1 = null;
    target.nextday1Img = null;
    target.nextday1Maxmin = null;
    target.nextday1Weather = null;
    target.nextday2 = null;
    target.nextday2Img = null;
    target.nextday2Maxmin = null;
    target.nextday2Weather = null;
    target.nextday3 = null;
    target.nextday3Img = null;
    target.nextday3Maxmin = null;
    target.nextday3Weather = null;
    target.locationFishgroup = null;
    target.locationFishshop = null;
    target.locationFriend = null;
    target.locationLocaldynamics = null;
    target.locationEssencedynamic = null;

    // Listeners are removed because each anonymous listener captures the fragment; leaving them
    // set would keep the fragment reachable from these views.
    fishgroupView.setOnClickListener(null);
    fishgroupView = null;
    fishshopView.setOnClickListener(null);
    fishshopView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    localDynamicsView.setOnClickListener(null);
    localDynamicsView = null;
    essenceDynamicView.setOnClickListener(null);
    essenceDynamicView = null;
  }
}
