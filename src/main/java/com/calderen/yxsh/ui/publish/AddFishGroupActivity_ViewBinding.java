/*
 * Connects AddFishGroupActivity's annotated fields to the views in its layout and sends clicks on
 * six of them to onViewClicked. The constructor looks up each view by id and stores it in the
 * activity's field. It fails with the given description if a view is absent or of the wrong type.
 * It keeps the six clickable views so unbind can detach their listeners. unbind nulls every field
 * on the activity and may run only once.
 */
package com.calderen.yxsh.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class AddFishGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddFishGroupActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View titleBackView;
  private View titleRightView;
  private View addressView;
  private View typeView;
  private View feeTypeView;
  private View fishTypeView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public AddFishGroupActivity_ViewBinding(AddFishGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFishGroupActivity_ViewBinding(final AddFishGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession before passing the
    // view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
    target.etFishname = Utils.findRequiredViewAsType(source, R.id.et_fishname, "field 'etFishname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fishaddress, "field 'tvFishaddress' and method 'onViewClicked'");
    target.tvFishaddress = Utils.castView(view, R.id.tv_fishaddress, "field 'tvFishaddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFishDetaddress = Utils.findRequiredViewAsType(source, R.id.et_fish_detaddress, "field 'etFishDetaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fish_type, "field 'tvFishType' and method 'onViewClicked'");
    target.tvFishType = Utils.castView(view, R.id.tv_fish_type, "field 'tvFishType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_feetype, "field 'tvFishFeetype' and method 'onViewClicked'");
    target.tvFishFeetype = Utils.castView(view, R.id.tv_fish_feetype, "field 'tvFishFeetype'", TextView.class);
    feeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_fishtype, "field 'tvFishFishtype' and method 'onViewClicked'");
    target.tvFishFishtype = Utils.castView(view, R.id.tv_fish_fishtype, "field 'tvFishFishtype'", TextView.class);
    fishTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbConsumer = Utils.findRequiredViewAsType(source, R.id.rb_consumer, "field 'rbConsumer'", RadioButton.class);
    target.rbBoss = Utils.findRequiredViewAsType(source, R.id.rb_boss, "field 'rbBoss'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.etPhoneno = Utils.findRequiredViewAsType(source, R.id.et_phoneno, "field 'etPhoneno'", EditText.class);
    target.etFishIntroduction = Utils.findRequiredViewAsType(source, R.id.et_fish_introduction, "field 'etFishIntroduction'", EditText.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFishGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.etFishname = null;
    target.tvFishaddress = null;
    target.etFishDetaddress = null;
    target.tvFishType = null;
    target.tvFishFeetype = null;
    target.tvFishFishtype = null;
    target.rbConsumer = null;
    target.rbBoss = null;
    target.sexRg = null;
    target.etPhoneno = null;
    target.etFishIntroduction = null;
    target.recyclerViewImage = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    feeTypeView.setOnClickListener(null);
    feeTypeView = null;
    fishTypeView.setOnClickListener(null);
    fishTypeView = null;
  }
}
