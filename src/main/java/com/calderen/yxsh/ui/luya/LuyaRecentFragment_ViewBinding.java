package com.calderen.yxsh.ui.luya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class LuyaRecentFragment_ViewBinding implements Unbinder {
  private LuyaRecentFragment target;

  @UiThread
  public LuyaRecentFragment_ViewBinding(LuyaRecentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from source or has the wrong view type.
    target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
    target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuyaRecentFragment target = this.target;
    // unbind may run only once; a second call throws since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcYuhuo = null;
    target.sfYuhuo = null;
  }
}
