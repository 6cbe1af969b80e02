/*
 * Binds SigninActivity's annotated fields to views in its layout and connects the back button to
 * onViewClicked; unbind undoes both.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.HorizontalScrollViewPager;
import com.calderen.yxsh.widget.StickyNavLayout;

public class SigninActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once it is null, the bindings count as cleared.
     */
    private SigninActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131296903;

    @UiThread
    public SigninActivity_ViewBinding(SigninActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigninActivity_ViewBinding(final SigninActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the field name
        // appears in the message.
        target.tvNowLv = Utils.findRequiredViewAsType(source, R.id.tv_now_lv, "field 'tvNowLv'", TextView.class);
        target.tvNextLv = Utils.findRequiredViewAsType(source, R.id.tv_next_lv, "field 'tvNextLv'", TextView.class);
        target.meHeadimg = Utils.findRequiredViewAsType(source, R.id.me_headimg, "field 'meHeadimg'", CircleImageView.class);
        target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.tvSore = Utils.findRequiredViewAsType(source, R.id.tv_sore, "field 'tvSore'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mTablayout'", TabLayout.class);
        target.mIdStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'", HorizontalScrollViewPager.class);
        target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", StickyNavLayout.class);
        target.statusBarMy = Utils.findRequiredViewAsType(source, R.id.status_bar_my, "field 'statusBarMy'", LinearLayout.class);
        // The back button is looked up once and then shared by the field and the click listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296903 = view;
        // The debouncing listener ignores further clicks that arrive before the current one is
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SigninActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.tvNowLv = null;
        target.tvNextLv = null;
        target.meHeadimg = null;
        target.tvNikename = null;
        target.tvGold = null;
        target.tvSore = null;
        target.pbProgress = null;
        target.mTablayout = null;
        target.mIdStickynavlayoutViewpager = null;
        target.idStickynavlayoutTopview = null;
        target.mainContent = null;
        target.statusBarMy = null;
        target.titleBack = null;

        // Removing the listener drops the listener's reference to the activity.
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
    }
}
