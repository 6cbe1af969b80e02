/*
 * Fills AddPostActivity's fields with the post editor's views, all searched in the given root
 * view. These are the title bar, the post title input, ivAddImg and ivAddText (both typed as
 * TextView), the type labels, llSkill, a RecyclerView and the NestedScrollView. Five of them
 * forward taps to onViewClicked(View): the right title text, both add views, tvSkillType and the
 * back icon. Their views are kept so unbind() can detach the listeners after nulling every field;
 * unbind() throws if the binding was already cleared.
 */
package com.calderen.yxsh.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class AddPostActivity_ViewBinding implements Unbinder {
  /**
   * Assigned before any lookup and nulled by unbind(); null means the binding is spent.
   */
  private AddPostActivity target;

  /**
   * These five view references exist only for listener removal; their order here need not match
   * the binding order.
   */
  private View viewIvAddImg;
  private View viewIvAddText;
  private View viewTitleRight;
  private View viewTvSkillType;
  private View viewTitleBack;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
    this.target = target;

    View view;
    // If any id is missing or of another type, IllegalStateException ends construction and later
    // fields such as scrollView stay unassigned.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.et_post_title, "field 'etPostTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
    // The view behind iv_add_img must be a TextView or subclass; castView throws otherwise, and
    // iv_add_text below is checked the same way.
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", TextView.class);
    viewIvAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_text, "field 'ivAddText' and method 'onViewClicked'");
    target.ivAddText = Utils.castView(view, R.id.iv_add_text, "field 'ivAddText'", TextView.class);
    viewIvAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvType is only located, while tvSkillType just below also gets a listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    viewTvSkillType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSkill and recyclerViewDet are only located; showing the container and filling the list are
    // left to the activity.
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    target.recyclerViewDet = Utils.findRequiredViewAsType(source, R.id.recyclerView_det, "field 'recyclerViewDet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The back icon shares the same onViewClicked(View) as the other four, so the activity must
    // branch on the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPostActivity target = this.target;
    // Stops a second unbind before it reaches the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleRgihtimg = null;
    target.titleRight = null;
    target.etPostTitle = null;
    target.ivAddImg = null;
    target.ivAddText = null;
    target.tvType = null;
    target.tvSkillType = null;
    target.llSkill = null;
    target.recyclerViewDet = null;
    target.titleBack = null;
    target.scrollView = null;

    // Each listener is removed before its reference is cleared, so the views no longer reach the
    // activity through the captured target.
    viewIvAddImg.setOnClickListener(null);
    viewIvAddImg = null;
    viewIvAddText.setOnClickListener(null);
    viewIvAddText = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTvSkillType.setOnClickListener(null);
    viewTvSkillType = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
