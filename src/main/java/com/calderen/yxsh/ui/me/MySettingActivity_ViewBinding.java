/*
 * Binds MySettingActivity's title bar, its SwitchCompat and the button held in buOutlogin into the
 * activity's fields. Taps on the back icon and on that button both go to the activity's
 * onViewClicked(View). The views are searched inside the given root view. unbind() later clears
 * the fields, detaches both listeners, and may run only once per binding.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class MySettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null here is what marks the binding as already
     * cleared.
     */
    private MySettingActivity target;

    /**
     * Kept only so unbind() can detach the listener, which holds the activity through its captured
     * target.
     */
    private View viewTitleBack;
    private View viewBuOutlogin;

    @UiThread
    public MySettingActivity_ViewBinding(MySettingActivity target) {
        // Searching the decor view covers the whole window, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field and method if the id is missing; castView
        // on the next line fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        // Only located: no listener is attached, so reacting to the switch is left to the
        // activity.
        target.swichIsDefault = Utils.findRequiredViewAsType(source, R.id.swich_is_default, "field 'swichIsDefault'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.bu_outlogin, "field 'buOutlogin' and method 'onViewClicked'");
        target.buOutlogin = Utils.castView(view, R.id.bu_outlogin, "field 'buOutlogin'", Button.class);
        viewBuOutlogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySettingActivity target = this.target;
        // A second call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.swichIsDefault = null;
        target.buOutlogin = null;

        // The private view references still hold the views after the activity's fields are nulled,
        // which is what lets the listeners be removed here.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewBuOutlogin.setOnClickListener(null);
        viewBuOutlogin = null;
    }
}
