/*
 * Binds the search row, TabLayout and ViewPager of a YuHuoActivity layout into the activity's
 * fields and sends clicks from the back and clear icons to one onViewClicked(View), which must
 * branch on the view it receives. llSerch is looked up here without a listener. The constructor
 * must follow setContentView, since every lookup throws on a missing id, and unbind reverses the
 * work once.
 */
package com.calderen.yxsh.ui.yuhuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class YuHuoActivity_ViewBinding implements Unbinder {
    private YuHuoActivity target;

    /**
     * Kept so unbind can detach listeners after the matching activity fields are nulled.
     */
    private View viewIvSearchBack;
    private View viewIvClear;

    @UiThread
    public YuHuoActivity_ViewBinding(YuHuoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuHuoActivity_ViewBinding(final YuHuoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if iv_search_back is absent from the searched view tree.
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        viewIvSearchBack = view;
        // Both listeners forward the actual clicked view, for example the iv_clear ImageView when
        // the clear icon is tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Cast to EditText, so a layout that puts another view type at et_search fails here.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llSerch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuHuoActivity target = this.target;
        // A repeat call stops here because the first unbind set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearchBack = null;
        target.etSearch = null;
        target.ivClear = null;
        target.llSerch = null;
        target.tab = null;
        target.vp = null;

        // Removing the listeners releases the anonymous listeners' captured reference to the
        // activity.
        viewIvSearchBack.setOnClickListener(null);
        viewIvSearchBack = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
