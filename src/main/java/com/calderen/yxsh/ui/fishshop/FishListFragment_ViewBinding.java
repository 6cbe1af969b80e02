/*
 * ButterKnife binding for FishListFragment. The constructor finds smart_ref and rv_group in the
 * source view, throwing if either is absent or of the wrong type, and assigns them to the
 * fragment; unbind sets both fields back to null.
 */
package com.calderen.yxsh.ui.fishshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class FishListFragment_ViewBinding implements Unbinder {
  private FishListFragment target;

  @UiThread
  public FishListFragment_ViewBinding(FishListFragment target, View source) {
    this.target = target;

    target.smartRef = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smartRef'", SmartRefreshLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishListFragment target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRef = null;
    target.rvGroup = null;
  }
}
