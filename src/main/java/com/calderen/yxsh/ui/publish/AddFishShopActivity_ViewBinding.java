/*
 * Connects AddFishShopActivity's view fields to views found under a source view, and routes clicks
 * on the back, publish and address views to onViewClicked through debouncing listeners. The
 * constructor assigns every field; unbind clears the fields, detaches the three listeners and can
 * run only once per instance.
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

public class AddFishShopActivity_ViewBinding implements Unbinder {
  private AddFishShopActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View titleBackView;

  private View titleRightView;

  private View tvFishaddressView;

  @UiThread
  public AddFishShopActivity_ViewBinding(AddFishShopActivity target) {
    // Searches from the window's decor view, so it must run after setContentView; otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFishShopActivity_ViewBinding(final AddFishShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Rapid repeat clicks are debounced before reaching onViewClicked, which dispatches on the
    // view id.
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
    tvFishaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFishDetaddress = Utils.findRequiredViewAsType(source, R.id.et_fish_detaddress, "field 'etFishDetaddress'", EditText.class);
    target.rbConsumer = Utils.findRequiredViewAsType(source, R.id.rb_consumer, "field 'rbConsumer'", RadioButton.class);
    target.rbBoss = Utils.findRequiredViewAsType(source, R.id.rb_boss, "field 'rbBoss'", RadioButton.class);
    // Bound for completeness; the activity only reads rbConsumer to decide the role.
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.etPhoneno = Utils.findRequiredViewAsType(source, R.id.et_phoneno, "field 'etPhoneno'", EditText.class);
    target.etFishIntroduction = Utils.findRequiredViewAsType(source, R.id.et_fish_introduction, "field 'etFishIntroduction'", EditText.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFishShopActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.titleRgihtimg = null;
    target.etFishname = null;
    target.tvFishaddress = null;
    target.etFishDetaddress = null;
    target.rbConsumer = null;
    target.rbBoss = null;
    target.sexRg = null;
    target.etPhoneno = null;
    target.etFishIntroduction = null;
    target.recyclerViewImage = null;

    // Detaching the listeners drops their references to the activity held by the anonymous click
    // handlers.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvFishaddressView.setOnClickListener(null);
    tvFishaddressView = null;
  }
}
