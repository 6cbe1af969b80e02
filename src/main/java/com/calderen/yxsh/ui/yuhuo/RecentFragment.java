/*
 * Shows a server-paged list of posts with pull-to-refresh and load-more, and can filter it by
 * search text that arrives as an EventBus event. initData sets up the adapter, the empty view, the
 * refresh and click listeners, and then asks for page 1. initListData posts a JSON query and
 * either replaces the adapter's rows (page 1) or appends to them (later pages). The page field is
 * shared by the load-more listener, the search handler and the request callback, which rolls it
 * back when a request fails. EventBus registration and pending requests are tied to the view's
 * lifetime through onCreateView and onDestroyView.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class RecentFragment extends BaseFragment {

    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    /**
     * Set in onCreateView and released in onDestroyView, which also clears the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;

    /**
     * The page number starts at 1. A refresh or a search resets it to 1, each load-more adds 1
     * and a failed load-more takes it back.
     */
    int page =1;
    /**
     * Every request this fragment sends carries this tag, so onDestroyView can cancel all of them
     * with one HttpUtil.cancel call.
     */
    String tag =RecentFragment.class.getName();

    YuHuoAdapter adapter;
    /**
     * This list is the adapter's starting data. A refresh clears it, and an empty first page hands
     * it back to the adapter.
     */
    List<InfomationIdList.ListData> listData = new ArrayList<>();
    /**
     * The last search term from getSearch. It stays set across refresh and load-more, and when it
     * is null or empty no "text" key is sent.
     */
    private String text;

    public static RecentFragment newInstance() {
        return new RecentFragment();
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
        // The adapter starts on listData, but setNewData later swaps in each page-1 response list,
        // so the two lists can diverge.
        adapter  = new YuHuoAdapter(R.layout.item_yuhuo,listData,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(linearLayoutManager);
        View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view whenever its data is empty, such as after a refresh that
        // returns no rows.
        adapter.setEmptyView(emptyView);
        rcYuhuo.setAdapter(adapter);

        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request is sent, and onFinish2 moves it back
                // if the request fails.
                page += 1;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                listData.clear();
                // Clearing the no-more flag lets load-more work again after an earlier short page
                // switched it off.
                sfYuhuo.setNoMoreData(false);
                initListData(1);
            }
        });
        initListData(1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data and not from listData, because
                // after a page-1 load the adapter holds the response list.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid",item.getInformationid());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.rl_zan:
                        // The tapped view is passed along so it can be disabled while its like
                        // request runs.
                        addCancelZan(data,position,view);
                        break;
                    case R.id.rl_post_share:
                        String path = "http://share.example/staticFile/skill_.html?";
                        Post.showShare(getActivity(),data,path);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means getSearch is only delivered
        // while views are bound.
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
        // Cancelling the tagged requests keeps their callbacks from reaching views that were just
        // unbound.
        HttpUtil.cancel(tag);
    }
    /**
     * The parameter shadows the field. The callback tests this captured value, so a later change
     * to the field cannot turn a page-1 replace into an append.
     */
    private void initListData(final int page){
        HashMap<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(text)){
            map.put("text",text);
        }
        map.put("informationType",6);
        map.put("size",10
        );
        map.put("sort",2);
        map.put("page",page);
        // With no search term and page 2 the body holds informationType 6, size 10, sort 2 and
        // page 2. HashMap leaves the key order unspecified.
        JSONObject jsonObject = new JSONObject(map);
        final String url = "https://203.0.113.10:8080/app/information/getlist";
        HttpUtil.post(getActivity(),tag,url,jsonObject.toString(),null,new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                InfomationIdList informationIdList = gson.fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> data = informationIdList.getData();
                if (data != null&&!data.isEmpty()){
                    int size = data.size();
                    if (size > 0){
                        if (page == 1){
                            adapter.setNewData(data);
                        }else {
                            adapter.addData(data);
                        }
                    }
                    // A page shorter than the requested 10 rows is taken as the last one. For
                    // example, 7 rows switches off load-more. A full page of 10 keeps it on, and
                    // if the next page comes back empty the else branch switches it off.
                    if (size < 10){
                        sfYuhuo.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    // When page 1 comes back empty, the adapter is given the fragment's list.
                    // After a refresh that list is empty, so the empty view appears. An empty
                    // later page keeps the rows shown. Either way load-more is switched off.
                    if (page == 1){
                        adapter.setNewData(listData);
                    }
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            protected void onFinish2(String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // If load-more moves the page from 2 to 3 and then fails, the page goes back to 2,
                // so the next load-more asks for 3 again. A failed page 1 is never decremented.
                if (e != null && page > 1) {
                    RecentFragment.this.page--;
                }
                // After unbind, ButterKnife has set the bound field to null, so a late callback
                // skips the stop calls.
                if (sfYuhuo != null) {
                    // Both the load-more and refresh indicators are stopped, whichever one started
                    // the request.
                    sfYuhuo.finishLoadMore();
                    sfYuhuo.finishRefresh();
                }
            }
        });
    }
    /**
     * 点赞
     */
    private void addCancelZan(final InfomationIdList.ListData data,final int position,final View view) {
        // The like view stays unclickable until the request ends. onFinish2 turns it back on after
        // both success and failure, so taps cannot send overlapping toggles.
        view.setClickable(false);
        HashMap<String,Object> params = new HashMap<>();
        params.put("praiseid",data.getInformationid());
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://203.0.113.10:8080/app/information/addordeletepraise";
        addHttpheader();

        HttpUtil.post(getActivity(),tag,url,jsonObject.toString(),null,new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                // Only the local count changes, following the server's reply. For example, with
                // praisenum 5 a reply of 0 gives 4 and any other reply gives 6. notifyItemChanged
                // then rebinds just that row.
                if (follow.getData() == 0){
                    data.setPraisenum(data.getPraisenum()-1);
                }else {
                    data.setPraisenum(data.getPraisenum()+1);
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);
            }
        });
    }

    @Subscribe
    public void getSearch(Test test){
        // All tab fragments stay alive and receive the event, but only the one visible in the
        // pager reloads.
        if (getUserVisibleHint()){
            text = test.getContnet();
            // listData is not cleared here. The page-1 response replaces the adapter's rows
            // through setNewData.
            page = 1;
            sfYuhuo.setNoMoreData(false);
            initListData(1);
        }

    }
}
