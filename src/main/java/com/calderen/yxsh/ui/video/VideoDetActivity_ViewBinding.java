/*
 * Binds the views of a VideoDetActivity to its fields and sends clicks on five of them to the
 * activity's single onViewClicked handler, then undoes both in unbind. The constructor looks up
 * each view by id in the source tree, casts it to the field's type and stores it on the target.
 * The five clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners after the target's fields are cleared. The one-argument constructor uses the
 * window's decor view as the source. A second call to unbind throws, because the first one clears
 * target.
 */
package com.calderen.yxsh.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class VideoDetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VideoDetActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them to
   * remove their listeners after nulling the target's fields.
   */
  private View viewDetIslike;

  private View viewVideoCommit;

  private View viewBack;

  private View viewShare;

  private View viewDetZannum;

  @UiThread
  public VideoDetActivity_ViewBinding(VideoDetActivity target) {
    // Searches the whole window's view tree, so the activity must have set its content view first,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetActivity_ViewBinding(final VideoDetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error; the AsType variant also casts to the given class.
    target.JZ = Utils.findRequiredViewAsType(source, R.id.JZ, "field 'JZ'", JZVideoPlayerStandard.class);
    target.jzTitle = Utils.findRequiredViewAsType(source, R.id.jz_title, "field 'jzTitle'", TextView.class);
    target.jzContent = Utils.findRequiredViewAsType(source, R.id.jz_content, "field 'jzContent'", TextView.class);
    target.rcRelated = Utils.findRequiredViewAsType(source, R.id.rc_related, "field 'rcRelated'", RecyclerView.class);
    target.rcVcomment = Utils.findRequiredViewAsType(source, R.id.rc_vcomment, "field 'rcVcomment'", RecyclerView.class);
    target.videoComment = Utils.findRequiredViewAsType(source, R.id.video_comment, "field 'videoComment'", EditText.class);
    // Clickable views are first found as plain View, cast separately for the field, and the uncast
    // reference is kept for unbind; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.video_commit, "field 'videoCommit' and method 'onViewClicked'");
    target.videoCommit = Utils.castView(view, R.id.video_commit, "field 'videoCommit'", TextView.class);
    viewVideoCommit = view;
    // The debouncing listener ignores a click that follows another too quickly, and it passes the
    // clicked view along so the shared handler can tell the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rfVideocomment = Utils.findRequiredViewAsType(source, R.id.rf_videocomment, "field 'rfVideocomment'", SmartRefreshLayout.class);
    target.ivIslike = Utils.findRequiredViewAsType(source, R.id.iv_islike, "field 'ivIslike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_det_islike, "field 'tvDetIslike' and method 'onViewClicked'");
    target.tvDetIslike = Utils.castView(view, R.id.tv_det_islike, "field 'tvDetIslike'", RelativeLayout.class);
    viewDetIslike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_det_zannum, "field 'tvDetZannum' and method 'onViewClicked'");
    target.tvDetZannum = Utils.castView(view, R.id.tv_det_zannum, "field 'tvDetZannum'", RelativeLayout.class);
    viewDetZannum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; any field added to these bindings must also be nulled in unbind
    // below.
    target.tvVideoOfficial = Utils.findRequiredViewAsType(source, R.id.tv_video_official, "field 'tvVideoOfficial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard still holds if a later step throws.
    this.target = null;

    // Drops every view reference held by the activity so those views are no longer reachable
    // through it.
    target.JZ = null;
    target.jzTitle = null;
    target.jzContent = null;
    target.rcRelated = null;
    target.rcVcomment = null;
    target.videoComment = null;
    target.videoCommit = null;
    target.rfVideocomment = null;
    target.ivIslike = null;
    target.tvDetIslike = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.tvDetZannum = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvVideoOfficial = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the
    // reference is dropped.
    viewVideoCommit.setOnClickListener(null);
    viewVideoCommit = null;
    viewDetIslike.setOnClickListener(null);
    viewDetIslike = null;
    viewDetZannum.setOnClickListener(null);
    viewDetZannum = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
