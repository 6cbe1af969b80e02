/*
 * Connects the profile screen's views to the activity's fields. The back button, the right title
 * text and eight setting rows all send clicks to the activity's onViewClicked, which gets the
 * clicked view and so can tell them apart by id. The text and image views beside the rows are
 * stored without listeners for the activity to fill in. The constructor must run on the UI thread
 * after the layout is set, since every id is required. unbind clears all fields first and then
 * every listener, and may run only once.
 */
package com.calderen.yxsh.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * One handle for each of the ten views that get a listener. unbind uses these because the
     * activity's own references are nulled first.
     */
    private View viewTitleBack;
    private View viewTitleRight;
    private View viewRlInfoImg;
    private View viewRlInfoChangenike;
    private View viewRlInfoSex;
    private View viewRlInfoBirthday;
    private View viewRlInfoPhone;
    private View viewRlInfoQq;
    private View viewRlInfoAddress;
    private View viewRlInfoPwd;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Searches from the window's decor view, so it works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // ivBack is stored but gets no listener, so back navigation goes only through titleBack.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // Each debounced listener ignores a click that arrives while another debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The avatar image gets no listener; taps reach the activity through the enclosing
        // rlInfoImg row.
        target.ivInfoImg = Utils.findRequiredViewAsType(source, R.id.iv_info_img, "field 'ivInfoImg'", CircleImageView.class);
        // Bound as a plain View first and then cast, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_info_img, "field 'rlInfoImg' and method 'onViewClicked'");
        target.rlInfoImg = Utils.castView(view, R.id.rl_info_img, "field 'rlInfoImg'", RelativeLayout.class);
        viewRlInfoImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The nickname row is clickable, while tvNickname below only shows the value.
        view = Utils.findRequiredView(source, R.id.rl_info_changenike, "field 'rlInfoChangenike' and method 'onViewClicked'");
        target.rlInfoChangenike = Utils.castView(view, R.id.rl_info_changenike, "field 'rlInfoChangenike'", RelativeLayout.class);
        viewRlInfoChangenike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The value views (nickname, sex, birthday, old phone, QQ) sit next to their rows and are
        // stored without listeners.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info_sex, "field 'rlInfoSex' and method 'onViewClicked'");
        target.rlInfoSex = Utils.castView(view, R.id.rl_info_sex, "field 'rlInfoSex'", RelativeLayout.class);
        viewRlInfoSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info_birthday, "field 'rlInfoBirthday' and method 'onViewClicked'");
        target.rlInfoBirthday = Utils.castView(view, R.id.rl_info_birthday, "field 'rlInfoBirthday'", RelativeLayout.class);
        viewRlInfoBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // The phone row leads to the phone change, and tvOldPhone shows the current number.
        view = Utils.findRequiredView(source, R.id.rl_info_phone, "field 'rlInfoPhone' and method 'onViewClicked'");
        target.rlInfoPhone = Utils.castView(view, R.id.rl_info_phone, "field 'rlInfoPhone'", RelativeLayout.class);
        viewRlInfoPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info_qq, "field 'rlInfoQq' and method 'onViewClicked'");
        target.rlInfoQq = Utils.castView(view, R.id.rl_info_qq, "field 'rlInfoQq'", RelativeLayout.class);
        viewRlInfoQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        // The address row has no matching text field in this binding.
        view = Utils.findRequiredView(source, R.id.rl_info_address, "field 'rlInfoAddress' and method 'onViewClicked'");
        target.rlInfoAddress = Utils.castView(view, R.id.rl_info_address, "field 'rlInfoAddress'", RelativeLayout.class);
        viewRlInfoAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password row also has no value view, only the clickable row.
        view = Utils.findRequiredView(source, R.id.rl_info_pwd, "field 'rlInfoPwd' and method 'onViewClicked'");
        target.rlInfoPwd = Utils.castView(view, R.id.rl_info_pwd, "field 'rlInfoPwd'", RelativeLayout.class);
        viewRlInfoPwd = view;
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
        MyInfoActivity target = this.target;
        // A second call throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so a view still referenced after
        // unbind shows up as null.
        target.ivBack = null;
        target.titleBack = null;
        target.titleTitle = null;
        target.titleRight = null;
        target.ivInfoImg = null;
        target.rlInfoImg = null;
        target.rlInfoChangenike = null;
        target.tvNickname = null;
        target.rlInfoSex = null;
        target.tvSex = null;
        target.rlInfoBirthday = null;
        target.tvBirthday = null;
        target.rlInfoPhone = null;
        target.tvOldPhone = null;
        target.rlInfoQq = null;
        target.tvQq = null;
        target.rlInfoAddress = null;
        target.rlInfoPwd = null;

        // Listeners are removed in the same order they were attached, one for each stored handle.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewRlInfoImg.setOnClickListener(null);
        viewRlInfoImg = null;
        viewRlInfoChangenike.setOnClickListener(null);
        viewRlInfoChangenike = null;
        viewRlInfoSex.setOnClickListener(null);
        viewRlInfoSex = null;
        viewRlInfoBirthday.setOnClickListener(null);
        viewRlInfoBirthday = null;
        viewRlInfoPhone.setOnClickListener(null);
        viewRlInfoPhone = null;
        viewRlInfoQq.setOnClickListener(null);
        viewRlInfoQq = null;
        viewRlInfoAddress.setOnClickListener(null);
        viewRlInfoAddress = null;
        viewRlInfoPwd.setOnClickListener(null);
        viewRlInfoPwd = null;
    }
}
