/*
 * Connects the my-posts screen's title bar, tab strip and pager to the activity's fields. Only the
 * back view gets a listener, which calls the activity's no-argument onViewClicked. The lookups
 * must run on the UI thread after the layout is set. unbind clears the six fields and the
 * listener, and may run once.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class MyPostActivity_ViewBinding implements Unbinder {
    private MyPostActivity target;

    /**
     * The only view given a listener here, kept so unbind can detach it.
     */
    private View viewTitleBack;

    @UiThread
    public MyPostActivity_ViewBinding(MyPostActivity target) {
        // Searches the whole window starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        // The tab strip and pager are only stored; the activity links them itself.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPostActivity target = this.target;
        // Throws on a repeat call, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.tab = null;
        target.vp = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
