/*
 * Binds the search bar, banner, three RecyclerViews and two link views of a VideoMainActivity
 * layout into the activity's fields and wires five of them to one click handler. Every listener
 * calls the same onViewClicked(View) with the clicked view, so the activity must tell the sources
 * apart by that argument, for example by its id. Views are found in the order written here, and
 * the first missing id stops binding with an exception. unbind clears the activity fields, then
 * detaches each listener through the references kept in this class.
 */
package com.calderen.yxsh.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.calderen.yxsh.R;

public class VideoMainActivity_ViewBinding implements Unbinder {
    private VideoMainActivity target;

    /**
     * One field per clickable view; these stay set after the matching activity fields are nulled,
     * so unbind can still reach the views to remove their listeners.
     */
    private View viewLlSerch;
    private View viewIvSearchBack;
    private View viewIvClear;
    private View viewMoreVideo;
    private View viewRadomVideo;

    @UiThread
    public VideoMainActivity_ViewBinding(VideoMainActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoMainActivity_ViewBinding(final VideoMainActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when ll_serch is absent or, in
        // castView, is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_serch, "field 'llSerch' and method 'onViewClicked'");
        target.llSerch = Utils.castView(view, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
        viewLlSerch = view;
        // DebouncingOnClickListener ignores further clicks until its pending re-enable runs on the
        // main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        viewIvSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener; only the views whose description names onViewClicked get one.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", Banner.class);
        target.rcHotshow = Utils.findRequiredViewAsType(source, R.id.rc_hotshow, "field 'rcHotshow'", RecyclerView.class);
        target.rcVideoSort = Utils.findRequiredViewAsType(source, R.id.rc_video_sort, "field 'rcVideoSort'", RecyclerView.class);
        target.rcVideoFfriend = Utils.findRequiredViewAsType(source, R.id.rc_video_ffriend, "field 'rcVideoFfriend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.more_video, "field 'moreVideo' and method 'onViewClicked'");
        target.moreVideo = Utils.castView(view, R.id.more_video, "field 'moreVideo'", TextView.class);
        viewMoreVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.radom_video, "field 'radomVideo' and method 'onViewClicked'");
        target.radomVideo = Utils.castView(view, R.id.radom_video, "field 'radomVideo'", RelativeLayout.class);
        viewRadomVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMainActivity target = this.target;
        // Rejects a second call, which would otherwise reach the already nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSerch = null;
        target.ivSearchBack = null;
        target.etSearch = null;
        target.ivClear = null;
        target.bannerVideo = null;
        target.rcHotshow = null;
        target.rcVideoSort = null;
        target.rcVideoFfriend = null;
        target.moreVideo = null;
        target.radomVideo = null;

        // Clearing each listener drops the anonymous listener's captured reference to the
        // activity, so a view that outlives this binding no longer keeps the activity reachable.
        viewLlSerch.setOnClickListener(null);
        viewLlSerch = null;
        viewIvSearchBack.setOnClickListener(null);
        viewIvSearchBack = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewMoreVideo.setOnClickListener(null);
        viewMoreVideo = null;
        viewRadomVideo.setOnClickListener(null);
        viewRadomVideo = null;
    }
}
