/*
 * Wires FishGroupActivity to its layout. It looks up the search field, the back and clear icons,
 * the drop-down menu and the list/map switch in the given root view and stores them in the
 * activity's fields. Taps on the three icons are routed to the activity's onViewClicked. A missing
 * or wrongly typed view fails at binding time, and the error message names the quoted field.
 * unbind undoes both halves, nulling the fields and detaching the listeners, and it can run only
 * once.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.fishgroup.DownMenu.DropDownMenu;

public class FishGroupActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the bindings as already cleared.
     */
    private FishGroupActivity target;

    /**
     * Kept separately so unbind can still detach the click listeners after the activity's fields
     * are cleared.
     */
    private View viewIvSearchBack;
    private View viewIvClear;
    private View viewSwichListamap;

    @UiThread
    public FishGroupActivity_ViewBinding(FishGroupActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FishGroupActivity_ViewBinding(final FishGroupActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        viewIvSearchBack = view;
        // Debounced so that quick repeat taps are dropped. All three icons share onViewClicked,
        // which receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.swich_listamap, "field 'swichListamap' and method 'onViewClicked'");
        target.swichListamap = Utils.castView(view, R.id.swich_listamap, "field 'swichListamap'", ImageView.class);
        viewSwichListamap = view;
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
        FishGroupActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivSearchBack = null;
        target.ivClear = null;
        target.mMenu = null;
        target.swichListamap = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        viewIvSearchBack.setOnClickListener(null);
        viewIvSearchBack = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewSwichListamap.setOnClickListener(null);
        viewSwichListamap = null;
    }
}
