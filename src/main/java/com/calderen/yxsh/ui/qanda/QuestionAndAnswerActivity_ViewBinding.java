/*
 * Binds the search header and tabbed content of a QuestionAndAnswerActivity to its fields by id.
 * Two views, ivSearchBack and ivClear, get debounced listeners that both call the activity's
 * single onViewClicked with the tapped view. The other four views are bound without listeners.
 * Lookups throw when an id is missing or a view has the wrong type. unbind nulls the six fields
 * and drops both listeners, and it can run only once.
 */
package com.calderen.yxsh.ui.qanda;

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

public class QuestionAndAnswerActivity_ViewBinding implements Unbinder {
    private QuestionAndAnswerActivity target;

    private View viewIvSearchBack;
    private View viewIvClear;

    @UiThread
    public QuestionAndAnswerActivity_ViewBinding(QuestionAndAnswerActivity target) {
        // Uses the decor view as the search root, so it must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAndAnswerActivity_ViewBinding(final QuestionAndAnswerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        viewIvSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSerch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // ivClear is looked up untyped first so that the same view can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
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
        QuestionAndAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binding no longer refers to the activity, and a second unbind throws at
        // the check above.
        this.target = null;

        target.ivSearchBack = null;
        target.vp = null;
        target.etSearch = null;
        target.llSerch = null;
        target.tab = null;
        target.ivClear = null;

        // Both listeners are cleared so that neither view keeps the activity reachable.
        viewIvSearchBack.setOnClickListener(null);
        viewIvSearchBack = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
