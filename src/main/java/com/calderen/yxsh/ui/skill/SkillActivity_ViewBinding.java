/*
 * Binds a SkillActivity's title bar, rcSkill list and sfSklii refresh layout to its fields by id.
 * Here the clickable pair is titleBack and the image view titleRgihtimg, and both are sent to
 * onViewClicked through debounced listeners. titleRight is bound as plain text without a listener.
 * A missing id or wrong view type throws during construction, naming the field. unbind nulls the
 * six fields, removes both listeners and refuses a second call.
 */
package com.calderen.yxsh.ui.skill;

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

public class SkillActivity_ViewBinding implements Unbinder {
    private SkillActivity target;

    private View viewTitleBack;
    /**
     * Kept for unbind, because on this screen the right-hand image is the clickable title view.
     */
    private View viewTitleRgihtimg;

    @UiThread
    public SkillActivity_ViewBinding(SkillActivity target) {
        // The decor view is searched, so call this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillActivity_ViewBinding(final SkillActivity target, View source) {
        this.target = target;

        View view;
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
        view = Utils.findRequiredView(source, R.id.title_rgihtimg, "field 'titleRgihtimg' and method 'onViewClicked'");
        target.titleRgihtimg = Utils.castView(view, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        viewTitleRgihtimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.rcSkill = Utils.findRequiredViewAsType(source, R.id.rc_skill, "field 'rcSkill'", RecyclerView.class);
        // sfSklii is resolved as a SmartRefreshLayout; a view of any other type under that id
        // makes construction throw.
        target.sfSklii = Utils.findRequiredViewAsType(source, R.id.sf_sklii, "field 'sfSklii'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRgihtimg = null;
        target.titleRight = null;
        target.rcSkill = null;
        target.sfSklii = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        // Detaching this listener lets the image view drop its reference to the activity.
        viewTitleRgihtimg.setOnClickListener(null);
        viewTitleRgihtimg = null;
    }
}
