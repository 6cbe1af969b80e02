/*
 * Shows a paged, pull-to-refresh list of information posts requested with sort set to 1, where
 * tapping a row opens a post and its child views share it or toggle its praise. initData sets up
 * the adapter, the refresh and load-more listener and the first request. initListData serves every
 * page and search reload, sharing page and text with those callers. Requests carry one tag so
 * onDestroyView can cancel them, alongside unbinding views and leaving EventBus.
 */
package com.calderen.yxsh.ui.yuhuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calderen.yxsh.base.Post;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.Test;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.start.AllPostDetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class NewestFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;
    YuHuoAdapter adapter;
    /**
     * Page most recently asked for; onLoadMore increments it first and a failed later page rolls
     * it back.
     */
    int page = 1;
    /**
     * One tag for every request here, used by HttpUtil.cancel in onDestroyView.
     */
    String tag = NewestFragment.class.getName();
    List<InfomationIdList.ListData> dataList = new ArrayList<>();
    /**
     * Current search text, kept between requests so refresh and load-more stay within the search.
     */
    private String text;

    public NewestFragment() {
    }

    public static NewestFragment newInstance() {
        return new NewestFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newest;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {
        // The adapter starts out on dataList, but each successful first page swaps in the fetched
        // list instead.
        adapter=new YuHuoAdapter(R.layout.item_yuhuo,dataList,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(layoutManager);
        View emptyView=getLayoutInflater().inflate(R.layout.enpty_layou, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        rcYuhuo.setAdapter(adapter);
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and reopens load-more in case an earlier short page
                // ended it.
                page=1;
                dataList.clear();
                sfYuhuo.setNoMoreData(false);
                initListData(page);
            }
        });

        initListData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item= (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent=new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid",item.getInformationid());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,final int position) {
                final InfomationIdList.ListData item= (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.rl_post_share:
                        Post.showShare(getActivity(), item,"http://share.example/staticFile/skill_.html?");
                        break;

                    case R.id.rl_zan:
                        addCancelZan(item,position,view);
                        break;


                }
            }
        });
    }

    /**
     * Requests one page; the callbacks read the captured pager to choose between replacing and
     * appending, and to roll back page on failure.
     */
    private void initListData(int pager) {
        Map<String, Object> map = new HashMap<>();
        // No text key is sent unless a search text is set.
        if (!TextUtils.isEmpty(text)) {
            map.put("text",text);
        }
        map.put("page", pager);
        map.put("informationType", 6);
        map.put("size", 10);
        map.put("sort", 1);
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/getlist", json,null, new Callback<String>() {
            @Override
            protected void onResponse2(String result, @Nullable String body) {
                super.onResponse2(result, body);
                InfomationIdList informationIdList = new Gson().fromJson(result, InfomationIdList.class);
                List<InfomationIdList.ListData> listDataList=informationIdList.getData();
                if (listDataList!=null&&!listDataList.isEmpty()){
                    int dataSize=listDataList.size();
                    if (dataSize>0){
                        if (pager==1){
                            adapter.setNewData(listDataList);
                        }else {
                            adapter.addData(listDataList);
                        }
                    }
                    // Compared against the requested size of 10: a full page just finishes the
                    // load-more spinner, while fewer rows mark the end, so 4 rows on page 2 means
                    // no page 3 is tried.
                    if (dataSize<10){
                        sfYuhuo.finishLoadMoreWithNoMoreData();
                    }else {
                        sfYuhuo.finishLoadMore();
                    }
                }else {
                    // An empty first page hands the adapter dataList, the list it was created
                    // with, and load-more is shut off whatever the page.
                    if (pager==1){
                        adapter.setNewData(dataList);
                    }
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {
                super.onFinish2(result, e);
                // A failed load-more steps page back, so after page 4 fails page returns to 3 and
                // the next pull asks for 4 again.
                if (e!=null&&pager>1){
                    page--;
                }
                // Guards against callbacks that land after unbind has set sfYuhuo to null.
                if (sfYuhuo!=null){
                    sfYuhuo.finishLoadMore();
                    sfYuhuo.finishRefresh();
                }
            }

        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView so recreating the view does not register
        // twice.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        HttpUtil.cancel(tag);
    }
    private void addCancelZan(final InfomationIdList.ListData item, final int position, final View v) {
        // Locked while the toggle is in flight so quick repeat taps send only one request.
        v.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        addHttpheader();
        HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/addordeletepraise", json,null, new Callback<String>() {
            @Override
            protected void onResponse2(String result, @Nullable String body) {
                super.onResponse2(result, body);
                Follow praise = new Gson().fromJson(result, Follow.class);
                // Data 0 is treated as a removed praise, so the count goes down by one; otherwise
                // it goes up by one.
                if (praise.getData() == 0) {
                    item.setPraisenum(item.getPraisenum() - 1);
                } else {
                    item.setPraisenum(item.getPraisenum() + 1);
                }
                // Only the tapped row is rebound, at the position captured at click time.
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {
                super.onFinish2(result, e);
                // Unlocked in onFinish2, which receives the result and any exception.
                v.setClickable(true);
            }
        });
    }

    @Subscribe
    public void getSearch(Test t) {
        // Only the visible fragment handles the search, so other registered lists ignore the same
        // event.
        if (getUserVisibleHint()) {
            //可见的时候调用
             text =t.getContnet();
            // Resets paging so the search's first page replaces the current rows and load-more is
            // available again.
            page = 1;
            sfYuhuo.setNoMoreData(false);
            initListData(1);
        }

    }


}
