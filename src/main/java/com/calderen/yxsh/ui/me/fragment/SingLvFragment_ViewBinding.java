/*
 * Sets SingLvFragment's recyclerViewSign from the layout and clears it again on unbind, which may
 * run only once.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class SingLvFragment_ViewBinding implements Unbinder {
  private SingLvFragment target;

  @UiThread
  public SingLvFragment_ViewBinding(SingLvFragment target, View source) {
    this.target = target;

    // Throws if source has no recyclerView_sign or that view is not a RecyclerView.
    target.recyclerViewSign = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign, "field 'recyclerViewSign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingLvFragment target = this.target;
    // A repeated unbind fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSign = null;
  }
}
