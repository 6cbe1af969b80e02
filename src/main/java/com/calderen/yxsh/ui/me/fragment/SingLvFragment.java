/*
 * Lists level rules fetched from the server. initView builds an LvAdapter over levelBeans and
 * attaches it to the list. initData posts a request and appends the returned rules to that
 * adapter. ButterKnife binds recyclerViewSign in onCreateView and releases it in onDestroyView.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.GoldSoreRuleLv;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.LvAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SingLvFragment extends BaseFragment {
    private String TAG = SingLvFragment.class.getName();
    Unbinder unbinder;
    @BindView(R.id.recyclerView_sign)
    RecyclerView recyclerViewSign;

    LvAdapter adapter;
    /**
     * Starts empty; the adapter is built over it in initView.
     */
    List<GoldSoreRuleLv.LVBean> levelBeans = new ArrayList<>();


    public static SingLvFragment newInstance() {
        return new SingLvFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign;
    }


    /**
     * 初始化recyclerview
     */
    @Override
    public void initData() {

        addHttpheader();
        Map<String, Object> map = new HashMap<>();
        map.put("size", 10);
        JSONObject jsonProperty = new JSONObject(map);

        // Posts {"size":10} as JSON with no form map. A non-empty data list is appended and an
        // empty one changes nothing. The callback reads adapter, so initView must have run before
        // the response arrives.
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/task/getlevelrule", jsonProperty.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                final GoldSoreRuleLv rule = new Gson().fromJson(response, GoldSoreRuleLv.class);
                if (rule.getData().size() > 0) {
                    adapter.addData(rule.getData());
                }
            }
        });

    }

    @Override
    public void initView() {
        // Uses the same item layout as the TestAdapter lists in the other two fragments.
        adapter = new LvAdapter(R.layout.item_test, levelBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSign.setLayoutManager(linearLayoutManager);
        recyclerViewSign.setNestedScrollingEnabled(false);
        recyclerViewSign.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release recyclerViewSign.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerViewSign; a second unbind on the same binding throws.
        unbinder.unbind();
    }
}
