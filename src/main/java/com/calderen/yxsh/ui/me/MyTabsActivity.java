/*
 * Shared base for three tabbed screens. A subclass calls showTabs once; it inflates the common
 * layout, binds the fields below, then pairs each fragment with a title in a ViewPager tied to the
 * TabLayout.
 */
package com.calderen.yxsh.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.ui.find.FragmentAdapter;

import java.util.Arrays;

/**
 * 我的收藏、我的钓点、我的钓具店：标题栏和三个标签页（各自的 _ViewBinding 绑定这些控件）
 */
abstract class MyTabsActivity extends BaseActivity {
    /**
     * These fields stay null until showTabs runs ButterKnife.bind.
     */
    ImageView titleBack;
    TextView titleTitle;
    TextView titleRight;
    ImageView titleRgihtimg;
    TabLayout tab;
    ViewPager vp;

    /**
     * Titles and fragments are matched by position, so both arrays need the same length and order.
     */
    void showTabs(String title, String[] titles, Fragment... fragments) {
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        titleTitle.setText(title);
        vp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(titles)));
        // Keeps pages within three positions of the current one attached, which covers every page
        // when there are three tabs.
        vp.setOffscreenPageLimit(3);
        tab.setupWithViewPager(vp);
    }

    public void onViewClicked() {
        finish();
    }
}
