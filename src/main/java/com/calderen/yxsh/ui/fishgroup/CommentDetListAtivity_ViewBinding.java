/*
 * Looks up the views of CommentDetListAtivity by id, stores them in its fields, and routes clicks
 * on the send, back and like-count views to onViewClicked, then undoes all of this in unbind. The
 * one-argument constructor searches from the activity window's decor view, and the two-argument
 * one does the lookups. The three clickable views are also kept here, so unbind can remove their
 * listeners. unbind may run only once.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.MultiImageView;

public class CommentDetListAtivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private CommentDetListAtivity target;

  /**
   * The like-count view from tv_zannum, kept so unbind can detach its click listener; the next two
   * fields do the same for the back and send views.
   */
  private View view2131297074;

  private View view2131296903;

  private View view2131296946;

  @UiThread
  public CommentDetListAtivity_ViewBinding(CommentDetListAtivity target) {
    // The decor view is the root of the whole window, so every id is searched in the activity's
    // full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetListAtivity_ViewBinding(final CommentDetListAtivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The view is first kept as a plain View for the listener and the field, then cast for the
    // typed target field.
    view = Utils.findRequiredView(source, R.id.tv_commitcomment, "field 'tvCommitcomment' and method 'onViewClicked'");
    target.tvCommitcomment = Utils.castView(view, R.id.tv_commitcomment, "field 'tvCommitcomment'", TextView.class);
    view2131296946 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, so
    // rapid repeat taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartComment = Utils.findRequiredViewAsType(source, R.id.smart_comment, "field 'smartComment'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.ivUserimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'ivUserimg'", CircleImageView.class);
    target.tvUsernikename = Utils.findRequiredViewAsType(source, R.id.tv_usernikename, "field 'tvUsernikename'", TextView.class);
    target.rbDetPinfen = Utils.findRequiredViewAsType(source, R.id.rb_det_pinfen, "field 'rbDetPinfen'", RatingBar.class);
    target.tvDetTime = Utils.findRequiredViewAsType(source, R.id.tv_det_time, "field 'tvDetTime'", TextView.class);
    target.tvDetContent = Utils.findRequiredViewAsType(source, R.id.tv_det_content, "field 'tvDetContent'", TextView.class);
    target.muviewGrid = Utils.findRequiredViewAsType(source, R.id.muview_grid, "field 'muviewGrid'", MultiImageView.class);
    target.tvScannum = Utils.findRequiredViewAsType(source, R.id.tv_scannum, "field 'tvScannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zannum, "field 'tvZannum' and method 'onViewClicked'");
    target.tvZannum = Utils.castView(view, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContenttary = Utils.findRequiredViewAsType(source, R.id.tv_contenttary, "field 'tvContenttary'", TextView.class);
    target.rvComemntlist = Utils.findRequiredViewAsType(source, R.id.rv_comemntlist, "field 'rvComemntlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetListAtivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its view references once unbound.
    target.etComment = null;
    target.tvCommitcomment = null;
    target.smartComment = null;
    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.ivUserimg = null;
    target.tvUsernikename = null;
    target.rbDetPinfen = null;
    target.tvDetTime = null;
    target.tvDetContent = null;
    target.muviewGrid = null;
    target.tvScannum = null;
    target.tvZannum = null;
    target.tvContenttary = null;
    target.rvComemntlist = null;

    // Removing the listeners stops the views from reaching the activity through the click
    // handlers, and the stored views are then released.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
