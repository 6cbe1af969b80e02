/*
 * Binds an AddAddressActivity's title bar and five address EditTexts to its fields. Clicks on the
 * back and save buttons go to the same onViewClicked(View), which receives the clicked view so it
 * can branch on the id. unbind() undoes every assignment and listener and may run only once.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * Both raw references stay valid after unbind() nulls the activity's fields, which lets it
     * remove the two listeners last.
     */
    private View viewTitleBack;
    private View viewTitleRight;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Looks up views from the decor view, so the activity must have set its content view first
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share this handler, and the activity switches on the view id, so a
                // new clickable view needs a matching case there.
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
        // The EditTexts are bound without listeners; save() reads their text directly when the
        // save button is pressed.
        target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
        target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
        target.etAddressProvince = Utils.findRequiredViewAsType(source, R.id.et_address_province, "field 'etAddressProvince'", EditText.class);
        target.etAddressCity = Utils.findRequiredViewAsType(source, R.id.et_address_city, "field 'etAddressCity'", EditText.class);
        target.etAddressCounty = Utils.findRequiredViewAsType(source, R.id.et_address_county, "field 'etAddressCounty'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // Guards against a second unbind(): target is set to null right after, so a repeated call
        // throws instead of dereferencing the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.etAddressName = null;
        target.etAddressPhone = null;
        target.etAddressProvince = null;
        target.etAddressCity = null;
        target.etAddressCounty = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
