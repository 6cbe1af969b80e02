/*
 * Wires the views of FishShopDetActivity's layout into the activity's fields and routes six of
 * them to its click handler. Each lookup goes through ButterKnife's Utils, which throws an
 * IllegalStateException naming the quoted field when a required id is absent or has the wrong
 * type, so binding fails fast on a layout mismatch. The six clickable views all forward to
 * target.onViewClicked(View), and each is also held in its own field so that unbind can detach its
 * listener. The constructor must run after the content view exists, and unbind may run only once.
 */
package com.calderen.yxsh.ui.fishshop;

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

public class FishShopDetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Once unbind sets it to null, a null value also marks the
   * binding as already cleared.
   */
  private FishShopDetActivity target;

  /**
   * Each of these six view fields keeps one clickable view (view2131296503 is the back icon) so
   * that unbind can clear its listener after the target's own fields are nulled.
   */
  private View view2131296503;

  private View view2131296544;

  private View view2131296509;

  private View view2131296994;

  private View view2131296941;

  private View view2131297056;

  @UiThread
  public FishShopDetActivity_ViewBinding(FishShopDetActivity target) {
    // Searches the window's decor view. The layout therefore has to be set with setContentView
    // first, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishShopDetActivity_ViewBinding(final FishShopDetActivity target, View source) {
    this.target = target;

    View view;
    // For plain views, findRequiredViewAsType does the lookup and the cast in one step. The quoted
    // text only appears in the exception message when that view is missing or has the wrong type.
    target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
    target.rlGoGD = Utils.findRequiredViewAsType(source, R.id.rl_goGD, "field 'rlGoGD'", RelativeLayout.class);
    target.smartComment = Utils.findRequiredViewAsType(source, R.id.smart_comment, "field 'smartComment'", SmartRefreshLayout.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", TextView.class);
    target.bannerDet = Utils.findRequiredViewAsType(source, R.id.banner_det, "field 'bannerDet'", Banner.class);
    // For clickable views, the lookup and the cast are split so the same View instance goes into
    // the target field, into the view field and onto the listener.
    view = Utils.findRequiredView(source, R.id.iv_backdet, "field 'ivBackdet' and method 'onViewClicked'");
    target.ivBackdet = Utils.castView(view, R.id.iv_backdet, "field 'ivBackdet'", ImageView.class);
    view2131296503 = view;
    // DebouncingOnClickListener turns off its click handling after a click and turns it back on
    // with a posted callback. A second tap that comes in before then, even on another bound
    // button, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked(View) and pass the tapped view as p0, so
        // the activity has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296544 = view;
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
    view2131296509 = view;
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
    target.rvDetNear = Utils.findRequiredViewAsType(source, R.id.rv_det_near, "field 'rvDetNear'", RecyclerView.class);
    target.rvDetComment = Utils.findRequiredViewAsType(source, R.id.rv_det_comment, "field 'rvDetComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_isattention, "field 'tvIsattention' and method 'onViewClicked'");
    target.tvIsattention = Utils.castView(view, R.id.tv_isattention, "field 'tvIsattention'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uperror, "field 'tvUperror' and method 'onViewClicked'");
    target.tvUperror = Utils.castView(view, R.id.tv_uperror, "field 'tvUperror'", TextView.class);
    view2131297056 = view;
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
    FishShopDetActivity target = this.target;
    // A second unbind call ends here with an exception, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the layout's views.
    target.tvTitlename = null;
    target.rlGoGD = null;
    target.smartComment = null;
    target.tvOfficial = null;
    target.bannerDet = null;
    target.ivBackdet = null;
    target.ivShare = null;
    target.tvDetFishname = null;
    target.rbDetPinfen = null;
    target.tvDetAddress = null;
    target.ivDetPhone = null;
    target.tvDetTroduce = null;
    target.tvDetFeeway = null;
    target.tvDetPhone = null;
    target.tvDetFishspecies = null;
    target.rvDetNear = null;
    target.rvDetComment = null;
    target.tvIsattention = null;
    target.tvComment = null;
    target.tvUperror = null;

    // The anonymous listeners capture target. Removing them from the views stops a view that
    // outlives the activity from keeping the activity reachable.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
