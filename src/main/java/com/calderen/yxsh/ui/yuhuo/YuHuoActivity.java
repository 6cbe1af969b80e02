/*
 * Hosts three post-list tabs in a ViewPager under a search field. Every edit to the field is
 * posted on EventBus as a Test event carrying the current text, and subscribing fragments use it
 * to reload. An empty field posts an empty string, which drops the filter. The pager adapter keeps
 * every tab fragment alive by not removing any of them.
 */
package com.calderen.yxsh.ui.yuhuo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.Test;

import org.greenrobot.eventbus.EventBus;

public class YuHuoActivity extends BaseActivity {

    /**
     * The index of the tab shown when the activity opens.
     */
    int currentTab = 0;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.ll_serch)
    LinearLayout llSerch;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        // 设置键盘的默认模式
        // Starting with the keyboard hidden keeps it from popping up for the search field as soon
        // as the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_yu_huo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // A limit of 4 covers all three pages, so every tab fragment stays created and subscribed
        // while the user swipes.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(currentTab);
        // The tab labels come from getPageTitle on the adapter.
        tab.setupWithViewPager(vp);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An event is posted on every change, without delay. A non-empty field also shows
                // the clear icon.
                if (s.length()>0){
                    ivClear.setVisibility(View.VISIBLE);

                    Test test = new Test();
                    test.setContnet(s.toString());
                    EventBus.getDefault().post(test);
                }else {
                    ivClear.setVisibility(View.GONE);
                    Test test = new Test();
                    test.setContnet("");
                    EventBus.getDefault().post(test);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.iv_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged with length 0, which hides the clear icon
                // and posts the empty search.
                etSearch.setText("");
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {super(fm);}

        /**
         * Positions outside 0 to 2 would give null, but getCount keeps the pager within that
         * range.
         */
        @Override public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = NewestFragment.newInstance();
                    break;
                case 1:
                    fragment = RecentFragment.newInstance();
                    break;
                case 2:
                    fragment = ChosenFragment.newInstance();
                    break;
            }
            return fragment;
        }

        /**
         * Only positions 0 to 2 have titles, matching getCount.
         */
        @Nullable @Override public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = "最新发表";
                    break;
                case 1:
                    title = "最近回复";
                    break;
                case 2:
                    title = "精选帖子";
                    break;
            }
            return title;
        }

        @Override public int getCount() {
            return 3;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用 super，所有的fragment都保留在内存中
        }
    }
}
