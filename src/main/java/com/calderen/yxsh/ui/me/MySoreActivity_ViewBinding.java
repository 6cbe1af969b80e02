/*
 * Connects MySoreActivity's annotated fields and click handler to the views in its layout, and
 * undoes that connection on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each view by id and casts it to the field's type. For the
 * back button and the right-hand title text, it also installs a debounced listener that forwards
 * to onViewClicked. unbind nulls every field and detaches both listeners, and it may run only
 * once.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class MySoreActivity_ViewBinding implements Unbinder {
    private MySoreActivity target;

    /**
     * Views that carry click listeners are kept here so unbind can remove those listeners later.
     */
    private View view2131296903;
    private View view2131296906;

    @UiThread
    public MySoreActivity_ViewBinding(MySoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySoreActivity_ViewBinding(final MySoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and its message names the
        // field and the method, so a missing view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296903 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
        target.etCommet = Utils.findRequiredViewAsType(source, R.id.et_commet, "field 'etCommet'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySoreActivity target = this.target;
        // Because target is cleared below, a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.rbScore = null;
        target.etCommet = null;

        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
