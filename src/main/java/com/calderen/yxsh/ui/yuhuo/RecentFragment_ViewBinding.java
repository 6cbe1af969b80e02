/*
 * Fills a RecentFragment's list and refresh-layout fields from a view the caller supplies; there
 * is no window-based constructor and no click wiring, so unbind only nulls the two fields and
 * rejects a second call.
 */
package com.calderen.yxsh.ui.yuhuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class RecentFragment_ViewBinding implements Unbinder {
    private RecentFragment target;

    @UiThread
    public RecentFragment_ViewBinding(RecentFragment target, View source) {
        this.target = target;

        // Throws if rc_yuhuo is missing or is not a RecyclerView.
        target.rcYuhuo = Utils.findRequiredViewAsType(source, R.id.rc_yuhuo, "field 'rcYuhuo'", RecyclerView.class);
        target.sfYuhuo = Utils.findRequiredViewAsType(source, R.id.sf_yuhuo, "field 'sfYuhuo'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcYuhuo = null;
        target.sfYuhuo = null;
    }
}
