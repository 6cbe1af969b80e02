/*
 * Copies the title bar, RecyclerView and SmartRefreshLayout views of a HomePostActivity into its
 * fields, and sends taps on the back icon to the activity's onViewClicked. Construct it only after
 * the activity's layout is in place, because each lookup throws when its id is missing. unbind
 * undoes the work once: it clears the fields and the back listener, and a second call throws.
 */
package com.calderen.yxsh.ui.home;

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

public class HomePostActivity_ViewBinding implements Unbinder {
  private HomePostActivity target;

  /**
   * Kept so that unbind can still detach the back icon's click listener after the activity fields
   * have been cleared.
   */
  private View viewTitleBack;

  @UiThread
  public HomePostActivity_ViewBinding(HomePostActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePostActivity_ViewBinding(final HomePostActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when R.id.title_back is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.rcSkill = Utils.findRequiredViewAsType(source, R.id.rc_skill, "field 'rcSkill'", RecyclerView.class);
    target.sfSklii = Utils.findRequiredViewAsType(source, R.id.sf_sklii, "field 'sfSklii'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePostActivity target = this.target;
    // Because target is nulled before any field is cleared, a repeated unbind fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.rcSkill = null;
    target.sfSklii = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
