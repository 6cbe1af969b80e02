/*
 * Connects InfoCommentActivity's annotated fields to views in its layout and sends back-arrow
 * clicks to onViewClicked. The constructor looks up each view by id under the source view and
 * casts it to the field's type. It keeps the back-arrow view so unbind can detach that view's
 * listener later. unbind clears every field and the listener and may run only once.
 */
package com.calderen.yxsh.ui.me;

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

public class InfoCommentActivity_ViewBinding implements Unbinder {
  private InfoCommentActivity target;

  /**
   * Back-arrow view, kept only so unbind can remove the click listener given to it.
   */
  private View view2131296903;

  @UiThread
  public InfoCommentActivity_ViewBinding(InfoCommentActivity target) {
    // With no explicit root, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCommentActivity_ViewBinding(final InfoCommentActivity target, View source) {
    this.target = target;

    View view;
    target.sfInfoComment = Utils.findRequiredViewAsType(source, R.id.sf_info_comment, "field 'sfInfoComment'", SmartRefreshLayout.class);
    // Fetched as a plain View first because it is both stored in a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296903 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.rcCommnet = Utils.findRequiredViewAsType(source, R.id.rc_commnet, "field 'rcCommnet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw at the check above.
    this.target = null;

    target.sfInfoComment = null;
    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.rcCommnet = null;

    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
