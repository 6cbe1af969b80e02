/*
 * Shows a paged list of posts from a server, with pull-to-refresh, load-more, and like and share
 * actions on each item. initData builds the adapter over infoList, wires the listeners, then
 * requests page 1. Each reply appends its items and tells the refresh layout whether more pages
 * exist. Every request carries requestTag so it can be cancelled when the view or fragment is
 * destroyed.
 */
package com.calderen.yxsh.ui.luya;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.yuhuo.YuHuoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 钓者圈
 * 鱼获 最近 Fragment
 */

public class LuyaRecentFragment extends BaseFragment {

    /**
     * Returned by ButterKnife in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;
    YuHuoAdapter adapter;
    /**
     * Last page requested: reset to 1 on refresh, raised by load-more, and lowered again in
     * onFinish2 when a later page fails.
     */
    int page = 1;
    /**
     * The request tag is this class's name. Every request here is posted under it, and
     * onDestroyView and onDestroy cancel by it.
     */
    String requestTag = LuyaRecentFragment.class.getName();
    /**
     * List the adapter is built over; refresh clears it before page 1 is fetched again.
     */
    List<InfomationIdList.ListData> infoList = new ArrayList<>();

    public static LuyaRecentFragment newInstance() {
        LuyaRecentFragment fragment = new LuyaRecentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Reuses the fragment_newest layout, which must hold the rc_yuhuo and sf_yuhuo views the
        // fields bind to.
        return R.layout.fragment_newest;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter is set before the first request because each reply appends to it.
        adapter = new YuHuoAdapter(R.layout.item_yuhuo, infoList,getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(manager);
        rcYuhuo.setAdapter(adapter);
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; if page 3 fails, onFinish2 brings it back to 2, so
                // the next pull asks for 3 again.
                page++;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Empties the list and redraws at once, then re-enables load-more, which a short
                // page may have switched off.
                infoList.clear();
                adapter.notifyDataSetChanged();
                sfYuhuo.setNoMoreData(false);
                initListData(1);
            }
        });
        initListData(1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped post, passing its id under the key
                // informationid.
                InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid", data.getInformationid());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_zan:
                        //赞
                        addCancelZan(data, position);
                        break;
                    case R.id.rl_post_share:
                        //分享
                        String msgTitleUrl = "http://app.example/staticFile/skill_.html?";
                        Post.showShare(getActivity(), data, msgTitleUrl);
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rcYuhuo and sfYuhuo stay null until this bind runs on the view the base class returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rcYuhuo and sfYuhuo, so the requests whose replies touch them are cancelled.
        unbinder.unbind();
        HttpUtil.cancel(requestTag);
    }

    /**
     * Requests one page of posts with size 10, informationType 7 and sort 2, sent as a JSON string
     * body under requestTag.
     */
    private void initListData(int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // The page size of 10 must match the size < 10 check in onResponse2.
        hashMap.put("size", 10);
        hashMap.put("informationType", 7);
        hashMap.put("sort", 2);
        final JSONObject jsonObject = new JSONObject(hashMap);
        HttpUtil.post(getActivity(), requestTag, "https://203.0.113.10:8080/app/information/getlist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                InfomationIdList infomationIdList = gson.fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> dataList = infomationIdList.getData();
                int size = dataList.size();
                if (size > 0) {
                    adapter.addData(dataList);
                }
                // A page shorter than 10 is taken as the last: 7 items are shown and load-more
                // stays off until the next refresh, while exactly 10 leaves it open.
                if (size < 10) {
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                } else {
                    sfYuhuo.finishLoadMore();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                // page here is the method parameter, not the field, so a failed page 1 never
                // lowers the field.
                if (exception != null && page > 1) {
                    LuyaRecentFragment.this.page--;
                }
                // Stops both indicators because this callback serves refresh and load-more alike,
                // on success or failure.
                sfYuhuo.finishLoadMore();
                sfYuhuo.finishRefresh();
            }
        });
    }

    //赞  钓者圈
    private void addCancelZan(final InfomationIdList.ListData data, final int position) {
        // Toggles the like on one post, adjusts its count locally from the reply and redraws only
        // that row.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("praiseid", data.getInformationid());
        JSONObject jsonObject = new JSONObject(hashMap);
        addHttpheader();
        HttpUtil.post(getActivity(), requestTag,
                "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        Gson gson = new Gson();
                        Follow follow = gson.fromJson(response, Follow.class);

                        // A reply data of 0 lowers the count, e.g. 5 to 4; any other value raises
                        // it to 6.
                        if (follow.getData() == 0) {
                            data.setPraisenum(data.getPraisenum() - 1);
                        } else {
                            data.setPraisenum(data.getPraisenum() + 1);
                        }
                        adapter.notifyItemChanged(position);
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpUtil.cancel(requestTag);//取消请求
    }
}
