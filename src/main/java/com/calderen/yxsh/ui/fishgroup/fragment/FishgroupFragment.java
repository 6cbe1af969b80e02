/*
 * Shows a paged, pull-to-refresh list of angling sites by posting JSON filters with datatype 1 to
 * a server endpoint and feeding the parsed rows into a FishGroupListAdapter. Filter labels arrive
 * as Prerequisite events and search text as Test events through EventBus. Both are stored in the
 * fields distance, type_name, sort and searchText and trigger a reload of page 1; the refresh and
 * load-more listeners reuse those same fields. getList builds and sends each request, onResponse2
 * replaces the rows (page 1) or appends them, and onFinish2 closes the refresh indicators and
 * steps page back after a failed load-more. initSmart must run before any getList call, because
 * the callbacks use the adapter it creates.
 */
package com.calderen.yxsh.ui.fishgroup.fragment;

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
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupListAdapter;
import com.calderen.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FishgroupFragment extends BaseFragment {
  /**
   * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
   * which is why the network callbacks check smartRef for null before using it.
   */
  @BindView(R.id.smart_ref) SmartRefreshLayout smartRef;
  @BindView(R.id.rv_group) RecyclerView rvGroup;
  Unbinder unbinder;
  FishGroupListAdapter adapter;
  /**
   * Keeps the last raw label received for each key ("dis", "type", "hot"); it is only logged, and
   * requests use the translated fields below.
   */
  HashMap<String, String> filters = new HashMap<>();
  private String TAG = FishgroupFragment.class.getCanonicalName();
  /**
   * Translated filter values sent with every request; null or empty means getList leaves the
   * parameter out of the JSON body.
   */
  private String distance;
  private String type_name;
  private String sort;
  /**
   * Last page requested. Load-more increments it, a failed load-more takes it back and refresh
   * resets it to 1.
   */
  int page = 1;
  /**
   * Latest search text from a Test event, reused by refresh and load-more so that paging keeps the
   * same query.
   */
  String searchText;
  List<FishGroupList.FishlistBean> fishList = new ArrayList<>();

  public static FishgroupFragment newInstance() {
    return new FishgroupFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fishgroup;
  }

  @Override
  public void initData() {
    // initSmart runs first because getList's callbacks call methods on adapter, which initSmart
    // creates.
    initSmart();
    getList(1, null);
  }

  /**
   * Requests one page of pageNum using the current filters and the given text; pageNum 1 replaces
   * the list and any higher page appends to it.
   */
  private void getList(final int pageNum, String text) {
    HashMap<String, Object> map = new HashMap<>();
    // gps is sent only when both stored coordinates are non-empty, formatted as
    // "longitude,latitude", for example "120.1,30.2".
    if (!TextUtils.isEmpty(PreferencesUtil.getValue("longitude", ""))
        && !TextUtils.isEmpty(PreferencesUtil.getValue("latitude", ""))) {
      map.put("gps", PreferencesUtil.getValue("longitude", "")
          + ","
          + PreferencesUtil.getValue("latitude", ""));
    }
    if (!TextUtils.isEmpty(text)) {
      map.put("text", text);
    }
    // FishListFragment posts to the same endpoint with datatype 2, so this value is what selects
    // this fragment's kind of rows.
    map.put("datatype", 1);
    if (!TextUtils.isEmpty(distance)) {
      map.put("distance", distance);
    }
    if (!TextUtils.isEmpty(type_name)) {
      map.put("typeid", type_name);
    }
    if (!TextUtils.isEmpty(sort)) {
      map.put("sort", sort);
    }
    map.put("page", pageNum);
    // Page size. The size < 10 check in onResponse2 relies on this value.
    map.put("size", 10);
    final JSONObject jsonObject = new JSONObject(map);
    Log.e(TAG, jsonObject.toString());
    HttpUtil.post(getContext(), TAG,
        "https://203.0.113.10:8080/app/anglingsiteandshop/getnearbyanglingsite",
        jsonObject.toString(), null, new Callback<String>() {

          @Override protected void onResponse2(String response, @Nullable String body) {
            super.onResponse2(response, body);
            // A response whose getData() is null is handled below, the same as an empty page.
            List<FishGroupList.FishlistBean> data =
                new Gson().fromJson(response, FishGroupList.class).getData();
            // A null or empty page returns here; on page 1 it first clears the rows.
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
              // Example: page 3 returning 7 rows gives 7 < 10, so the footer switches to no more
              // data. A page of exactly 10 leaves load-more on, and if the next page is empty it
              // takes the early return above.
              if (size < 10 && smartRef != null) {
                smartRef.finishLoadMoreWithNoMoreData();
              }
            }
          }

          @Override protected void onFinish2(@Nullable String response, @Nullable Exception e) {
            super.onFinish2(response, e);
            // A failed load-more steps page back so the next pull asks for the same page again,
            // e.g. 2 → 3 fails → 2. Page 1 is never decremented, so page never drops below 1.
            if (e != null && pageNum > 1) {
              page--;
            }
            // Both finishers run whatever started the request. smartRef is null once the view is
            // destroyed.
            if (smartRef != null) {
              smartRef.finishLoadMore();
              smartRef.finishRefresh();
            }
          }
        });
  }

  private void initSmart() {
    adapter = new FishGroupListAdapter(R.layout.item_fishgroup, fishList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_fish));
    rvGroup.addItemDecoration(itemDecoration);
    rvGroup.setLayoutManager(linearLayoutManager);
    // The adapter shows this view whenever it has no rows, including after page 1 comes back
    // empty.
    View empty = getLayoutInflater().inflate(R.layout.enpty_layou, null);
    empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.FILL_PARENT));
    adapter.setEmptyView(empty);
    rvGroup.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

      @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(getActivity(), FishGroupDetActivity.class);
        // Position i indexes the adapter's current data, and the row's anglingsiteid goes to
        // FishGroupDetActivity as the "id" extra.
        intent.putExtra("id", adapter.getData().get(i).getAnglingsiteid());
        startActivity(intent);
      }
    });
    smartRef.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request, so it holds the page being fetched; onFinish2
        // undoes this on failure.
        page++;
        getList(page, searchText);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and turns load-more back on before fetching.
        page = 1;
        smartRef.setEnableLoadMore(true);
        getList(page, searchText);
      }
    });
  }

  @Override public void initView() {
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Registration happens here and unregistration in onDestroyView, so events are only handled
    // while the bound views exist.
    EventBus.getDefault().register(this);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Subscribe public void getMessa(Prerequisite prerequisite) {
    // Both fragments subscribe to Prerequisite, and this check leaves the event to whichever is
    // visible.
    if (isHidden()) {
      return;
    }
    // map the selected filter labels to the request's parameter values
    if (!TextUtils.isEmpty(prerequisite.getDis())) {
      // A label that matches none of the cases below leaves distance unchanged, while "距离不限"
      // clears it so the parameter is dropped.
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

    if (!TextUtils.isEmpty(prerequisite.getType())) {
      filters.put("type", prerequisite.getType());
      // Matched labels become codes, e.g. "黑坑" → "t1". An unmatched label is sent as typeid
      // unchanged, and "不限" clears it.
      type_name = filters.get("type");
      if (type_name.equals("黑坑")) {
        type_name = "t1";
      }
      if (type_name.equals("斤塘")) {
        type_name = "t2";
      }
      if (type_name.equals("农家乐")) {
        type_name = "t3";
      }
      if (type_name.equals("湖库")) {
        type_name = "t4";
      }
      if (type_name.equals("江河")) {
        type_name = "t5";
      }
      if (type_name.equals("野塘")) {
        type_name = "t6";
      }
      if (type_name.equals("路亚")) {
        type_name = "t7";
      }
      if (type_name.equals("不限")) {
        type_name = "";
      }
    }

    if (!TextUtils.isEmpty(prerequisite.getHot())) {
      filters.put("hot", prerequisite.getHot());
      // Matched labels become sort codes, e.g. "离我最近" → "1". An unmatched label is sent as is, and
      // "不限" clears it.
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
    Log.e(TAG,
        "aa=="
            + distance
            + "tpe="
            + type_name
            + "sort="
            + sort);
    // Any filter change restarts paging: page goes back to 1, the no-more-data footer is cleared,
    // and page 1 is fetched with the current search text.
    page = 1;
    smartRef.setNoMoreData(false);
    getList(1, searchText);
  }

  @Subscribe public void getSearch(Test test) {
    if (isHidden()) {
      return;
    }
    // Null or empty content makes getList omit "text", which clears the search for this and later
    // requests.
    searchText = test.getContnet();
    page = 1;
    smartRef.setNoMoreData(false);
    getList(1, test.getContnet());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbind sets smartRef to null, and unregistering afterwards stops getMessa and getSearch,
    // which call smartRef without a null check.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }
}
