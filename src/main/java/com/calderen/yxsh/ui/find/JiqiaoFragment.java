/*
 * Shows a paged list of selected items of information type 2, loaded from a server ten at a time,
 * with pull-to-refresh and load-more. The page field is shared by both gestures: refresh resets it
 * to 1 and load-more advances it, and each request replaces or appends adapter data depending on
 * the page it asked for. Tapping an item opens its detail screen, and the share and praise
 * controls in each row act on that row's item. A praise tap sends a toggle to the server and
 * adjusts the row's count by one based on the reply.
 */
package com.calderen.yxsh.ui.find;

import android.content.Context;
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
import java.util.Map;

import org.json.JSONObject;

public class JiqiaoFragment extends BaseFragment {
    private String TAG = JiqiaoFragment.class.getName();
    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;
    YuHuoAdapter yuhuoAdapter;
    /**
     * Number of the last page requested, starting at 1.
     */
    int page = 1;
    /**
     * Starting data handed to the adapter. Refresh clears it before the first page is fetched
     * again.
     */
    List<InfomationIdList.ListData> items = new ArrayList<InfomationIdList.ListData>();
    Unbinder unbinder;

    public static JiqiaoFragment newInstance() {
        return new JiqiaoFragment();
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        yuhuoAdapter = new YuHuoAdapter(R.layout.item_yuhuo, items, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcYuhuo.setLayoutManager(layoutManager);
        rcYuhuo.setAdapter(yuhuoAdapter);
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the first load-more asks for page 2.
                page++;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                items.clear();
                // Refresh is switched back on before the first page is reloaded.
                sfYuhuo.setEnableRefresh(true);
                initListData(1);
            }
        });
        // The first page is fetched once the list and its listeners are set up.
        initListData(1);
        yuhuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position matches what
                // is on screen.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });
        yuhuoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_post_share:
                        Post.showShare(getActivity(), item, "http://fishing-app.example/staticFile/skill_.html?");
                        break;
                    case R.id.rl_zan:
                        // The tapped view is passed along so it can be disabled while the request
                        // is in flight.
                        addCancelZan(item, position, view);
                        break;
                }
            }
        });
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

    /**
     * Posts a JSON body with the requested page, a size of 10, informationType 2 and selected 1.
     * Page 1 replaces the adapter data and any other page is appended.
     */
    private void initListData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        map.put("informationType", 2);
        map.put("selected", 1);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/getlist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                InfomationIdList infomationIdList = gson.fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> list = infomationIdList.getData();

                // A null or empty page changes no data and does not set the no-more-data state.
                if (null == list || list.isEmpty()) {
                    return;
                }
                int listSize = list.size();
                if (listSize > 0) {
                    // Here page is the method parameter, not the field. A refresh request for page
                    // 1 replaces the list, and a request for page 3 appends to it.
                    if (page == 1) {
                        yuhuoAdapter.setNewData(list);
                    } else {
                        yuhuoAdapter.addData(list);
                    }
                    // A page shorter than the requested size of 10 is treated as the last one. For
                    // example, 7 items stops further load-more.
                    if (listSize < 10) {
                        sfYuhuo.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Both indicators are finished whichever gesture started the request.
                sfYuhuo.finishLoadMore();
                sfYuhuo.finishRefresh();
            }
        });

    }

    /**
     * Toggles praise on an item and changes its shown count by one. The tapped view stays
     * unclickable from the request until onFinish2, so repeated taps cannot send overlapping
     * toggles.
     */
    private void addCancelZan(final InfomationIdList.ListData item, final int pos, final View v) {
        v.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                // A reply of 0 lowers the count and any other value raises it. The new value is
                // based on the count of the item captured at tap time. For example, a count of 5
                // with reply 0 becomes 4.
                if (follow.getData() == 0) {
                    yuhuoAdapter.getData().get(pos).setPraisenum(item.getPraisenum() - 1);
                } else {
                    yuhuoAdapter.getData().get(pos).setPraisenum(item.getPraisenum() + 1);
                }
                // Only this row is redrawn.
                yuhuoAdapter.notifyItemChanged(pos);
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                v.setClickable(true);
            }
        });
    }
}
