/*
 * Looks up smart_ref and rv_group under the given root view, stores them in the fragment's fields,
 * and nulls those fields again in unbind; the fragment calls unbind from onDestroyView.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class FishShopAttentionFragment_ViewBinding implements Unbinder {
  private FishShopAttentionFragment target;

  @UiThread
  public FishShopAttentionFragment_ViewBinding(FishShopAttentionFragment target, View source) {
    this.target = target;

    // Throws when an id is missing or the found view is not of the requested class, so the layout
    // must supply both views with these types.
    target.smartRef = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smartRef'", SmartRefreshLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishShopAttentionFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRef = null;
    target.rvGroup = null;
  }
}
