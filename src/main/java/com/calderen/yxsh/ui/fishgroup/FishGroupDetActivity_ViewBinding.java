/*
 * Connects FishGroupDetActivity's view fields to the views in its layout and sends six of them to
 * the activity's single onViewClicked handler. The constructor finds each id under a source view,
 * casts it to the field's type and stores it on the activity. The clickable views also get a
 * debouncing click listener and are kept in this object's own fields. unbind must run at most
 * once, after binding: it drops the activity reference, nulls every bound field, then detaches and
 * forgets the six click views.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.calderen.yxsh.R;

public class FishGroupDetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private FishGroupDetActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove each listener. All six forward to
   * the same target.onViewClicked, which has to tell them apart by view id.
   */
  private View backdetClickView;
  private View shareClickView;
  private View detPhoneClickView;
  private View attentionClickView;
  private View commentClickView;
  private View uperrorClickView;

  @UiThread
  public FishGroupDetActivity_ViewBinding(FishGroupDetActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView    ());
  }

  @UiThread
  public FishGroupDetActivity_ViewBinding(final FishGroupDetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException quoting its description string when the
    // id is missing or the view has the wrong type, so a layout that drops any of these ids fails
    // at bind time rather than later.
    target.bannerDet = Utils.findRequiredViewAsType(source, R.id.banner_det, "field 'bannerDet'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_backdet, "field 'ivBackdet' and method 'onViewClicked'");
    target.ivBackdet = Utils.castView(view, R.id.iv_backdet, "field 'ivBackdet'", ImageView.class);
    backdetClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap usually reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetFishname = Utils.findRequiredViewAsType(source, R.id.tv_det_fishname, "field 'tvDetFishname'", TextView.class);
    target.rbDetPinfen = Utils.findRequiredViewAsType(source, R.id.rb_det_pinfen, "field 'rbDetPinfen'", RatingBar.class);
    target.tvDetAddress = Utils.findRequiredViewAsType(source, R.id.tv_det_address, "field 'tvDetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_det_phone, "field 'ivDetPhone' and method 'onViewClicked'");
    target.ivDetPhone = Utils.castView(view, R.id.iv_det_phone, "field 'ivDetPhone'", ImageView.class);
    detPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the refresh layout are only bound here; adapters, layout managers and
    // refresh handling are left to the activity.
    target.rvDetNear = Utils.findRequiredViewAsType(source, R.id.rv_det_near, "field 'rvDetNear'", RecyclerView.class);
    target.rvDetComment = Utils.findRequiredViewAsType(source, R.id.rv_det_comment, "field 'rvDetComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_isattention, "field 'tvIsattention' and method 'onViewClicked'");
    target.tvIsattention = Utils.castView(view, R.id.tv_isattention, "field 'tvIsattention'", TextView.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uperror, "field 'tvUperror' and method 'onViewClicked'");
    target.tvUperror = Utils.castView(view, R.id.tv_uperror, "field 'tvUperror'", TextView.class);
    uperrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetTroduce = Utils.findRequiredViewAsType(source, R.id.tv_det_troduce, "field 'tvDetTroduce'", TextView.class);
    target.tvDetFeeway = Utils.findRequiredViewAsType(source, R.id.tv_det_feeway, "field 'tvDetFeeway'", TextView.class);
    target.tvDetPhone = Utils.findRequiredViewAsType(source, R.id.tv_det_phone, "field 'tvDetPhone'", TextView.class);
    target.tvDetFishspecies = Utils.findRequiredViewAsType(source, R.id.tv_det_fishspecies, "field 'tvDetFishspecies'", TextView.class);
    target.rlGoGD = Utils.findRequiredViewAsType(source, R.id.rl_goGD, "field 'rlGoGD'", RelativeLayout.class);
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.smartComment = Utils.findRequiredViewAsType(source, R.id.smart_comment, "field 'smartComment'", SmartRefreshLayout.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishGroupDetActivity target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so afterwards this binder no longer holds the activity.
    this.target = null;

    target.bannerDet = null;
    target.ivBackdet = null;
    target.ivShare = null;
    target.tvDetFishname = null;
    target.rbDetPinfen = null;
    target.tvDetAddress = null;
    target.ivDetPhone = null;
    target.rvDetNear = null;
    target.rvDetComment = null;
    target.tvIsattention = null;
    target.tvComment = null;
    target.tvUperror = null;
    target.tvDetTroduce = null;
    target.tvDetFeeway = null;
    target.tvDetPhone = null;
    target.tvDetFishspecies = null;
    target.rlGoGD = null;
    target.tvTitlename = null;
    target.smartComment = null;
    target.tvOfficial = null;

    // Listeners are removed through the views stored in this binder, not through the activity's
    // fields, which were just set to null.
    backdetClickView.setOnClickListener(null);
    backdetClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    detPhoneClickView.setOnClickListener(null);
    detPhoneClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    uperrorClickView.setOnClickListener(null);
    uperrorClickView = null;
  }
}
