/*
 * Binds FishShopActivity's search bar, drop-down menu and list/map switch from the given root view
 * into the activity's fields. Taps on the back, clear and switch icons go to onViewClicked. Unlike
 * the fish-group binding, it looks the menu up under shop_menu and also binds the flSwitchShop
 * container, which gets no listener. unbind clears every bound field, detaches the three listeners
 * and throws if the bindings were already cleared.
 */
package com.calderen.yxsh.ui.fishshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.fishgroup.DownMenu.DropDownMenu;

public class FishShopActivity_ViewBinding implements Unbinder {
    private FishShopActivity target;

    /**
     * Only the clickable views are kept here, because only they need their listeners removed in
     * unbind.
     */
    private View viewIvSearchBack;
    private View viewIvClear;
    private View viewSwichListamap;

    @UiThread
    public FishShopActivity_ViewBinding(FishShopActivity target) {
        // The decor view is the root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FishShopActivity_ViewBinding(final FishShopActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        viewIvSearchBack = view;
        // Debounced click listener: quick repeat taps are dropped before reaching onViewClicked,
        // which receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same activity field name as on the fish-group screen but a different view id, shop_menu.
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.shop_menu, "field 'mMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.swich_listamap, "field 'swichListamap' and method 'onViewClicked'");
        target.swichListamap = Utils.castView(view, R.id.swich_listamap, "field 'swichListamap'", ImageView.class);
        viewSwichListamap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookup with no listener, so unbind only nulls this field.
        target.flSwitchShop = Utils.findRequiredViewAsType(source, R.id.fl_switch_shop, "field 'flSwitchShop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishShopActivity target = this.target;
        // Throws on a second unbind; target doubles as the flag that bindings are live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearchBack = null;
        target.etSearch = null;
        target.ivClear = null;
        target.mMenu = null;
        target.swichListamap = null;
        target.flSwitchShop = null;

        // Detaching the listeners releases the references the anonymous listeners hold to the
        // activity.
        viewIvSearchBack.setOnClickListener(null);
        viewIvSearchBack = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewSwichListamap.setOnClickListener(null);
        viewSwichListamap = null;
    }
}
