/*
 * Shows one tab of a paged post list fetched from the server ten items at a time, with
 * pull-to-refresh, load-more and a search filter. initData builds the adapter and wires the
 * refresh layout and click listeners, then loads page 1. initListData posts the query and either
 * replaces or appends the adapter's data depending on the page requested, then settles the refresh
 * layout's state. The search text arrives as an EventBus event in getSearch and restarts paging
 * from page 1. The page counter is shared by the load-more, refresh, search and failure paths.
 */
package com.calderen.yxsh.ui.qanda;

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
import com.calderen.yxsh.ui.yuhuo.YuHuoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class QaRecentFragment extends BaseFragment {

    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;
    Unbinder unbinder;
    YuHuoAdapter adapter;
    int page = 1;
    String requestTag = QaRecentFragment.class.getName();
    List<InfomationIdList.ListData> infoList = new ArrayList<>();


    private String text;


    public static QaRecentFragment newInstance() {
        return new QaRecentFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void initView() {


    }

    @Override
    public void initData() {
        adapter = new YuHuoAdapter(R.layout.item_yuhuo, infoList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(layoutManager);
        // The empty view is inflated with no parent, so it gets no layout params from a container;
        // they are set on the next line so it fills the list area.
        View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        rcYuhuo.setAdapter(adapter);
        /**
         * 加载更多
         */
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance the page before requesting it. If the request fails, onFinish2 rolls the
                // counter back so the next load-more asks for the same page again.
                page++;

                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from the first page, so the old rows in infoList are dropped
                // before the page-1 response replaces the adapter data.
                page = 1;
                infoList.clear();
                sfYuhuo.setEnableRefresh(true);
                initListData(page);
            }
        });
        // The first load asks for page 1 directly. It relies on the page field already starting at
        // 1.
        initListData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data rather than from infoList, because
                // a page-1 response swaps in a new list with setNewData.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_zan://点赞
                        addCancelZan(data, position, view);
                        break;
                    case R.id.rl_post_share://分享
                        Post.showShare(getActivity(), data, "http://share.example/staticFile/skill_.html?");
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and unregistered in onDestroyView, so search events
        // only arrive while the fragment has a view.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rcYuhuo and sfYuhuo from the inflated view. initData uses them, so it must run
        // after this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. That is why onFinish2 checks sfYuhuo before
        // touching it.
        unbinder.unbind();
        // Cancels requests started under this fragment's tag, so no callback runs against a
        // destroyed view.
        HttpUtil.cancel(requestTag);
        EventBus.getDefault().unregister(this);
    }

    //获取帖子列表
    private void initListData(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The text filter is sent only when a search term is set. An empty or null term lists
        // posts unfiltered.
        if (!TextUtils.isEmpty(text)) {
            params.put("text", text);
        }
        params.put("size", 10);
        params.put("informationType", 5);
        params.put("sort", 2);

        JSONObject jsonObject = new JSONObject(params);
        HttpUtil.post(getActivity(), requestTag, "https://203.0.113.10:8080/app/information/getlist", jsonObject.toString(),
                null, new Callback<String>() {
            @Override
            protected void onResponse2(String result, @Nullable String body) {
                super.onResponse2(result, body);

                InfomationIdList informationIdList = new Gson().fromJson(result, InfomationIdList.class);
                List<InfomationIdList.ListData> list = informationIdList.getData();
                // An empty result ends paging. On page 1 the adapter is pointed back at infoList
                // so the empty view can show; on later pages the rows already shown are kept.
                if (list == null || list.isEmpty()) {
                    if (page == 1) adapter.setNewData(infoList);
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                    return;
                }
                int size = list.size();
                if (size > 0) {
                    // The page parameter, not the field, decides this. Page 1 replaces the list
                    // and any later page appends to it.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                }
                // Ten is the size sent in the request, so a short page means the server has
                // nothing further. For example, 7 items turns load-more off, while exactly 10
                // leaves it enabled.
                if (size < 10) {
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                } else {
                    sfYuhuo.finishLoadMore();
                }

            }


            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {

                super.onFinish2(result, e);
                // Here page is the captured parameter, so the field is decremented only when a
                // load-more page fails. For example, a failed request for page 3 drops the field
                // back to 2, and page 1 is never decremented to 0.
                if (e != null && page > 1) {
                    QaRecentFragment.this.page--;
                }
                if (sfYuhuo != null) {
                    sfYuhuo.finishLoadMore();
                    sfYuhuo.finishRefresh();
                }
            }
        });
    }

    private void addCancelZan(final InfomationIdList.ListData data, final int pos, final View v) {
        // The tapped control stays disabled until onFinish2 re-enables it, so repeated taps cannot
        // send overlapping toggle requests for the same post.
        v.setClickable(false);
        Map<String, Object> param = new HashMap<>();
        param.put("praiseid", data.getInformationid());
        JSONObject jsonObject = new JSONObject(param);
        addHttpheader();
        HttpUtil.post(getActivity(), requestTag, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(),
                null, new Callback<String>() {
            @Override
            protected void onResponse2(String result, @Nullable String body) {
                super.onResponse2(result, body);
                Follow follow = new Gson().fromJson(result, Follow.class);
                // The server reports the resulting state. A value of 0 means the praise was
                // removed and the count drops by one; any other value adds one.
                if (follow.getData() == 0) {
                    //取消点赞
                    data.setPraisenum(data.getPraisenum() - 1);
                } else {
                    //点赞
                    data.setPraisenum(data.getPraisenum() + 1);
                }

                // Only the tapped row is redrawn, using the position captured when the tap
                // happened.
                adapter.notifyItemChanged(pos);


            }

            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {
                super.onFinish2(result, e);
                v.setClickable(true);
            }
        });
    }

    @Subscribe
    public void getSearch(Test test) {
        // Every tab fragment receives the same search event, so only the one currently shown to
        // the user reloads.
        if(!getUserVisibleHint()){
            return;
        }
        text = test.getContnet();
        page = 1;
        // Clears the no-more-data flag left by an earlier short page, so load-more works again for
        // the new search results.
        sfYuhuo.setNoMoreData(false);
        initListData(1);
    }

}
