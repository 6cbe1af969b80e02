/*
 * Connects the follow list screen's title bar, list and refresh layout to the activity's fields.
 * Only the back view gets a listener, which calls the activity's no-argument onViewClicked. The
 * lookups must run on the UI thread after the layout is set. unbind clears the fields and the
 * listener once.
 */
package com.calderen.yxsh.ui.me;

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

public class MyFollowActivity_ViewBinding implements Unbinder {
    private MyFollowActivity target;

    /**
     * The only view that gets a listener, kept so unbind can detach it.
     */
    private View viewTitleBack;

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.recyclerViewFollow = Utils.findRequiredViewAsType(source, R.id.recyclerView_follow, "field 'recyclerViewFollow'", RecyclerView.class);
        // The refresh layout must be bound before the activity attaches its refresh listeners in
        // onCreate.
        target.refFollow = Utils.findRequiredViewAsType(source, R.id.ref_follow, "field 'refFollow'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowActivity target = this.target;
        // A second call throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.recyclerViewFollow = null;
        target.refFollow = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
