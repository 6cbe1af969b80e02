/*
 * Connects AddVideoActivity's annotated fields to the views in its layout. It routes taps on the
 * back button, the right title action and the category label to onViewClicked. Construction needs
 * the layout already set, because every view is looked up as required. unbind undoes the work by
 * clearing the fields and listeners, and can run once.
 */
package com.calderen.yxsh.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared.
   */
  private AddVideoActivity target;

  /**
   * The title_back view, kept so unbind can remove its listener. The next two fields do the same
   * for title_right and tv_skill_type.
   */
  private View view2131296903;

  private View view2131296906;

  private View view2131297040;

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error carrying the description string when the id is absent.
    // castView checks the view's type before assignment.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296903 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.et_video_introduction, "field 'etVideoIntroduction'", EditText.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerViewVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.videoTitle = null;
    target.tvSkillType = null;
    target.etVideoIntroduction = null;
    target.recyclerViewVideo = null;

    // Removing the listeners drops their hold on the activity along with the views.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
  }
}
