package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.ui.me.fragment.FishAddFragment;
import com.calderen.yxsh.ui.me.fragment.FishAttentionFragment;
import com.calderen.yxsh.ui.me.fragment.FishCommentFragment;

public class MyFishGroupActivity extends BaseActivity {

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

    private String[] titles = {"我添加的", "我关注的", "我评价的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        titleTitle.setText("我的钓点");
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return FishAddFragment.newInstance();
                    case 1:
                        return FishAttentionFragment.newInstance();
                    default:
                        return FishCommentFragment.newInstance();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        vp.setOffscreenPageLimit(3);
        tab.setupWithViewPager(vp);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
