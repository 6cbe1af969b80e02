/*
 * Connects an AllPostDetActivity's title bar, MultiTypeView list, sfDet refresh layout and comment
 * input row to its fields by id. Three views take debounced click listeners that all call the
 * activity's onViewClicked: titleBack, titleShare and the detCommit text view. titleTitle,
 * recyclerView, sfDet and detComment are bound without a listener. Every lookup throws, naming the
 * field, if the id is missing or the view is of another type. unbind nulls the seven fields,
 * removes the three listeners and can run only once.
 */
package com.calderen.yxsh.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.multitype.MultiTypeView;
import com.calderen.yxsh.R;

public class AllPostDetActivity_ViewBinding implements Unbinder {
    private AllPostDetActivity target;

    private View viewTitleBack;
    private View viewTitleShare;
    /**
     * The commit view, stored so that its listener can be removed in unbind.
     */
    private View viewDetCommit;

    @UiThread
    public AllPostDetActivity_ViewBinding(AllPostDetActivity target) {
        // Looks views up under the decor view, which holds them only once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPostDetActivity_ViewBinding(final AllPostDetActivity target, View source) {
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
        view = Utils.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
        target.titleShare = Utils.castView(view, R.id.title_share, "field 'titleShare'", ImageView.class);
        viewTitleShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MultiTypeView.class);
        target.sfDet = Utils.findRequiredViewAsType(source, R.id.sf_det, "field 'sfDet'", SmartRefreshLayout.class);
        // detComment gets no listener; only detCommit reacts to taps through this binding.
        target.detComment = Utils.findRequiredViewAsType(source, R.id.det_comment, "field 'detComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.det_commit, "field 'detCommit' and method 'onViewClicked'");
        target.detCommit = Utils.castView(view, R.id.det_commit, "field 'detCommit'", TextView.class);
        viewDetCommit = view;
        // Debouncing limits a fast double tap on detCommit to one onViewClicked call.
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
        AllPostDetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a repeat call hits the exception above.
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleShare = null;
        target.recyclerView = null;
        target.sfDet = null;
        target.detComment = null;
        target.detCommit = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleShare.setOnClickListener(null);
        viewTitleShare = null;
        // Each listener removal lets its view stop referring to the activity.
        viewDetCommit.setOnClickListener(null);
        viewDetCommit = null;
    }
}
