/*
 * Lists the users the current user follows, or the user's fans when the "isfollow" extra is false,
 * in a paged list with pull-to-refresh and load-more. Each row can toggle following. onCreate
 * binds views, picks the mode, sets up the adapter with an empty view and the refresh listeners,
 * then loads page 1. initData posts a page request and either replaces or appends rows.
 * addCancelFollow posts a toggle and writes the returned follow type into the row. The page field
 * is shared by the listeners and the request callbacks.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.MyFollow;
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.MyFolllowAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.recyclerView_follow)
    RecyclerView recyclerViewFollow;
    @BindView(R.id.ref_follow)
    SmartRefreshLayout refFollow;

    private String TAG = MyFollowActivity.class.getName();
    MyFolllowAdapter adapter;
    List<MyFollow.MyFollowList> follows = new ArrayList<>();
    /**
     * Set once in onCreate; it picks both the title and the endpoint that initData calls.
     */
    boolean isFollow;
    /**
     * The last page requested. Refresh sets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
        // Defaults to true, so an intent without the extra shows followed users.
        isFollow = getIntent().getBooleanExtra("isfollow", true);
        titleTitle.setText(isFollow ? "我的关注" : "我的粉丝");
        adapter = new MyFolllowAdapter(R.layout.item_follow, follows);
        recyclerViewFollow.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent, so layout params are set by hand to make it fill the list.
        View empty = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        recyclerViewFollow.setAdapter(adapter);
        refFollow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call so the callback's pageIndex matches. Example: at page 2,
                // load-more asks for 3; if that fails, page goes back to 2.
                page++;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                // A click on any child view of a row toggles following for that row's user. The
                // position is captured now and reused when the response arrives.
                addCancelFollow(adapter.getData().get(position).getUserid(), position);
            }
        });
        initData(page);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private void initData(final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        // The page size of 10 must match the size < 10 check in the callback.
        map.put("size", 10);
        addHttpheader();
        HttpUtil.post(this, TAG, isFollow ? ApiConstants.MyFollowList : ApiConstants.MyFansList,
                new JSONObject(map).toString(), null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        List<MyFollow.MyFollowList> list = new Gson().fromJson(response, MyFollow.class).getData();
                        // Page 1 replaces all rows so a refresh drops old data; later pages
                        // append.
                        if (pageIndex == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A short page, for example 7 rows, marks the end and stops further
                        // load-more. A full page of 10 leaves load-more on.
                        if (list.size() < 10) {
                            refFollow.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                        super.onFinish2(response, e);
                        // Only a failed load-more is rolled back; a failed refresh leaves page at
                        // 1.
                        if (e != null && pageIndex > 1) {
                            page--;
                        }
                        // Both indicators are stopped whichever gesture started the request.
                        refFollow.finishLoadMore();
                        refFollow.finishRefresh();
                    }
                });
    }

    //关注 取消关注
    private void addCancelFollow(String followuserid, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("followuserid", followuserid);
        addHttpheader();
        HttpUtil.post(this, TAG, ApiConstants.AddFollow, new JSONObject(map).toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // Stores the server's returned follow type on that row and redraws the whole list.
                adapter.getData().get(position).setFollowtype(follow.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
