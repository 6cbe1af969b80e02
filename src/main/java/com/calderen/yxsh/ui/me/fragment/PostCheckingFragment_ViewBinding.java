/*
 * Assigns PostCheckingFragment's rcYuhuo and sfYuhuo from the layout by id, and nulls them again
 * when unbind is called.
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

public class PostCheckingFragment_ViewBinding implements Unbinder {
  private PostCheckingFragment target;

  @UiThread
  public PostCheckingFragment_ViewBinding(PostCheckingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
    target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCheckingFragment target = this.target;
    // Clearing target first makes a second unbind throw. The nulled fields are what the fragment's
    // callbacks check before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcYuhuo = null;
    target.sfYuhuo = null;
  }
}
