/*
 * Wires a MyFishShopActivity to its title bar, TabLayout and ViewPager. The constructor resolves
 * each id in the source view, assigns the result to the activity, and forwards back-view clicks to
 * onViewClicked(). unbind is valid once and reverses these assignments and the listener.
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

public class MyFishShopActivity_ViewBinding implements Unbinder {
  private MyFishShopActivity target;

  /**
   * The single view with a listener; kept so unbind can clear it after the activity's own field is
   * gone.
   */
  private View titleBackView;

  @UiThread
  public MyFishShopActivity_ViewBinding(MyFishShopActivity target) {
    // Passes the decor view as the root. Lookups succeed only once the activity's content view is
    // set, and otherwise throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFishShopActivity_ViewBinding(final MyFishShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Called without arguments since only the back view is clickable here. A tap arriving
        // before the debouncing listener's posted re-enable is dropped.
        target.onViewClicked();
      }
    });
    // These views get no listener. Each is found and type-checked together, and a mismatch such as
    // a non-TextView title_title throws with the field name.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFishShopActivity target = this.target;
    // The earlier unbind left target null, so this guard rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.tab = null;
    target.vp = null;

    // Clears the listener that still captures the activity, then releases the stored view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
