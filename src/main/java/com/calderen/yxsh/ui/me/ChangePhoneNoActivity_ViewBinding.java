/*
 * Connects the phone-change screen's views to the activity's fields and sends clicks on the back
 * button, the right title text and the get-code text to the activity's onViewClicked, which tells
 * them apart by the clicked view's id. The lookups must run on the UI thread after the layout is
 * set, since each id is required. unbind clears the fields and then the three listeners, and may
 * run only once.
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

public class ChangePhoneNoActivity_ViewBinding implements Unbinder {
    private ChangePhoneNoActivity target;

    /**
     * One handle for each view that gets a listener, so unbind can remove exactly those three
     * listeners.
     */
    private View viewTitleBack;
    private View viewTitleRight;
    private View viewTvGetCode;

    @UiThread
    public ChangePhoneNoActivity_ViewBinding(ChangePhoneNoActivity target) {
        // Uses the decor view as the search root, so this works only once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneNoActivity_ViewBinding(final ChangePhoneNoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets the same view be both stored in the field and
        // given a listener.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two input fields are only stored; they get no listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // Debounced, so a fast double tap on get-code triggers at most one request per handled
        // click.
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
        ChangePhoneNoActivity target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;

        // Listeners are cleared on the stored views because the activity's references are already
        // null.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
    }
}
