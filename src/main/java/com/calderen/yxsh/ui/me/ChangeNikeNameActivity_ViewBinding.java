/*
 * Binds a ChangeNikeNameActivity's title bar and nickname field, and sends clicks on the back and
 * confirm buttons to onViewClicked(View) with the clicked view. unbind() clears the four fields
 * and both listeners and is valid once.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class ChangeNikeNameActivity_ViewBinding implements Unbinder {
    private ChangeNikeNameActivity target;

    /**
     * Raw view references kept so that unbind() can detach the listeners after the activity's
     * fields are null.
     */
    private View viewTitleBack;
    private View viewTitleRight;

    @UiThread
    public ChangeNikeNameActivity_ViewBinding(ChangeNikeNameActivity target) {
        // The decor view is the lookup root, so this needs the activity's content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNikeNameActivity_ViewBinding(final ChangeNikeNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView reports the missing field and method in its exception message, so a
        // renamed id fails as soon as the activity binds.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        viewTitleRight = view;
        // The debouncing listener ignores a click that arrives before its posted re-enable runs,
        // so a double tap confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNikeNameActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.etNickname = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
