/*
 * Binds a WeatherActivity's seven view fields by id and routes clicks on the back icon to its
 * onViewClicked(). It is created either with the activity alone or with an explicit root view.
 * unbind clears the fields and the listener, and a second unbind throws.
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

import com.calderen.yxsh.R;

public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  private View ivBackView;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // With no root given, lookups search the activity's window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    target.tvWeatherAddress = Utils.findRequiredViewAsType(source, R.id.tv_weather_address, "field 'tvWeatherAddress'", TextView.class);
    target.tvWeatherAir = Utils.findRequiredViewAsType(source, R.id.tv_weather_air, "field 'tvWeatherAir'", TextView.class);
    target.ivNowWeather = Utils.findRequiredViewAsType(source, R.id.iv_now_weather, "field 'ivNowWeather'", ImageView.class);
    target.tvWeatherNow = Utils.findRequiredViewAsType(source, R.id.tv_weather_now, "field 'tvWeatherNow'", TextView.class);
    target.tvNowDes = Utils.findRequiredViewAsType(source, R.id.tv_now_des, "field 'tvNowDes'", TextView.class);
    target.recyclerViewWeather = Utils.findRequiredViewAsType(source, R.id.recyclerView_weather, "field 'recyclerViewWeather'", RecyclerView.class);
    View view;
    // The back view is kept in ivBackView so unbind can remove its listener after the activity's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeatherAddress = null;
    target.tvWeatherAir = null;
    target.ivNowWeather = null;
    target.tvWeatherNow = null;
    target.tvNowDes = null;
    target.recyclerViewWeather = null;
    target.ivBack = null;

    // Detaching the listener drops the back view's path to the activity captured by that listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
