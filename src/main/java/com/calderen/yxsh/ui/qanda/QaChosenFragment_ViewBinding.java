/*
 * Finds the RecyclerView and SmartRefreshLayout in the inflated view and stores them in the
 * fragment's fields; unbind nulls them again.
 */
package com.calderen.yxsh.ui.qanda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class QaChosenFragment_ViewBinding implements Unbinder {
  private QaChosenFragment target;

  @UiThread
  public QaChosenFragment_ViewBinding(QaChosenFragment target, View source) {
    this.target = target;

    target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
    target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaChosenFragment target = this.target;
    // A second unbind throws because target was already cleared; clearing it first makes the check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcYuhuo = null;
    target.sfYuhuo = null;
  }
}
