/*
 * Connects FeeTypeActivity's fields to the fee screen's views. These are the title bar, the
 * tvJintang, tvTiantang and tvWildPond labels, four tvJin views, four tvTian views, two EditTexts
 * and tvFee. Thirteen views forward taps to the single onViewClicked(View), so any per-view
 * behaviour has to be decided from the view passed in; the other five are plain field assignments.
 * Each listener view is also kept in a private field so unbind() can detach it after nulling all
 * eighteen fields; a second unbind() throws.
 */
package com.calderen.yxsh.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class FeeTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private FeeTypeActivity target;

  /**
   * Thirteen references, one per listener attached below; unbind() walks them in this order, which
   * does not change the result.
   */
  private View viewTitleBack;
  private View viewTvFee;
  private View viewTitleRight;
  private View viewTvJin10;
  private View viewTvJin12;
  private View viewTvJin18;
  private View viewTvJin20;
  private View viewTvTiantang;
  private View viewEtTian;
  private View viewTvTian10;
  private View viewTvTian12;
  private View viewTvTian18;
  private View viewTvTian20;

  @UiThread
  public FeeTypeActivity_ViewBinding(FeeTypeActivity target) {
    // The search root is the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeTypeActivity_ViewBinding(final FeeTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field and method when the id is
    // missing or the type differs, stopping before the later views are bound.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    // tvJintang gets no listener, while tvTiantang just below does.
    target.tvJintang = Utils.findRequiredViewAsType(source, R.id.tv_jintang, "field 'tvJintang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tiantang, "field 'tvTiantang' and method 'onViewClicked'");
    target.tvTiantang = Utils.castView(view, R.id.tv_tiantang, "field 'tvTiantang'", TextView.class);
    viewTvTiantang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWildPond is likewise located without a listener.
    target.tvWildPond = Utils.findRequiredViewAsType(source, R.id.tv_wild_pond, "field 'tvWildPond'", TextView.class);
    // The four tv_jin_* and four tv_tian_* views each get their own listener instance; all of them
    // call the same method with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_jin_10, "field 'tvJin10' and method 'onViewClicked'");
    target.tvJin10 = Utils.castView(view, R.id.tv_jin_10, "field 'tvJin10'", TextView.class);
    viewTvJin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_12, "field 'tvJin12' and method 'onViewClicked'");
    target.tvJin12 = Utils.castView(view, R.id.tv_jin_12, "field 'tvJin12'", TextView.class);
    viewTvJin12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_18, "field 'tvJin18' and method 'onViewClicked'");
    target.tvJin18 = Utils.castView(view, R.id.tv_jin_18, "field 'tvJin18'", TextView.class);
    viewTvJin18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_20, "field 'tvJin20' and method 'onViewClicked'");
    target.tvJin20 = Utils.castView(view, R.id.tv_jin_20, "field 'tvJin20'", TextView.class);
    viewTvJin20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tian_10, "field 'tvTian10' and method 'onViewClicked'");
    target.tvTian10 = Utils.castView(view, R.id.tv_tian_10, "field 'tvTian10'", TextView.class);
    viewTvTian10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tian_12, "field 'tvTian12' and method 'onViewClicked'");
    target.tvTian12 = Utils.castView(view, R.id.tv_tian_12, "field 'tvTian12'", TextView.class);
    viewTvTian12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tian_18, "field 'tvTian18' and method 'onViewClicked'");
    target.tvTian18 = Utils.castView(view, R.id.tv_tian_18, "field 'tvTian18'", TextView.class);
    viewTvTian18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tian_20, "field 'tvTian20' and method 'onViewClicked'");
    target.tvTian20 = Utils.castView(view, R.id.tv_tian_20, "field 'tvTian20'", TextView.class);
    viewTvTian20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etJin is only located, while etTian right after it also sends its taps to onViewClicked.
    target.etJin = Utils.findRequiredViewAsType(source, R.id.et_jin, "field 'etJin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_tian, "field 'etTian' and method 'onViewClicked'");
    target.etTian = Utils.castView(view, R.id.et_tian, "field 'etTian'", EditText.class);
    // Setting a click listener makes the EditText clickable, so taps on it reach the activity as
    // well as focusing it.
    viewEtTian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFee is the last lookup; if it fails, the listeners above are already attached but the
    // constructor still throws.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'onViewClicked'");
    target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
    viewTvFee = view;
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
    FeeTypeActivity target = this.target;
    // Refuses a repeated unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's eighteen fields are cleared first; the private references below still hold
    // the views for detaching.
    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.tvJintang = null;
    target.tvTiantang = null;
    target.tvWildPond = null;
    target.tvJin10 = null;
    target.tvJin12 = null;
    target.tvJin18 = null;
    target.tvJin20 = null;
    target.tvTian10 = null;
    target.tvTian12 = null;
    target.tvTian18 = null;
    target.tvTian20 = null;
    target.etJin = null;
    target.etTian = null;
    target.tvFee = null;

    // One detach-and-clear pair per listener from the constructor. A newly clickable view needs a
    // field, an attach there and a pair here.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvFee.setOnClickListener(null);
    viewTvFee = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTvJin10.setOnClickListener(null);
    viewTvJin10 = null;
    viewTvJin12.setOnClickListener(null);
    viewTvJin12 = null;
    viewTvJin18.setOnClickListener(null);
    viewTvJin18 = null;
    viewTvJin20.setOnClickListener(null);
    viewTvJin20 = null;
    viewTvTiantang.setOnClickListener(null);
    viewTvTiantang = null;
    viewEtTian.setOnClickListener(null);
    viewEtTian = null;
    viewTvTian10.setOnClickListener(null);
    viewTvTian10 = null;
    viewTvTian12.setOnClickListener(null);
    viewTvTian12 = null;
    viewTvTian18.setOnClickListener(null);
    viewTvTian18 = null;
    viewTvTian20.setOnClickListener(null);
    viewTvTian20 = null;
  }
}
