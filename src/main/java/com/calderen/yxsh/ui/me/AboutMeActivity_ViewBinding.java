/*
 * Binds an AboutMeActivity's back button and title text view to its fields and routes back-button
 * clicks to onViewClicked(). unbind() clears both fields and the listener, and throws if it is
 * called a second time.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    /**
     * A separate reference to the back button, so its listener can still be removed after
     * target.titleBack is nulled.
     */
    private View viewTitleBack;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if title_back is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMeActivity target = this.target;
        // target is nulled right after this check, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
