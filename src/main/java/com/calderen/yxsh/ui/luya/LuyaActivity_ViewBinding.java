/*
 * Connects a LuyaActivity to its layout. The constructor finds each required view by id, casts it
 * to the declared widget type and stores it in the activity. Ten views get a debounced click
 * listener that calls target.onViewClicked with the clicked view: the back button, six text tabs
 * and three yuhuo entries. unbind() clears those activity fields and listeners and is valid once
 * per binding, and the constructor needs the content view already set.
 */
package com.calderen.yxsh.ui.luya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calderen.yxsh.R;

public class LuyaActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() sets it to null first, which is how a
     * repeated unbind() is detected.
     */
    private LuyaActivity target;

    /**
     * The view fields keep one reference per clickable view, independent of the activity's fields,
     * so unbind() can remove each click listener after nulling those fields.
     */
    private View viewTitleBack;
    private View viewTvLuyaNewest;
    private View viewTvLuyaRecent;
    private View viewTvYhpost;
    private View viewTvYhfishgroup;
    private View viewTvYhvideo;
    private View viewTvYhskill;
    private View viewYuhuoMorevideo;
    private View viewYuhuoRadomvideo;
    private View viewYuhuoMoreskill;

    @UiThread
    public LuyaActivity_ViewBinding(LuyaActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuyaActivity_ViewBinding(final LuyaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent from the hierarchy, and castView then throws if the view is not an ImageView. A
        // layout change therefore fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener ignores a second click that arrives before its posted re-enable
        // runs, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so the activity's single onViewClicked(View) must tell
                // all ten sources apart from that argument.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRgihtimg = Utils.findRequiredViewAsType(source, R.id.title_rgihtimg, "field 'titleRgihtimg'", ImageView.class);
        // The shared local view is reassigned for every clickable lookup, so each one must be
        // copied to its own view field before the next reassignment or unbind() could not reach
        // it.
        view = Utils.findRequiredView(source, R.id.tv_luya_newest, "field 'tvLuyaNewest' and method 'onViewClicked'");
        target.tvLuyaNewest = Utils.castView(view, R.id.tv_luya_newest, "field 'tvLuyaNewest'", TextView.class);
        viewTvLuyaNewest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_luya_recent, "field 'tvLuyaRecent' and method 'onViewClicked'");
        target.tvLuyaRecent = Utils.castView(view, R.id.tv_luya_recent, "field 'tvLuyaRecent'", TextView.class);
        viewTvLuyaRecent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhpost, "field 'tvYhpost' and method 'onViewClicked'");
        target.tvYhpost = Utils.castView(view, R.id.tv_yhpost, "field 'tvYhpost'", TextView.class);
        viewTvYhpost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhfishgroup, "field 'tvYhfishgroup' and method 'onViewClicked'");
        target.tvYhfishgroup = Utils.castView(view, R.id.tv_yhfishgroup, "field 'tvYhfishgroup'", TextView.class);
        viewTvYhfishgroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhvideo, "field 'tvYhvideo' and method 'onViewClicked'");
        target.tvYhvideo = Utils.castView(view, R.id.tv_yhvideo, "field 'tvYhvideo'", TextView.class);
        viewTvYhvideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhskill, "field 'tvYhskill' and method 'onViewClicked'");
        target.tvYhskill = Utils.castView(view, R.id.tv_yhskill, "field 'tvYhskill'", TextView.class);
        viewTvYhskill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three RecyclerViews and the SmartRefreshLayout are bound without listeners; no
        // adapter or refresh handler is set in this class.
        target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recyclerView_post, "field 'recyclerViewPost'", RecyclerView.class);
        target.sfLuya = Utils.findRequiredViewAsType(source, R.id.sf_luya, "field 'sfLuya'", SmartRefreshLayout.class);
        target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerViewVideo'", RecyclerView.class);
        target.recyclerViewSkill = Utils.findRequiredViewAsType(source, R.id.recyclerView_skill, "field 'recyclerViewSkill'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.yuhuo_morevideo, "field 'yuhuoMorevideo' and method 'onViewClicked'");
        target.yuhuoMorevideo = Utils.castView(view, R.id.yuhuo_morevideo, "field 'yuhuoMorevideo'", TextView.class);
        viewYuhuoMorevideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuhuo_radomvideo, "field 'yuhuoRadomvideo' and method 'onViewClicked'");
        // Unlike the other clickable views, this one is cast to RelativeLayout, so the layout
        // entry for yuhuo_radomvideo must be that type or a subclass.
        target.yuhuoRadomvideo = Utils.castView(view, R.id.yuhuo_radomvideo, "field 'yuhuoRadomvideo'", RelativeLayout.class);
        viewYuhuoRadomvideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuhuo_moreskill, "field 'yuhuoMoreskill' and method 'onViewClicked'");
        target.yuhuoMoreskill = Utils.castView(view, R.id.yuhuo_moreskill, "field 'yuhuoMoreskill'", TextView.class);
        viewYuhuoMoreskill = view;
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
        LuyaActivity target = this.target;
        // Checking and nulling target before anything else makes a second unbind() throw here
        // instead of failing on the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the bound layout, so
        // activity code that runs after unbind() sees null for each of them.
        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.titleRgihtimg = null;
        target.tvLuyaNewest = null;
        target.tvLuyaRecent = null;
        target.tvYhpost = null;
        target.tvYhfishgroup = null;
        target.tvYhvideo = null;
        target.tvYhskill = null;
        target.recyclerViewPost = null;
        target.sfLuya = null;
        target.recyclerViewVideo = null;
        target.recyclerViewSkill = null;
        target.yuhuoMorevideo = null;
        target.yuhuoRadomvideo = null;
        target.yuhuoMoreskill = null;

        // Each listener is removed before its reference is dropped, so the view no longer keeps
        // the activity reachable through the target captured by the anonymous listener.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTvLuyaNewest.setOnClickListener(null);
        viewTvLuyaNewest = null;
        viewTvLuyaRecent.setOnClickListener(null);
        viewTvLuyaRecent = null;
        viewTvYhpost.setOnClickListener(null);
        viewTvYhpost = null;
        viewTvYhfishgroup.setOnClickListener(null);
        viewTvYhfishgroup = null;
        viewTvYhvideo.setOnClickListener(null);
        viewTvYhvideo = null;
        viewTvYhskill.setOnClickListener(null);
        viewTvYhskill = null;
        viewYuhuoMorevideo.setOnClickListener(null);
        viewYuhuoMorevideo = null;
        viewYuhuoRadomvideo.setOnClickListener(null);
        viewYuhuoRadomvideo = null;
        viewYuhuoMoreskill.setOnClickListener(null);
        viewYuhuoMoreskill = null;
    }
}
