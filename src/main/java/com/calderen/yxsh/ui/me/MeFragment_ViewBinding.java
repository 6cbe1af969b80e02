/*
 * Connects a MeFragment to the views of an already inflated layout. The constructor looks up each
 * required view by resource id in the given root, stores it in the fragment's fields, and gives
 * the clickable ones a listener that passes the clicked view to the fragment's
 * onViewClicked(View). Clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields are cleared. unbind may run only once: it
 * nulls every field it set on the fragment, drops its own reference to the fragment, then removes
 * each listener. All of it is meant to run on the UI thread.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set in the constructor and nulled by unbind, where a null
   * value marks the binding as already cleared.
   */
  private MeFragment target;

  /**
   * Each View field below holds a view that received a click listener. It is kept here rather than
   * read back from the fragment, because unbind nulls the fragment's fields before it detaches the
   * listeners.
   */
  private View meSettingView;

  private View meInfoView;

  private View meScanView;

  private View rlSignInView;

  private View rlMeLvView;

  private View meNikenameView;

  private View meHeadimgView;

  private View llNoteView;

  private View llFlView;

  private View llFansView;

  private View rlKeepView;

  private View rlFgroupView;

  private View rlFshopView;

  private View rlNearbyFrendsView;

  private View rlCodeView;

  private View rlShareView;

  private View rlUprotocolView;

  private View rlAboutmeView;

  private View rlSoreView;

  /**
   * Takes the fragment and the root view to search; unlike the activity bindings there is no
   * one-argument form, so the caller must supply the inflated root. A missing id or wrong view
   * type throws partway through, and fields bound before that point stay set on the fragment.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the found view from lookup, to the cast, to the
    // stored field and then to the listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source. The text
    // names the field and method, so a layout without R.id.me_setting fails with a message
    // mentioning 'meSetting' and 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.me_setting, "field 'meSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException naming the
    // field if the view is of another type.
    target.meSetting = Utils.castView(view, R.id.me_setting, "field 'meSetting'", ImageView.class);
    meSettingView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, then
    // clears the flag and posts a re-enable. A second tap that lands before that post runs is
    // dropped, even when it is on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed, so the fragment's single handler, which every listener in
        // this constructor calls, must tell all the clickable views apart from this argument.
        target.onViewClicked(v);
      }
    });
    // Views with no listener are fetched and type-checked in one call and get no View field here,
    // since unbind has no listener to remove from them.
    target.ivKeep = Utils.findRequiredViewAsType(source, R.id.iv_keep, "field 'ivKeep'", ImageView.class);
    target.ivFgroup = Utils.findRequiredViewAsType(source, R.id.iv_fgroup, "field 'ivFgroup'", ImageView.class);
    target.ivFishtackleshop = Utils.findRequiredViewAsType(source, R.id.iv_fishtackleshop, "field 'ivFishtackleshop'", ImageView.class);
    target.ivNear = Utils.findRequiredViewAsType(source, R.id.iv_near, "field 'ivNear'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivUprotocol = Utils.findRequiredViewAsType(source, R.id.iv_uprotocol, "field 'ivUprotocol'", ImageView.class);
    target.ivAboutme = Utils.findRequiredViewAsType(source, R.id.iv_aboutme, "field 'ivAboutme'", ImageView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    // Same lookup, cast, store and listen sequence as for meSetting; the order of these blocks
    // only decides which missing or mistyped view is reported first.
    view = Utils.findRequiredView(source, R.id.me_info, "field 'meInfo' and method 'onViewClicked'");
    target.meInfo = Utils.castView(view, R.id.me_info, "field 'meInfo'", ImageView.class);
    meInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_scan, "field 'meScan' and method 'onViewClicked'");
    target.meScan = Utils.castView(view, R.id.me_scan, "field 'meScan'", ImageView.class);
    meScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'rlSignIn' and method 'onViewClicked'");
    // Row containers are cast to RelativeLayout, so changing the element type in the layout
    // without changing the fragment field makes castView throw.
    target.rlSignIn = Utils.castView(view, R.id.rl_sign_in, "field 'rlSignIn'", RelativeLayout.class);
    rlSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeLv = Utils.findRequiredViewAsType(source, R.id.tv_me_lv, "field 'tvMeLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_lv, "field 'rlMeLv' and method 'onViewClicked'");
    target.rlMeLv = Utils.castView(view, R.id.rl_me_lv, "field 'rlMeLv'", RelativeLayout.class);
    rlMeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_nikename, "field 'meNikename' and method 'onViewClicked'");
    // meNikename is a TextView yet still clickable; the listener goes on the found view itself, so
    // the cast type plays no part in the click path.
    target.meNikename = Utils.castView(view, R.id.me_nikename, "field 'meNikename'", TextView.class);
    meNikenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_headimg, "field 'meHeadimg' and method 'onViewClicked'");
    // The cast requires the project's CircleImageView; a plain ImageView under R.id.me_headimg
    // would make castView throw.
    target.meHeadimg = Utils.castView(view, R.id.me_headimg, "field 'meHeadimg'", CircleImageView.class);
    meHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no listener, so they stay out of unbind's listener cleanup and are only
    // nulled on the fragment.
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'tvNoteNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFlNum = Utils.findRequiredViewAsType(source, R.id.tv_fl_num, "field 'tvFlNum'", TextView.class);
    target.meLv = Utils.findRequiredViewAsType(source, R.id.me_lv, "field 'meLv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onViewClicked'");
    // The ll_ rows must be LinearLayouts in the layout; the same cast failure applies if their
    // element type changes.
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl, "field 'llFl' and method 'onViewClicked'");
    target.llFl = Utils.castView(view, R.id.ll_fl, "field 'llFl'", LinearLayout.class);
    llFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keep, "field 'rlKeep' and method 'onViewClicked'");
    target.rlKeep = Utils.castView(view, R.id.rl_keep, "field 'rlKeep'", RelativeLayout.class);
    rlKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fgroup, "field 'rlFgroup' and method 'onViewClicked'");
    target.rlFgroup = Utils.castView(view, R.id.rl_fgroup, "field 'rlFgroup'", RelativeLayout.class);
    rlFgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fshop, "field 'rlFshop' and method 'onViewClicked'");
    target.rlFshop = Utils.castView(view, R.id.rl_fshop, "field 'rlFshop'", RelativeLayout.class);
    rlFshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nearby_frends, "field 'rlNearbyFrends' and method 'onViewClicked'");
    target.rlNearbyFrends = Utils.castView(view, R.id.rl_nearby_frends, "field 'rlNearbyFrends'", RelativeLayout.class);
    rlNearbyFrendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onViewClicked'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_uprotocol, "field 'rlUprotocol' and method 'onViewClicked'");
    target.rlUprotocol = Utils.castView(view, R.id.rl_uprotocol, "field 'rlUprotocol'", RelativeLayout.class);
    rlUprotocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutme, "field 'rlAboutme' and method 'onViewClicked'");
    target.rlAboutme = Utils.castView(view, R.id.rl_aboutme, "field 'rlAboutme'", RelativeLayout.class);
    rlAboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view. Any clickable view added here needs its own View field and a
    // setOnClickListener(null) in unbind, or its listener, which captures target, keeps the
    // fragment reachable after unbinding.
    view = Utils.findRequiredView(source, R.id.rl_sore, "field 'rlSore' and method 'onViewClicked'");
    target.rlSore = Utils.castView(view, R.id.rl_sore, "field 'rlSore'", RelativeLayout.class);
    rlSoreView = view;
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
    MeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; the following resets write through the local copy.
    this.target = null;

    // Nulls every view field the constructor set, so the fragment no longer holds the old view
    // tree.
    target.meSetting = null;
    target.ivKeep = null;
    target.ivFgroup = null;
    target.ivFishtackleshop = null;
    target.ivNear = null;
    target.ivCode = null;
    target.ivShare = null;
    target.ivUprotocol = null;
    target.ivAboutme = null;
    target.ivScore = null;
    target.meInfo = null;
    target.meScan = null;
    target.rlSignIn = null;
    target.tvMeLv = null;
    target.rlMeLv = null;
    target.meNikename = null;
    target.meHeadimg = null;
    target.tvNoteNum = null;
    target.tvFansNum = null;
    target.tvFlNum = null;
    target.meLv = null;
    target.llNote = null;
    target.llFl = null;
    target.llFans = null;
    target.rlKeep = null;
    target.rlFgroup = null;
    target.rlFshop = null;
    target.rlNearbyFrends = null;
    target.rlCode = null;
    target.rlShare = null;
    target.rlUprotocol = null;
    target.rlAboutme = null;
    target.rlSore = null;

    // Each stored view loses its listener, whose captured target would otherwise keep the fragment
    // reachable from the views. This relies on the constructor having finished, because every
    // stored view is dereferenced without a null check.
    meSettingView.setOnClickListener(null);
    meSettingView = null;
    meInfoView.setOnClickListener(null);
    meInfoView = null;
    meScanView.setOnClickListener(null);
    meScanView = null;
    rlSignInView.setOnClickListener(null);
    rlSignInView = null;
    rlMeLvView.setOnClickListener(null);
    rlMeLvView = null;
    meNikenameView.setOnClickListener(null);
    meNikenameView = null;
    meHeadimgView.setOnClickListener(null);
    meHeadimgView = null;
    llNoteView.setOnClickListener(null);
    llNoteView = null;
    llFlView.setOnClickListener(null);
    llFlView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    rlKeepView.setOnClickListener(null);
    rlKeepView = null;
    rlFgroupView.setOnClickListener(null);
    rlFgroupView = null;
    rlFshopView.setOnClickListener(null);
    rlFshopView = null;
    rlNearbyFrendsView.setOnClickListener(null);
    rlNearbyFrendsView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlUprotocolView.setOnClickListener(null);
    rlUprotocolView = null;
    rlAboutmeView.setOnClickListener(null);
    rlAboutmeView = null;
    rlSoreView.setOnClickListener(null);
    rlSoreView = null;
  }
}
