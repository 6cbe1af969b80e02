/*
 * Shows a second paged, pull-to-refresh list from the same endpoint as FishgroupFragment,
 * requested with datatype 2 and without a type filter; tapping a row opens FishShopDetActivity.
 * Prerequisite events (distance and sort labels) and Test events (search text) arrive over
 * EventBus, update the shared fields distance, sort and searchText, and reload page 1. Refresh and
 * load-more reuse those fields through getList. onResponse2 replaces or appends rows, and
 * onFinish2 closes the indicators and rolls page back after a failed load-more. initSmart must run
 * before getList, since the callbacks use the adapter it creates.
 */
package com.calderen.yxsh.ui.fishshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.FishGroupList;
import com.calderen.yxsh.entity.Prerequisite;
import com.calderen.yxsh.entity.Test;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupListAdapter;
import com.calderen.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FishListFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and set to null by unbind in onDestroyView, so
     * callbacks that can finish later check smartRef for null.
     */
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smartRef;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    FishGroupListAdapter adapter;
    Unbinder unbinder;

    private String TAG = FishListFragment.class.getCanonicalName();
    /**
     * Last raw label per key ("dis", "hot"), used only for logging; requests read distance and
     * sort instead.
     */
    HashMap<String, String> filters = new HashMap<>();
    /**
     * Translated filter values; null or empty means the parameter is left out of the request.
     */
    private String distance;
    private String sort;
    /**
     * Last page requested. onLoadMore increments it, a failed load-more takes it back and
     * onRefresh sets it back to 1.
     */
    int page = 1;
    /**
     * Search text from the last Test event, kept so that refresh and load-more page through the
     * same query.
     */
    String searchText;
    List<FishGroupList.FishlistBean> fishList = new ArrayList<>();

    public static FishListFragment newInstance() {
        return new FishListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fishgroup;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {
        // The adapter has to exist before getList's callbacks call setNewData or addData on it.
        initSmart();
        getList(1, null);
    }

    private void initSmart() {
        adapter = new FishGroupListAdapter(R.layout.item_fishgroup, fishList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_fish));
        rvGroup.addItemDecoration(itemDecoration);
        rvGroup.setLayoutManager(linearLayoutManager);
        View empty = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        adapter.setEmptyView(empty);
        rvGroup.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), FishShopDetActivity.class);
                // i indexes the adapter's current rows, and the row's anglingsiteid is passed as
                // the "id" extra.
                intent.putExtra("id", adapter.getData().get(i).getAnglingsiteid());
                startActivity(intent);
            }
        });
        smartRef.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is bumped before fetching, so it names the page in flight; onFinish2
                // reverts it if the request fails.
                page++;
                getList(page, searchText);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and re-enables load-more before fetching.
                page = 1;
                smartRef.setEnableLoadMore(true);
                getList(page, searchText);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered once the view is inflated and unregistered in onDestroyView, so handlers only
        // run while smartRef is bound.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs for every Prerequisite event, including while the fragment is hidden, unlike getSearch.
     */
    @Subscribe
    public void getMessa(Prerequisite prerequisite) {
        // map the selected filter labels to the request's parameter values
        if (!TextUtils.isEmpty(prerequisite.getDis())) {
            // A label matching none of the cases leaves distance as it was, and "距离不限" clears it,
            // e.g. "5km" → "5000".
            filters.put("dis", prerequisite.getDis());
            if (filters.get("dis").equals("1km以内")) {
                distance = "1000";
            }
            if (filters.get("dis").equals("2km")) {
                distance = "2000";
            }
            if (filters.get("dis").equals("5km")) {
                distance = "5000";
            }
            if (filters.get("dis").equals("10km")) {
                distance = "10000";
            }
            if (filters.get("dis").equals("20km")) {
                distance = "20000";
            }
            if (filters.get("dis").equals("50km")) {
                distance = "50000";
            }
            if (filters.get("dis").equals("距离不限")) {
                distance = "";
            }
        }

        if (!TextUtils.isEmpty(prerequisite.getHot())) {
            filters.put("hot", prerequisite.getHot());
            // Known labels map to codes, e.g. "添加时间" → "3". Unknown labels are sent unchanged, and
            // "不限" clears the sort.
            sort = filters.get("hot");
            if (sort.equals("离我最近")) {
                sort = "1";
            }
            if (sort.equals("评价最高")) {
                sort = "2";
            }
            if (sort.equals("添加时间")) {
                sort = "3";
            }
            if (sort.equals("人气最高")) {
                sort = "4";
            }
            if (sort.equals("不限")) {
                sort = "";
            }
        }
        Log.e(TAG, "address==" + filters.toString());
        Log.e(TAG, "aa==" + distance + "sort=" + sort);
        // A filter change resets paging and the no-more-data footer, then reloads page 1 with the
        // stored search text.
        page = 1;
        smartRef.setNoMoreData(false);
        getList(1, searchText);
    }


    @Subscribe
    public void getSearch(Test test) {
        if (isHidden()) {
            return;
        }
        // Null or empty content makes getList leave "text" out, clearing the search.
        searchText = test.getContnet();
        page = 1;
        smartRef.setNoMoreData(false);
        getList(1, test.getContnet());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind smartRef is null; unregistering stops the event handlers, which use
        // smartRef without a null check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches page pageNum with the current filters and text. Page 1 replaces the rows and later
     * pages append.
     */
    private void getList(final int pageNum, String text) {
        HashMap<String, Object> map = new HashMap<>();
        // gps is included only when both saved coordinates are non-empty, as "longitude,latitude".
        if (!TextUtils.isEmpty(PreferencesUtil.getValue("longitude", "")) && !TextUtils.isEmpty(PreferencesUtil.getValue("latitude", ""))) {
            map.put("gps", PreferencesUtil.getValue("longitude", "") + "," + PreferencesUtil.getValue("latitude", ""));
        }
        if (!TextUtils.isEmpty(text)) {
            map.put("text", text);
        }
        // datatype 2 separates this list from FishgroupFragment's requests to the same endpoint,
        // which send 1.
        map.put("datatype", 2);
        if (!TextUtils.isEmpty(distance)) {
            map.put("distance", distance);
        }
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        map.put("page", pageNum);
        // The size < 10 check in onResponse2 depends on this page size.
        map.put("size", 10);
        final JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, jsonObject.toString());
        HttpUtil.post(getContext(), TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/getnearbyanglingsite", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                List<FishGroupList.FishlistBean> data = new Gson().fromJson(response, FishGroupList.class).getData();
                // A null or empty page returns early; on page 1 it first clears the rows.
                if (data == null || data.isEmpty()) {
                    if (pageNum == 1) {
                        adapter.setNewData(new ArrayList<FishGroupList.FishlistBean>());
                    }
                    return;
                }
                int size = data.size();
                if (size > 0) {
                    if (pageNum == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                    // Example: 4 rows on page 2 gives 4 < 10, so the footer shows no more data. A
                    // full page of 10 keeps load-more enabled.
                    if (size < 10 && smartRef != null) {
                        smartRef.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // A failed load-more moves page back by one so the same page is retried; page 1 is
                // left alone, keeping page at least 1.
                if (e != null && pageNum > 1) {
                    page--;
                }
                // Both indicators are closed whatever the action, and the check skips this once
                // the view has been unbound.
                if (smartRef != null) {
                    smartRef.finishRefresh();
                    smartRef.finishLoadMore();
                }
            }
        });
    }
}
