/*
 * Shows a titled screen with three tabs over a ViewPager. The inner PagerAdapter returns one
 * fragment and one title for each position from 0 to 2. TabLayout builds its tabs from those
 * titles once it is attached to the pager. The back arrow in the title bar closes the screen.
 */
package com.calderen.yxsh.ui.luya;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.base.BaseFragment;

/**
 * 路亚帖子
 */

public class LuYaPostActivity extends BaseActivity {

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
        setContentView(R.layout.activity_lu_ya_post);
        // Binding must come before initView, because initView uses the bound title, pager and tab
        // views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private void initView(){
        titleTitle.setText("路亚帖子");
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // The limit of 4 is above the page count minus one, so once each of the three fragments is
        // created the pager keeps it instead of destroying it when its page goes off screen.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(0);
        // Tabs are made from getPageTitle, so this call must follow setAdapter.
        tab.setupWithViewPager(vp);
    }

    /**
     * getItem is called only when the fragment manager has no fragment yet for that position. The
     * cases in getItem and getPageTitle must stay in step with getCount.
     */
    public class PagerAdapter extends FragmentPagerAdapter{

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment=null;
            switch (position){
                case 0:
                    baseFragment = LuyaNewestFragment.newInstance();
                    break;
                case 1:
                    baseFragment = LuyaRecentFragment.newInstance();
                    break;
                case 2:
                    baseFragment = LuyaChosenFragment.newInstance();
                    break;
            }
            return baseFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title=null;
            switch (position){
                case 0:
                    title="最新发表";
                    break;
                case 1:
                    title="最近回复";
                    break;
                case 2:
                    title="精选帖子";
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            // Only positions 0, 1 and 2 are used, which match the three cases above.
            return 3;
        }
    }
}
