/*
 * Binds a FlateCheckActivity's back button, title text, right title text, titleRgihtimg and
 * recyclerViewFlate by id, and hands clicks on the back and right title views to its
 * onViewClicked. Each lookup throws if the id is absent or the view is of another type. unbind
 * reverses the work in two steps: it nulls the activity's fields, then removes the two listeners
 * held here. Calling it a second time throws.
 */
package com.calderen.yxsh.ui.publish;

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

public class FlateCheckActivity_ViewBinding implements Unbinder {
  private FlateCheckActivity target;

  private View viewTitleBack;
  private View viewTitleRight;

  @UiThread
  public FlateCheckActivity_ViewBinding(FlateCheckActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlateCheckActivity_ViewBinding(final FlateCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // The view is looked up untyped first because the plain view is also stored in viewTitleRight
    // for unbind.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.recyclerViewFlate = Utils.findRequiredViewAsType(source, R.id.recyclerView_flate, "field 'recyclerViewFlate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlateCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.recyclerViewFlate = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click classes that capture it.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
