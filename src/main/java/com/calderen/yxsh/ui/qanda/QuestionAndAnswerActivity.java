/*
 * Hosts a search screen above three post-list tabs, held in a ViewPager linked to a TabLayout.
 * Each change to the search box posts a Test event over EventBus carrying the current text, or an
 * empty string when the box is cleared. Subscribed tab fragments such as QaRecentFragment pick up
 * that event and reload their lists. onCreate binds the views before initView uses them.
 */
package com.calderen.yxsh.ui.qanda;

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

public class QuestionAndAnswerActivity extends BaseActivity {
    /**
     * Index of the tab shown first when initView sets up the pager.
     */
    int startIndex = 0;

    @OnClick({R.id.iv_clear, R.id.iv_search_back})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Emptying the field triggers onTextChanged, which hides this button and posts an
                // empty search to the tabs.
                etSearch.setText("");
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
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
                    fragment = QaNewestFragment.newInstance();
                    break;
                case 1:
                    fragment = QaRecentFragment.newInstance();
                    break;
                case 2:
                    fragment = QaChosenFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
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
                default:
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the search field is in
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_yu_huo);
        // Binding must come before initView, which dereferences vp, tab, etSearch and ivClear.
        ButterKnife.bind(this);

        initView();
    }

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_serch)
    LinearLayout llSerch;

    private void initView() {
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // A limit of 4 exceeds the two other pages, so all three tab fragments stay created at
        // once. They all receive each search event, which is why a fragment checks whether it is
        // visible before reloading.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(startIndex);
        tab.setupWithViewPager(vp);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires on every keystroke, so each tab may start a new request for each typed
                // character. The clear button is shown only while there is text.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    Test test = new Test();
                    test.setContnet(s.toString());
                    EventBus.getDefault().post(test);
                } else {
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


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
}
