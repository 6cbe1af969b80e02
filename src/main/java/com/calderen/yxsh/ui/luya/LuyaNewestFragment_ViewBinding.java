/*
 * Fills a LuyaNewestFragment's list and refresh-layout fields with views looked up by id under the
 * given root view, and nulls them again on unbind. The lookup fails if either view is missing or
 * of the wrong type.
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

public class LuyaNewestFragment_ViewBinding implements Unbinder {
  private LuyaNewestFragment target;

  @UiThread
  public LuyaNewestFragment_ViewBinding(LuyaNewestFragment target, View source) {
    this.target = target;

    target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
    target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuyaNewestFragment target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcYuhuo = null;
    target.sfYuhuo = null;
  }
}
