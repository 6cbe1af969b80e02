/*
 * Shows a paged, pull-to-refresh list of FishlistBean entries loaded ten at a time and opens
 * FishShopDetActivity for a tapped entry. initData runs initSmart to wire the RecyclerView,
 * adapter and listeners, then requests page 1. Refresh and load-more move the shared page counter
 * and call getList, whose callback either replaces the adapter's rows (page 1) or appends to them.
 * A page of fewer than ten rows ends paging, and onDestroyView unbinds the views and cancels
 * requests tagged with TAG.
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
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FishShopAttentionFragment extends BaseFragment {


    /**
     * Serves as the log tag and as the request tag that HttpUtil.cancel matches on.
     */
    private String TAG = FishShopAttentionFragment.class.getCanonicalName();
    Unbinder unbinder;
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smartRef;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    FishGroupListAdapter adapter;

    /**
     * One-based page counter: incremented by load-more, reset to 1 by refresh, and decremented
     * when a load-more request fails.
     */
    int page = 1;
    /**
     * Starting data list for the adapter; page-1 responses later swap in a new list through
     * setNewData.
     */
    List<FishGroupList.FishlistBean> fishList=new ArrayList<>();


    public static FishShopAttentionFragment newInstance() {
        FishShopAttentionFragment fragment = new FishShopAttentionFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fishgroup;
    }

    @Override
    public void initData() {
        initSmart();
        getList(1);

    }

    /**
     * The final parameter shadows the field; the callbacks compare this copy, so each response is
     * treated according to the page it requested.
     */
    private void getList(final int page) {

        Map<String,Object> map=new HashMap<>();
        map.put("shoptype",2);
        map.put("page",page);
        // The page size of 10 is also the limit in onResponse2 under which loading more is turned
        // off.
        map.put("size",10);

        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG,jsonObject.toString());
        // Inherited from BaseFragment and called before each post.
        addHttpheader();

        HttpUtil.post(getContext(), TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/getmyfollowanglingsiteandshop",
                jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {
                super.onFinish2(result, e);
                // A null smartRef means onDestroyView has already unbound the views, so the
                // callback stops here.
                if (smartRef == null) {
                    return;
                }
                // A failed load-more gives its page number back: if page 4 fails, the field
                // returns to 3 and the next swipe asks for 4 again. A failed page 1 leaves the
                // counter at 1.
                if (e != null && page > 1) {
                    FishShopAttentionFragment.this.page--;
                }
                // Called on every outcome so neither the refresh nor the load-more indicator keeps
                // spinning.
                smartRef.finishLoadMore();
                smartRef.finishRefresh();

            }

            @Override
            protected void onResponse2(String result, @Nullable String body) {
                super.onResponse2(result, body);
                if (smartRef == null) {
                    return;
                }

                FishGroupList fishGroupList = new Gson().fromJson(result,FishGroupList.class);
                List<FishGroupList.FishlistBean> mList = fishGroupList.getData();

                // Example: page 2 with 10 rows is appended and load-more stays on; page 2 with 6
                // rows is appended and then finished with no more data.
                int size = mList.size();
                if(size>0){
                    if (page==1){
                        adapter.setNewData(mList);
                    }else {

                        adapter.addData(mList);
                    }
                }else {
                    // Only an empty first page clears the list; an empty later page leaves the
                    // existing rows and still sets the empty-state layout.
                    if (page==1){
                        adapter.setNewData(mList);
                    }
                    View view =getLayoutInflater().inflate(R.layout.enpty_layou,null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    adapter.setEmptyView(view);
                }
                // An empty page also falls under this, so paging stops.
                if (size<10){
                    smartRef.finishLoadMoreWithNoMoreData();

                }
            }
        });


    }

    private void initSmart() {
        adapter=new FishGroupListAdapter(R.layout.item_fishgroup,fishList);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recycleview_fish));
        rvGroup.addItemDecoration(divider);//设置分割线
        rvGroup.setLayoutManager(manager);
        rvGroup.setAdapter(adapter);

        // Casts the row at the tapped position from the adapter's data and sends its
        // getAnglingsiteid value as the "id" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FishGroupList.FishlistBean fishlistBean = (FishGroupList.FishlistBean) adapter.getData().get(position);
                Intent intent =new Intent(getActivity(), FishShopDetActivity.class);
                intent.putExtra("id",fishlistBean.getAnglingsiteid());
                startActivity(intent);

            }
        });
        smartRef.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFinish2 reverts it on error.
                page++;
                getList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Going back to page 1 and re-enabling load-more lets paging continue after a
                // previous no-more-data finish.
                page=1;
                smartRef.setEnableLoadMore(true);
                getList(page);

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Assigns the @BindView fields from the view the base class created; initSmart uses them.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields that the callbacks test, and the cancel drops pending
        // requests tagged with TAG.
        unbinder.unbind();
        HttpUtil.cancel(TAG);
    }


}
