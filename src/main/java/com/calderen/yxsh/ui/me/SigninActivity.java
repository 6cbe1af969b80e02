/*
 * Shows the signed-in user's account screen: a header with name and avatar from the locally held
 * user, plus gold, points, level and experience fetched with one POST, above a three-page pager of
 * rule fragments driven by a tab strip. onCreate binds views first, because both initView and the
 * network callback write into bound fields. The pager, the adapter and the tabs share the
 * mFragments array and the three-entry title lists. Tab selection is kept in step with the pager
 * by TabLayout's own link and by changeTabSelect, which maps a tab's title text back to a page
 * index.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Singin;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.ui.me.fragment.SingGoldFragment;
import com.calderen.yxsh.ui.me.fragment.SingLvFragment;
import com.calderen.yxsh.ui.me.fragment.SingSoreFragment;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.HorizontalScrollViewPager;
import com.calderen.yxsh.widget.StickyNavLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SigninActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.me_headimg)
    CircleImageView meHeadimg;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_sore)
    TextView tvSore;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_now_lv)
    TextView tvNowLv;
    @BindView(R.id.tv_next_lv)
    TextView tvNextLv;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout mTablayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    HorizontalScrollViewPager mIdStickynavlayoutViewpager;

    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @BindView(R.id.main_content)
    StickyNavLayout mainContent;
    @BindView(R.id.status_bar_my)
    LinearLayout statusBarMy;
    /**
     * Passed as the request tag to HttpUtil.post.
     */
    private String TAG = SigninActivity.class.getName();
    private String[] mTitles = {"金币规则", "积分规则", "等级规则"};
    /**
     * Filled in initView, index for index with mTitles, and handed to the pager by
     * SecondAdapter.getItem.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private int[] mTitlesImage = new int[]{R.drawable.me_finshgroup, R.drawable.me_finshgroup, R.drawable.me_finshgroup};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Posts a JSON body with a fixed size of 10; the callback parses the reply with Gson and only
     * touches the labels when data is present, so a reply without data leaves them as laid out.
     */
    private void initData() {
        addHttpheader();
        Map<String, Object> mapparams = new HashMap<>();
        mapparams.put("size", 10);
        JSONObject jsonobject = new JSONObject(mapparams);
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/task/getaccountinformation", jsonobject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Singin singin = gson.fromJson(response, Singin.class);
                if (singin.getData() != null) {
                    Singin.SinginData data = singin.getData();
                    // Experience is scaled by ten, so exp 7 sets progress 70.
                    pbProgress.setProgress(data.getExp() * 10);
                    // Levels are capped at 10: level 3 shows LV3 then LV4, while level 10 or
                    // higher shows LV10 on both labels.
                    if (data.getAccountLevel() < 10) {
                        tvNowLv.setText("LV" + data.getAccountLevel());
                        tvNextLv.setText("LV" + (data.getAccountLevel() + 1));
                    } else {
                        tvNowLv.setText("LV" + 10);
                        tvNextLv.setText("LV" + 10);
                    }

                    tvGold.setText("金币  " + data.getGoldCoinNum());
                    tvSore.setText("积分  " + data.getIntegral());
                }
            }
        });
    }


    /**
     * Fills the header only when UserManager holds a user, then builds the three fragments,
     * attaches the adapter and links the tabs to the pager.
     */
    private void initView() {
        UserEntity user = UserManager.getUser();
        if (user != null) {
            tvNikename.setText(user.getNickName());
            // Glide shows the placeholder while loading and on failure, and caches both the source
            // and the transformed image on disk.
            GlideApp.with(this).load(user.getHeadImg()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(meHeadimg);
        }
        mFragments[0] = SingGoldFragment.newInstance();
        mFragments[1] = SingSoreFragment.newInstance();
        mFragments[2] = SingLvFragment.newInstance();
        SecondAdapter secondAdapter = new SecondAdapter(getSupportFragmentManager());
        mIdStickynavlayoutViewpager.setAdapter(secondAdapter);
        mIdStickynavlayoutViewpager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after this call.
        mTablayout.setupWithViewPager(mIdStickynavlayoutViewpager);
        // The bound of 3 matches the three fragments and titles; getTabAt returns null past the
        // last tab, hence the check.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = mTablayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(secondAdapter.getTabView(i));
            }
        }
        //默认第一个选中
        mTablayout.getTabAt(0).getCustomView().setSelected(true);
        // The selection listener is registered only below, so the first tab's highlight colour and
        // visible indicator are applied by hand here.
        View tabView = mTablayout.getTabAt(0).getCustomView();
        TextView title = tabView.findViewById(R.id.news_tab_title);
        title.setTextColor(getResources().getColor(R.color.singin));
        ImageView indicator = tabView.findViewById(R.id.news_tab_img);
        indicator.setVisibility(View.VISIBLE);
        // Selecting restyles the new tab and moves the pager, unselecting greys out the old tab,
        // and reselecting does nothing.
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Serves the prebuilt fragments by position and builds each tab's custom view from its own
     * title and icon arrays, which must stay in the same order as mFragments.
     */
    class SecondAdapter extends FragmentPagerAdapter {
        private String[] tabTitles = new String[]{"金币规则", "积分规则", "等级规则"};
        int[] tabImages = new int[]{R.drawable.singing_god, R.drawable.singing_sore, R.drawable.singing_lv};

        public SecondAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            // The count comes from the activity's mTitles, so adding a page means growing mTitles,
            // mFragments and both adapter arrays together.
            return mTitles.length;
        }


        public View getTabView(int position) {
            // Inflated with no parent, so the layout root's own layout params are not applied.
            View v = LayoutInflater.from(SigninActivity.this).inflate(R.layout.sign_tab, null);
            TextView title = v.findViewById(R.id.news_tab_title);
            ImageView ivImg = v.findViewById(R.id.news_tab_topimg);
            title.setText(tabTitles[position]);
            ivImg.setBackgroundResource(tabImages[position]);
            return v;
        }

        /**
         * Left empty, so a page's fragment is not detached when it leaves the pager's offscreen
         * range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Greys the title and hides the indicator; INVISIBLE rather than GONE keeps the indicator's
     * space, so the tab does not change size.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView indicator = view.findViewById(R.id.news_tab_img);
        TextView tv = view.findViewById(R.id.news_tab_title);
        tv.setTextColor(getResources().getColor(R.color.conmon_gray));
        indicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Chooses the page by comparing title text: the gold rules title goes to page 0, the points
     * rules title to page 1, and any other title to page 2, so a renamed tab whose text no longer
     * matches these strings lands on the last page.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView indicator = view.findViewById(R.id.news_tab_img);
        TextView tv = view.findViewById(R.id.news_tab_title);
        tv.setTextColor(getResources().getColor(R.color.singin));
        indicator.setVisibility(View.VISIBLE);
        if (tv.getText().toString().equals("金币规则")) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        } else if (tv.getText().toString().equals("积分规则")) {
            mIdStickynavlayoutViewpager.setCurrentItem(1);
        } else {
            mIdStickynavlayoutViewpager.setCurrentItem(2);
        }
    }
}
