/*
 * ButterKnife view binding for FishgroupFragment. The constructor looks up smart_ref and rv_group
 * in the inflated view and assigns them to the fragment, failing if either is missing or of the
 * wrong type, and unbind sets both fields back to null.
 */
package com.calderen.yxsh.ui.fishgroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class FishgroupFragment_ViewBinding implements Unbinder {
  private FishgroupFragment target;

  @UiThread
  public FishgroupFragment_ViewBinding(FishgroupFragment target, View source) {
    this.target = target;

    target.smartRef = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smartRef'", SmartRefreshLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishgroupFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRef = null;
    target.rvGroup = null;
  }
}
