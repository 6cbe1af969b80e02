/*
 * Wires MyVipActivity's annotated fields to the views of its layout and releases them again.
 * Construction looks up nine views by id and casts each to its field's type, throwing if one is
 * missing or has the wrong type. Only the back button gets a click listener, which calls the
 * no-argument onViewClicked. unbind clears every field and detaches that listener, and it can be
 * called just once.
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
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.MyGridview;

public class MyVipActivity_ViewBinding implements Unbinder {
    private MyVipActivity target;

    /**
     * Holds the back button so unbind can detach its click listener.
     */
    private View view2131296903;

    @UiThread
    public MyVipActivity_ViewBinding(MyVipActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
        // The cast checks against CircleImageView, and later against MyGridview, so the layout
        // must use these classes at those ids.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
        target.vipMe = Utils.findRequiredViewAsType(source, R.id.vip_me, "field 'vipMe'", MyGridview.class);
        target.vipGold = Utils.findRequiredViewAsType(source, R.id.vip_gold, "field 'vipGold'", MyGridview.class);
        target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of repeating the
        // cleanup.
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.tvGrowthValue = null;
        target.ivHeadImg = null;
        target.vipMe = null;
        target.vipGold = null;
        target.tvNikename = null;

        view2131296903.setOnClickListener(null);
        view2131296903 = null;
    }
}
