/*
 * Wires a MyInformationActivity instance to its layout: the constructor looks up each required
 * view under a root view, casts it and stores it in the activity's field, and attaches click
 * listeners to five of them. All five listeners forward to the activity's single
 * onViewClicked(View), so the activity must tell the sources apart by view id. The binding keeps
 * its own references to the five clickable views, so unbind can detach their listeners after
 * clearing the activity's fields. It expects one construction followed by at most one unbind; a
 * second unbind throws.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private MyInformationActivity target;

  /**
   * Kept apart from target.titleBack so unbind can still remove the listener after the activity's
   * fields are set to null.
   */
  private View viewTitleBack;

  private View viewRlCommnet;

  private View viewRlReply;

  private View viewRlZan;

  private View viewRlSys;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing, and the quoted description appears in that
    // error, so any layout used with this activity must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // A debouncing listener drops repeat clicks until the main thread resets it, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler receives the back button and all four rows, so it has to switch on
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without listeners are found and cast in one step, and no separate reference is kept
    // because unbind has nothing to detach from them.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.flConmentNum = Utils.findRequiredViewAsType(source, R.id.fl_conment_num, "field 'flConmentNum'", FrameLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_commnet, "field 'rlCommnet' and method 'onViewClicked'");
    target.rlCommnet = Utils.castView(view, R.id.rl_commnet, "field 'rlCommnet'", RelativeLayout.class);
    viewRlCommnet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.flRepiyNum = Utils.findRequiredViewAsType(source, R.id.fl_repiy_num, "field 'flRepiyNum'", FrameLayout.class);
    target.flReply = Utils.findRequiredViewAsType(source, R.id.fl_reply, "field 'flReply'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_reply, "field 'rlReply' and method 'onViewClicked'");
    target.rlReply = Utils.castView(view, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    viewRlReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.flZanNum = Utils.findRequiredViewAsType(source, R.id.fl_zan_num, "field 'flZanNum'", FrameLayout.class);
    target.flZan = Utils.findRequiredViewAsType(source, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onViewClicked'");
    target.rlZan = Utils.castView(view, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    viewRlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSysNum = Utils.findRequiredViewAsType(source, R.id.tv_sys_num, "field 'tvSysNum'", TextView.class);
    target.flSysNum = Utils.findRequiredViewAsType(source, R.id.fl_sys_num, "field 'flSysNum'", FrameLayout.class);
    target.flSys = Utils.findRequiredViewAsType(source, R.id.fl_sys, "field 'flSys'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
    target.rlSys = Utils.castView(view, R.id.rl_sys, "field 'rlSys'", RelativeLayout.class);
    viewRlSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled at once, so a second unbind fails the check instead
    // of clearing views twice.
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.tvCommentNum = null;
    target.flConmentNum = null;
    target.flComment = null;
    target.rlCommnet = null;
    target.tvReplyNum = null;
    target.flRepiyNum = null;
    target.flReply = null;
    target.rlReply = null;
    target.tvZanNum = null;
    target.flZanNum = null;
    target.flZan = null;
    target.rlZan = null;
    target.tvSysNum = null;
    target.flSysNum = null;
    target.flSys = null;
    target.rlSys = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // cleared above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlCommnet.setOnClickListener(null);
    viewRlCommnet = null;
    viewRlReply.setOnClickListener(null);
    viewRlReply = null;
    viewRlZan.setOnClickListener(null);
    viewRlZan = null;
    viewRlSys.setOnClickListener(null);
    viewRlSys = null;
  }
}
