/*
 * Shows a pageable list of information posts of type 5 requested with sort 1, ten at a time,
 * through YuHuoAdapter. initData sets up the list, the empty view, the refresh/load-more listener
 * and the row clicks, then loads page 1. initListData replaces rows for page 1 and appends them
 * for later pages. The page counter and the search text field are shared: load-more raises page,
 * while refresh and a search event reset it to 1. A failed later page steps page back. EventBus
 * delivers search text between onCreateView and onDestroyView.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class QaNewestFragment extends BaseFragment {

    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;

    /**
     * Set in onCreateView; unbind in onDestroyView nulls both view fields, so late callbacks must
     * check sfYuhuo.
     */
    Unbinder unbinder;
    YuHuoAdapter adapter;
    /**
     * Page most recently requested by a listener; starts at 1 and load-more raises it before each
     * request.
     */
    int page = 1;
    /**
     * Tag sent with each request here and passed to HttpUtil.cancel on view teardown.
     */
    String tag = QaNewestFragment.class.getName();
    /**
     * Given to the adapter at construction; refresh clears it before reloading.
     */
    List<InfomationIdList.ListData> dataList = new ArrayList<>();
    /**
     * Search filter from the latest visible Test event; omitted from the body when null or empty.
     */
    private String text;

    public static QaNewestFragment newInstance() {
        return new QaNewestFragment();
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
        adapter = new YuHuoAdapter(R.layout.item_yuhuo,dataList,getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(manager);
        // No parent at inflation, so explicit MATCH_PARENT params make the empty view fill the
        // list.
        View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        rcYuhuo.setAdapter(adapter);
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initListData(page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // Refresh empties the list before page 1 is fetched again.
                dataList.clear();
                sfYuhuo.setEnableRefresh(true);
                initListData(page);
            }
        });

        // The initial load asks for page 1, matching the counter's starting value.
        initListData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, which setNewData may have
                // replaced.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(),AllPostDetActivity.class);
                intent.putExtra("informationid",item.getInformationid());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                // Like toggles and share taps are handled here; other child views fall through.
                switch (view.getId()) {
                    case R.id.rl_zan:
                        addCancelZan(item,position,view);
                        break;
                    case R.id.rl_post_share:
                        Post.showShare(getActivity(),item,"http://app.example/staticFile/skill_.html?");
                        break;

                    default:
                        break;


                }

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach only a fragment with a live
        // view.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        HttpUtil.cancel(tag);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Body fields: page, size 10, informationType 5, sort 1, and text when set. The final page
     * parameter decides whether rows replace or extend the list.
     */
    private void initListData(final int page) {
        String url = "https://203.0.113.1:8080/app/information/getlist";
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (!TextUtils.isEmpty(text)){
            map.put("text",text);
        }
        map.put("size", 10);
        map.put("informationType", 5);
        map.put("sort", 1);
        JSONObject jsonObject = new JSONObject(map);

        HttpUtil.post(getActivity(), tag, url, jsonObject.toString(), null, new Callback<String>() {
            @Override protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);


                InfomationIdList informationIdList = new Gson().fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> data = informationIdList.getData();
                // Fewer than 10 rows means the last page: 4 rows on page 2 are appended and
                // load-more is then closed.
                if (data != null && !data.isEmpty()){
                    int size = data.size();
                    if (size > 0) {

                        if (page == 1) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);

                        }
                    }

                    if (size < 10 && sfYuhuo != null) {
                        sfYuhuo.finishLoadMoreWithNoMoreData();

                    }
                }else {
                    if (page == 1) {
                        // An empty first page hands the adapter dataList; after a refresh that
                        // list is empty, so the empty view appears.
                        adapter.setNewData(dataList);
                    }
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                }


            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Rolls back only failed requests above page 1: a failed page 4 sets the field to
                // 3, so the next load-more retries page 4.
                if (e != null && page > 1) {
                    QaNewestFragment.this.page--;
                }

                if (sfYuhuo != null ){
                    // Both are finished because the same callback serves refresh and load-more.
                    sfYuhuo.finishLoadMore();
                    sfYuhuo.finishRefresh();
                }
            }

        });
    }

    @Subscribe
    public void getSearch(Test test) {
        // Ignored unless the user-visible hint is set, so a hidden instance keeps its list.
        if (getUserVisibleHint()) {
            text = test.getContnet();
            page = 1;
            // Resets the no-more-data state left by an earlier short page before the new search
            // loads.
            sfYuhuo.setNoMoreData(false);
            initListData(1);

        }

    }
    /**
     * Disables the tapped view until the request finishes. A data value of 0 lowers the praise
     * count by one and any other value raises it; the row is then redrawn.
     */
    private void addCancelZan(final InfomationIdList.ListData item, final int position, final View view) {
        view.setClickable(false);
        String url = "https://203.0.113.1:8080/app/information/addordeletepraise";
        HashMap<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();

        HttpUtil.post(getActivity(), tag, url, jsonObject.toString(), null, new Callback<String>() {
            @Override protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);

                if (follow.getData() == 0){
                    item.setPraisenum(item.getPraisenum() - 1);
                }else {
                    item.setPraisenum(item.getPraisenum() + 1);
                }

                adapter.notifyItemChanged(position);

            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Re-enabled in onFinish2, which runs after success or failure alike.
                view.setClickable(true);

            }

        });
    }
}
