/*
 * Binds LuyaChosenFragment's list and refresh layout from a view tree, and clears them again on
 * unbind. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.calderen.yxsh.ui.luya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class LuyaChosenFragment_ViewBinding implements Unbinder {
  private LuyaChosenFragment target;

  @UiThread
  public LuyaChosenFragment_ViewBinding(LuyaChosenFragment target, View source) {
    this.target = target;

    target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
    target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuyaChosenFragment target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcYuhuo = null;
    target.sfYuhuo = null;
  }
}
