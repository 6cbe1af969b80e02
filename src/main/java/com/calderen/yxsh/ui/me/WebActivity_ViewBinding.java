/*
 * Binds WebActivity's title-bar views and its WebView, found under id web_user, into the
 * activity's fields. Only the back icon gets a listener. It calls the no-argument onViewClicked(),
 * so the tapped view is not passed on. unbind() nulls the five fields and detaches that listener,
 * and can run only once.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class WebActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which then refuses any further call.
     */
    private WebActivity target;

    private View viewTitleBack;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // The decor view is the search root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is dropped because the target method takes no parameters.
                target.onViewClicked();
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        // The field name differs from the id; a failed lookup reports the field name 'webView'.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_user, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A repeated unbind stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.webView = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
