/*
 * Shows the user's posts split into three tabs, one fragment per review state. onCreate binds the
 * views and then initView installs a fragment pager adapter and links the TabLayout to it, so the
 * tab labels come from the adapter's page titles. The back button closes the screen.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.ui.me.fragment.PostCheckingFragment;
import com.calderen.yxsh.ui.me.fragment.PostNoPassFragment;
import com.calderen.yxsh.ui.me.fragment.PostPassFragment;

public class MyPostActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_my_collection layout, so that layout must contain every id bound
        // above.
        setContentView(R.layout.activity_my_collection);
        // Binding has to come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("我的帖子");


        vp.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // The limit of 4 is above the page count of 3, so once created all three fragments stay
        // loaded while the user swipes.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(0);
        // Linked after the adapter is set, so the tabs are built from getPageTitle for positions 0
        // to 2.
        tab.setupWithViewPager(vp);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = PostCheckingFragment.newInstance();
                    break;
                case 1:
                    fragment = PostPassFragment.newInstance();
                    break;
                case 2:
                    fragment = PostNoPassFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so a tab's label always matches
            // its fragment.
            String title = null;
            switch (position) {
                case 0:
                    title = "审核中";
                    break;
                case 1:
                    title = "通过";
                    break;
                case 2:
                    title = "未通过";
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Left empty without calling super, so fragments for pages that leave the pager are not
         * detached or destroyed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }
}
