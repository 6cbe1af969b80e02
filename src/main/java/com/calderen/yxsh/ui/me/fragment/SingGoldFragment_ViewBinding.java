/*
 * Connects SingGoldFragment's calendar, sign button and rule list to views in the inflated layout
 * and routes button clicks to onViewClicked. unbind releases all of these and may run only once.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.me.calendar.ClendarView;

public class SingGoldFragment_ViewBinding implements Unbinder {
  private SingGoldFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field is nulled.
   */
  private View viewTvSingin;

  @UiThread
  public SingGoldFragment_ViewBinding(final SingGoldFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from source or the view has a different type.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", ClendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_singin, "field 'tvSingin' and method 'onViewClicked'");
    target.tvSingin = Utils.castView(view, R.id.tv_singin, "field 'tvSingin'", TextView.class);
    viewTvSingin = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerViewSign = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign, "field 'recyclerViewSign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingGoldFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.tvSingin = null;
    target.recyclerViewSign = null;

    viewTvSingin.setOnClickListener(null);
    viewTvSingin = null;
  }
}
