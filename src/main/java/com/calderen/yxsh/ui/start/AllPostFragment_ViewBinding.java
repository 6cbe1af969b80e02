/*
 * Binds AllPostFragment's views. The constructor looks up each view in source by id, casts it and
 * stores it in the fragment's field, and for the three tappable views it also installs a listener
 * that forwards to onViewClicked. unbind reverses all of this by nulling every field and detaching
 * the three listeners, and it may run only once per binder.
 */
package com.calderen.yxsh.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.CircleImageView;

public class AllPostFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private AllPostFragment target;

  /**
   * The three tappable views are kept so that unbind can detach their listeners.
   */
  private View view2131296954;

  private View view2131296959;

  private View view2131296965;

  @UiThread
  public AllPostFragment_ViewBinding(final AllPostFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException if the id is missing or the view
    // has the wrong type.
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_det_title, "field 'tvDetTitle'", TextView.class);
    target.ivDetImg = Utils.findRequiredViewAsType(source, R.id.iv_det_img, "field 'ivDetImg'", CircleImageView.class);
    target.tvDetName = Utils.findRequiredViewAsType(source, R.id.tv_det_name, "field 'tvDetName'", TextView.class);
    target.tvDetAddress = Utils.findRequiredViewAsType(source, R.id.tv_det_address, "field 'tvDetAddress'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_det_attention, "field 'tvDetIsattention' and method 'onViewClicked'");
    target.tvDetIsattention = Utils.castView(view, R.id.tv_det_attention, "field 'tvDetIsattention'", TextView.class);
    view2131296954 = view;
    // The debouncing listener lets rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcCommment = Utils.findRequiredViewAsType(source, R.id.rc_commment, "field 'rcCommment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_det_islike, "field 'tvDetIslike' and method 'onViewClicked'");
    target.tvDetIslike = Utils.castView(view, R.id.tv_det_islike, "field 'tvDetIslike'", RelativeLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_det_zannum, "field 'tvDetZannum' and method 'onViewClicked'");
    target.tvDetZannum = Utils.castView(view, R.id.tv_det_zannum, "field 'tvDetZannum'", RelativeLayout.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIslike = Utils.findRequiredViewAsType(source, R.id.iv_islike, "field 'ivIslike'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPostFragment target = this.target;
    // A second unbind throws. AllPostFragment.onDestroyView calls unbind once for each bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetTitle = null;
    target.ivDetImg = null;
    target.tvDetName = null;
    target.tvDetAddress = null;
    target.tvDetIsattention = null;
    target.rcCommment = null;
    target.tvDetIslike = null;
    target.tvDetZannum = null;
    target.ivIslike = null;
    target.ivZan = null;
    target.tvZanNum = null;

    // Detaching the listeners keeps them from calling into the fragment after teardown.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
  }
}
