/*
 * Wires SplashActivity's background image and jump button into the activity's fields and sends
 * clicks on both to its single onViewClicked method through debouncing listeners. The constructor
 * finds the views under a given root, which is the window's decor view by default. unbind undoes
 * this and may run only once.
 */
package com.calderen.yxsh.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

/**
 * 闪屏页
 */

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Both bound views are kept so unbind can detach the click listeners from the same two views.
     */
    private View view2131296849;
    private View view2131296850;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // This form searches the whole window, so the activity's content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sp_bg, "field 'mSpBgImage' and method 'onViewClicked'");
        target.mSpBgImage = Utils.castView(view, R.id.sp_bg, "field 'mSpBgImage'", ImageView.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_jump_btn, "field 'mSpJumpBtn' and method 'onViewClicked'");
        target.mSpJumpBtn = Utils.castView(view, R.id.sp_jump_btn, "field 'mSpJumpBtn'", Button.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared once.
        // Nulling the fields and listeners drops references between the activity and its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpBgImage = null;
        target.mSpJumpBtn = null;

        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
    }
}
