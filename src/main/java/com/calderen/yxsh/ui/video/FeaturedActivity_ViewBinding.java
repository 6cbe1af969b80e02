/*
 * Looks up the title bar, list and refresh views inside an inflated FeaturedActivity layout,
 * stores them into the activity's fields, and routes back-button clicks to the activity's
 * no-argument onViewClicked. The constructor must run after the layout is in place, since each
 * lookup throws when its id is absent, and unbind is the teardown step and may be called only
 * once.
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

public class FeaturedActivity_ViewBinding implements Unbinder {
    private FeaturedActivity target;

    /**
     * Kept separately because unbind nulls target.titleBack before it removes the click listener.
     */
    private View viewTitleBack;

    @UiThread
    public FeaturedActivity_ViewBinding(FeaturedActivity target) {
        // Searches the window's decor view, so setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeaturedActivity_ViewBinding(final FeaturedActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method in the message, if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.rvFeaturedVideo = Utils.findRequiredViewAsType(source, R.id.rv_featured_video, "field 'rvFeaturedVideo'", RecyclerView.class);
        target.sfSmart = Utils.findRequiredViewAsType(source, R.id.sf_smart, "field 'sfSmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturedActivity target = this.target;
        // A second unbind lands here because the first one nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.rvFeaturedVideo = null;
        target.sfSmart = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
