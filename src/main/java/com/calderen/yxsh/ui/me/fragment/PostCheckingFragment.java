/*
 * Pages through posts with auditstate 0, ten per request, and shows them in a RecyclerView inside
 * a SmartRefreshLayout. onCreateView binds the views; initData then sets up the adapter and the
 * refresh/load-more listener and requests page 1. Every request goes through initListData. Its
 * callback replaces the list for page 1, appends later pages, and uses the row count to decide
 * whether more data remains. The page field is shared by the listener and the callback: load-more
 * advances it, refresh resets it to 1, and a failed later page steps it back.
 */
package com.calderen.yxsh.ui.me.fragment;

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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.home.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**正在审核
 * 0正在审核 1通过 2未通过
 */
public class PostCheckingFragment extends BaseFragment {
    //发的帖子列表

    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;

    /**
     * Set in onCreateView and released in onDestroyView. Unbinding nulls rcYuhuo and sfYuhuo,
     * which the request callbacks test so they skip their work once the view is gone.
     */
    Unbinder unbinder;

    int page = 1;//请求的页数，默认为1

    ContentAdapter adapter;

    String tag = PostCheckingFragment.class.getName();

    List<InfomationIdList.ListData> items = new ArrayList<>();

    public static PostCheckingFragment newInstance(){
        return new PostCheckingFragment();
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
    public void initData() {
        // Dereferences rcYuhuo and sfYuhuo directly, so the views must already be bound when this
        // runs.
        adapter = new ContentAdapter(items, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(manager);
        rcYuhuo.setAdapter(adapter);

        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before requesting, and onFinish2 undoes this on failure. Example:
                // page is 2, load-more asks for 3, the call fails, page goes back to 2, and the
                // next load-more asks for 3 again.
                page++;
                initListData(page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state left by a short last page, so that load-more can
                // fire again after refreshing.
                sfYuhuo.setNoMoreData(false);
                initListData(page);
            }

        });
        initListData(1);
    }

    @Override
    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initListData(int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // The JSON body sends page number, auditstate 0, page size 10 and sort 1.
        map.put("page", pageIndex);
        map.put("auditstate", 0);
        map.put("size", 10);
        map.put("sort", 1);
        JSONObject params = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/getmyinformation", params.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // A response that arrives after onDestroyView finds sfYuhuo null and touches
                // nothing.
                if (sfYuhuo == null) {
                    return;
                }
                InfomationIdList infomationIdList = new Gson().fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> lists = infomationIdList.getData();
                int count = lists.size();
                if (count > 0) {
                    if (pageIndex == 1) {
                        adapter.setNewData(lists);
                    } else {
                        adapter.addData(lists);
                    }
                } else if (pageIndex == 1) {
                    // An empty first page swaps in a fresh adapter over the empty list, with the
                    // empty-state view attached. An empty later page leaves the adapter as it is.
                    adapter = new ContentAdapter(lists, getActivity());
                    View noDataView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    adapter.setEmptyView(noDataView);
                    rcYuhuo.setAdapter(adapter);
                }
                // Fewer rows than the requested 10 ends paging. Seven rows marks no more data,
                // while exactly 10 allows one more load-more, even if that load returns nothing.
                if (count < 10) {
                    sfYuhuo.finishLoadMoreWithNoMoreData();
                } else {
                    sfYuhuo.finishLoadMore();
                }


            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                if (sfYuhuo == null) {
                    return;
                }
                // Only a failed load-more rolls page back; a failed page 1 leaves page at 1.
                if (e != null && pageIndex > 1) {
                    page--;
                }
                // Closes both indicators, whichever gesture started the request.
                sfYuhuo.finishLoadMore();
                sfYuhuo.finishRefresh();
            }
        });
    }

}
