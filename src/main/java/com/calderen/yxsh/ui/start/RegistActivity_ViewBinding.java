/*
 * Binds RegistActivity's register-screen views from the layout into the activity's fields, and
 * sends clicks on the back icon, the get-code text and the complete button to the activity's
 * onViewClicked. The one-argument constructor looks the views up under the window's decor view,
 * and the two-argument constructor does the lookups. The three clickable views are also kept here,
 * so unbind can still remove their listeners after it has nulled the activity's fields. unbind may
 * run once per binding; a second call throws.
 */
package com.calderen.yxsh.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private RegistActivity target;

    /**
     * Kept apart from the activity's own fields because unbind nulls those before it detaches the
     * listeners from these views.
     */
    private View viewRegisterBack;
    private View viewTvRegisterGetcode;
    private View viewBuRegisterComplete;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Searches the decor view, so the activity's content view must already be set when this
        // runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are two steps because the same view is needed both for the typed
        // field and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onViewClicked'");
        target.registerBack = Utils.castView(view, R.id.register_back, "field 'registerBack'", ImageView.class);
        viewRegisterBack = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // again, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, so the activity must tell the
                // views apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
        target.registerPhoneno = Utils.findRequiredViewAsType(source, R.id.register_phoneno, "field 'registerPhoneno'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'tvRegisterGetcode' and method 'onViewClicked'");
        target.tvRegisterGetcode = Utils.castView(view, R.id.tv_register_getcode, "field 'tvRegisterGetcode'", TextView.class);
        viewTvRegisterGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
        target.etRegisterSurepwd = Utils.findRequiredViewAsType(source, R.id.et_register_surepwd, "field 'etRegisterSurepwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bu_register_complete, "field 'buRegisterComplete' and method 'onViewClicked'");
        target.buRegisterComplete = Utils.castView(view, R.id.bu_register_complete, "field 'buRegisterComplete'", Button.class);
        viewBuRegisterComplete = view;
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
        RegistActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerBack = null;
        target.tvTitle = null;
        target.registerCode = null;
        target.registerPhoneno = null;
        target.tvRegisterGetcode = null;
        target.etRegisterPwd = null;
        target.etRegisterSurepwd = null;
        target.buRegisterComplete = null;

        // The listeners still reference target through their closures, so they are removed here to
        // stop the views from holding the activity.
        viewRegisterBack.setOnClickListener(null);
        viewRegisterBack = null;
        viewTvRegisterGetcode.setOnClickListener(null);
        viewTvRegisterGetcode = null;
        viewBuRegisterComplete.setOnClickListener(null);
        viewBuRegisterComplete = null;
    }
}
