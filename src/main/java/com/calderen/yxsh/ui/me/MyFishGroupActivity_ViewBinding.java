/*
 * Attaches a MyFishGroupActivity to its title bar, tabs and pager. Each view is looked up by id
 * and written into the activity's fields, and taps on the back view reach onViewClicked() with no
 * argument. A single unbind call undoes both the field writes and the listener.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class MyFishGroupActivity_ViewBinding implements Unbinder {
  private MyFishGroupActivity target;

  /**
   * Kept apart from the activity's titleBack field because unbind nulls that field before it
   * detaches this listener.
   */
  private View titleBackView;

  @UiThread
  public MyFishGroupActivity_ViewBinding(MyFishGroupActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFishGroupActivity_ViewBinding(final MyFishGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view because back is the only clickable view here. Repeat taps are
        // swallowed until the debouncing listener's posted re-enable runs.
        target.onViewClicked();
      }
    });
    // A single call finds the view and checks its class; title_title must be a TextView, or the
    // call throws IllegalStateException naming 'titleTitle'.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFishGroupActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.tab = null;
    target.vp = null;

    // Without this line, the back view's listener would still hold the captured activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
