/*
 * Binds LuyaFishActivity's six title and list views, and routes clicks on the back view to
 * onViewClicked through a debounced listener. unbind clears every field and removes the listener.
 * The one-argument constructor binds from the window's decor view, which is what
 * ButterKnife.bind(this) uses in the activity's onCreate.
 */
package com.calderen.yxsh.ui.luya;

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

public class LuyaFishActivity_ViewBinding implements Unbinder {
  private LuyaFishActivity target;

  private View viewTitleBack;

  @UiThread
  public LuyaFishActivity_ViewBinding(LuyaFishActivity target) {
    // The whole window is the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuyaFishActivity_ViewBinding(final LuyaFishActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found once, cast separately and
    // kept in viewTitleBack so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'",
        ImageView.class);
    target.recyclerViewLuya = Utils.findRequiredViewAsType(source, R.id.recyclerView_luya, "field 'recyclerViewLuya'",
        RecyclerView.class);
    target.luyaSmart = Utils.findRequiredViewAsType(source, R.id.luya_smart, "field 'luyaSmart'",
        SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuyaFishActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.recyclerViewLuya = null;
    target.luyaSmart = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
