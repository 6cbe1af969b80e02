/*
 * Binds HomeFragment's views from a caller-supplied root view. Unlike the activity bindings there
 * is no one-argument constructor, because the fragment has no window to search. Five views get
 * debounced click listeners that all forward the tapped view to target.onViewClicked(View), and
 * those five are kept in fields. unbind nulls every bound field on the fragment, then detaches and
 * drops the five listeners. It throws on a repeat call.
 */
package com.calderen.yxsh.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.calderen.yxsh.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind and doubles as the already-cleared flag.
   */
  private HomeFragment target;

  /**
   * These five fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131297061;

  private View view2131296546;

  private View view2131296463;

  private View view2131296464;

  private View view2131296460;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.sfContent = Utils.findRequiredViewAsType(source, R.id.sf_content, "field 'sfContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClicked'");
    target.tvWeather = Utils.castView(view, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view2131297061 = view;
    // Like the other four listeners, this one hands p0 to onViewClicked, which must branch on p0's
    // id to tell weather, to-top, more-video, random-video and location taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollViewTop = Utils.findRequiredViewAsType(source, R.id.scrollView_top, "field 'scrollViewTop'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_morevideo, "field 'homeMorevideo' and method 'onViewClicked'");
    target.homeMorevideo = Utils.castView(view, R.id.home_morevideo, "field 'homeMorevideo'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeRadomvideo is a RelativeLayout. It is bound and made clickable in the same way as the
    // text and image views.
    view = Utils.findRequiredView(source, R.id.home_radomvideo, "field 'homeRadomvideo' and method 'onViewClicked'");
    target.homeRadomvideo = Utils.castView(view, R.id.home_radomvideo, "field 'homeRadomvideo'", RelativeLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, grid and two recycler views are bound without listeners, so any item taps for
    // them are set up elsewhere.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.honeGd = Utils.findRequiredViewAsType(source, R.id.hone_gd, "field 'honeGd'", GridView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvChosen = Utils.findRequiredViewAsType(source, R.id.rv_chosen, "field 'rvChosen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hoem_location, "field 'hoemLocation' and method 'onViewClicked'");
    target.hoemLocation = Utils.castView(view, R.id.hoem_location, "field 'hoemLocation'", TextView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard sees null on any later call.
    this.target = null;

    target.sfContent = null;
    target.tvWeather = null;
    target.scrollViewTop = null;
    target.ivToTop = null;
    target.homeMorevideo = null;
    target.homeRadomvideo = null;
    target.bannerHome = null;
    target.honeGd = null;
    target.rvVideo = null;
    target.rvChosen = null;
    target.hoemLocation = null;

    // Each view drops its listener before its field is nulled, because the listener holds the
    // fragment.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
