/*
 * Hosts four child list pages in a ViewPager whose tabs come from a TabLayout linked to that
 * pager. The views are bound in onCreateView, and the pages and adapter are built right after
 * that. The titles array and the page list are handed to FragmentAdapter side by side, so entry i
 * of each belongs to the same tab.
 */
package com.calderen.yxsh.ui.find;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.ui.luya.LuyaChosenFragment;
import com.calderen.yxsh.ui.qanda.QaChosenFragment;
import com.calderen.yxsh.ui.yuhuo.ChosenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindFragment extends BaseFragment {


    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private FragmentAdapter adapter;
    private List<Fragment> list;
    /**
     * The order must match the order of the pages added in initFragmens: title i labels page i.
     */
    private String[] titles = {"鱼获精选", "技巧精选", "问答精选", "路亚精选"};
    Unbinder unbinder;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // This must run after ButterKnife.bind, because it uses vpContent and tabTitle, which are
        // null until then.
        initFragmens();
        return view;
    }

    private void initFragmens() {
        list = new ArrayList<>();
        list.add(ChosenFragment.newInstance());
        list.add(JiqiaoFragment.newInstance());
        list.add(QaChosenFragment.newInstance());
        list.add(LuyaChosenFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager(), list, Arrays.asList(titles));
        vpContent.setAdapter(adapter);
        // The tabs are created from the adapter's page titles, so the adapter is set on the pager
        // before this call.
        tabTitle.setupWithViewPager(vpContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
