/*
 * Binds the title bar, a RecyclerView and a SmartRefreshLayout of a VideoTypeListActivity layout
 * into the activity's fields and sends back-button clicks to its no-argument onViewClicked.
 * titleRight is only looked up; no listener is attached to it here. The constructor must follow
 * setContentView, and unbind may run once.
 */
package com.calderen.yxsh.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class VideoTypeListActivity_ViewBinding implements Unbinder {
    private VideoTypeListActivity target;

    /**
     * The only view given a listener, held here so unbind can clear that listener after the
     * activity field is nulled.
     */
    private View viewTitleBack;

    @UiThread
    public VideoTypeListActivity_ViewBinding(VideoTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoTypeListActivity_ViewBinding(final VideoTypeListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if title_back is missing; castView then throws if it is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed on, so this handler serves only title_back.
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.rcVideoType = Utils.findRequiredViewAsType(source, R.id.rc_video_type, "field 'rcVideoType'", RecyclerView.class);
        target.sfType = Utils.findRequiredViewAsType(source, R.id.sf_type, "field 'sfType'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTypeListActivity target = this.target;
        // Thrown on any unbind after the first, since the first one clears this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.rcVideoType = null;
        target.sfType = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
