/*
 * Connects ReplyActivity's @BindView fields to views in a layout and routes clicks on the like
 * row, the back button and the send button to its onViewClicked. Construction looks up every view
 * and fails if one is missing or of the wrong type. unbind reverses this by clearing the fields
 * and the click listeners. The binding may be cleared only once; a second call throws.
 */
package com.calderen.yxsh.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.CircleImageView;

public class ReplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReplyActivity target;

  /**
   * Clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View llZanView;

  private View titleBackView;

  private View tvCommitcommentView;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    // Each clickable view is first found as a plain View and kept in a field for unbind, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    llZanView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.ivUserimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'ivUserimg'", CircleImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvTimeaddress = Utils.findRequiredViewAsType(source, R.id.tv_timeaddress, "field 'tvTimeaddress'", TextView.class);
    target.ivIszan = Utils.findRequiredViewAsType(source, R.id.iv_iszan, "field 'ivIszan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rvComemntlist = Utils.findRequiredViewAsType(source, R.id.rv_comemntlist, "field 'rvComemntlist'", RecyclerView.class);
    target.smartComment = Utils.findRequiredViewAsType(source, R.id.smart_comment, "field 'smartComment'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commitcomment, "field 'tvCommitcomment' and method 'onViewClicked'");
    target.tvCommitcomment = Utils.castView(view, R.id.tv_commitcomment, "field 'tvCommitcomment'", TextView.class);
    tvCommitcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // target is cleared before the fields, so any second call fails here instead of working on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyNum = null;
    target.titleRgihtimg = null;
    target.llZan = null;
    target.ivReply = null;
    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.ivUserimg = null;
    target.tvNikename = null;
    target.tvTimeaddress = null;
    target.ivIszan = null;
    target.tvZanNum = null;
    target.tvCommentContent = null;
    target.rvComemntlist = null;
    target.smartComment = null;
    target.etComment = null;
    target.tvCommitcomment = null;

    // The listeners are detached so the views no longer call into the activity after unbinding.
    llZanView.setOnClickListener(null);
    llZanView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvCommitcommentView.setOnClickListener(null);
    tvCommitcommentView = null;
  }
}
