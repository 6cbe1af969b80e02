/*
 * Lists FishlistBean rows ten at a time from the server, with pull-to-refresh and load-more, and
 * opens FishGroupDetActivity for a tapped row. initData first sets up the RecyclerView, adapter
 * and listeners in initSmart, then fetches page 1. Refresh resets the page counter to 1 and
 * load-more advances it; either way getList posts the request. Its callbacks parse the JSON with
 * Gson, replace or extend the adapter data and end the smartRef animation. The page field is the
 * single piece of paging state, shared by both listeners and the failure rollback.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FishAttentionFragment extends BaseFragment {


    /**
     * Set in onCreateView and cleared on unbind; the HTTP callbacks treat null here as a destroyed
     * view.
     */
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smartRef;
    /**
     * Keeps the ButterKnife binding from onCreateView so that onDestroyView can release the views.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    /**
     * Serves as the log tag and as the request tag given to HttpUtil.post.
     */
    private String TAG = FishAttentionFragment.class.getCanonicalName();
    /**
     * Last page requested, starting at 1. onLoadMore increments it, onRefresh resets it, and a
     * failed later page decrements it.
     */
    int page = 1;
    FishGroupListAdapter adapter;
    List<FishGroupList.FishlistBean> items = new ArrayList<>();

    public static FishAttentionFragment newInstance() {
        return new FishAttentionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fishgroup;
    }

    @Override
    public void initData() {
        // initSmart has to come first because the response handler uses adapter, which is null
        // until initSmart creates it.
        initSmart();
        getList(1);
    }

    /**
     * Loads one page of the list; page 1 replaces the adapter data, later pages are appended.
     */
    private void getList(int page) {
        // The body carries page, size and a fixed shoptype. The size of 10 has to match the size <
        // 10 end-of-data test in onResponse2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shoptype", 1);
        map.put("page", page);
        map.put("size", 10);
        JSONObject object = new JSONObject(map);
        Log.e(TAG, object.toString());
        addHttpheader();
        HttpUtil.post(getContext(), TAG,
                "https://203.0.113.10:8080/app/anglingsiteandshop/getmyfollowanglingsiteandshop",
                object.toString(), null, new Callback<String>() {
                    @Override
                    protected void onFinish2(@Nullable String data, @Nullable Exception e) {
                        super.onFinish2(data, e);
                        if (smartRef == null) {
                            return;
                        }
                        // page is the getList argument captured by the callback, while the field
                        // is what gets decremented. If load-more moves the field to 4 and that
                        // request fails, the field returns to 3, so the next pull retries page 4.
                        // A failed page 1 is not rolled back.
                        if (e != null && page > 1) {
                            FishAttentionFragment.this.page--;
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // active animation ends on success or failure.
                        smartRef.finishLoadMore();
                        smartRef.finishRefresh();
                    }

                    @Override
                    protected void onResponse2(String data, @Nullable String body) {
                        super.onResponse2(data, body);
                        // Drops a reply that arrives after onDestroyView has cleared the bound
                        // views.
                        if (smartRef == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        FishGroupList fishGroupList = gson.fromJson(data, FishGroupList.class);
                        List<FishGroupList.FishlistBean> list = fishGroupList.getData();
                        int size = list.size();
                        // An empty later page leaves the list untouched, but an empty page 1 still
                        // replaces it, so stale rows disappear.
                        if (size > 0 || page == 1) {
                            if (page == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        }
                        // Fewer than 10 rows means the end was reached. A full page of 10 keeps
                        // load-more active, while a page of 7 is shown and then marks load-more
                        // finished; an empty later page also ends it.
                        if (size < 10) {
                            smartRef.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public void initView() {
    }

    private void initSmart() {
        adapter = new FishGroupListAdapter(R.layout.item_fishgroup, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_fish));
        rvGroup.addItemDecoration(dividerItemDecoration);
        rvGroup.setLayoutManager(linearLayoutManager);
        // Inflated with no parent, so the XML root's layout params are dropped and are set here to
        // fill the list.
        View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        rvGroup.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the row in the adapter's current data, which reflects the last
                // setNewData or addData.
                FishGroupList.FishlistBean bean = (FishGroupList.FishlistBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), FishGroupDetActivity.class);
                // Passes the row's anglingsiteid to the detail screen under the key "id".
                intent.putExtra("id", bean.getAnglingsiteid());
                startActivity(intent);
            }
        });
        smartRef.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is advanced before the request; onFinish2 undoes this if that request
                // fails.
                page++;
                getList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at the first page and turns load-more back on, so the reply
                // replaces the list rather than being appended.
                page = 1;
                smartRef.setEnableLoadMore(true);
                getList(page);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Populates smartRef and rvGroup from the view; initSmart uses both, so it relies on this
        // binding having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time would make the binding throw
        // IllegalStateException.
        unbinder.unbind();
    }


}
