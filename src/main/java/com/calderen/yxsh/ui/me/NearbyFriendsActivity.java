/*
 * Lists nearby users page by page with pull-to-refresh and load-more, and lets each row follow or
 * unfollow that user. onCreate runs initView before initData requests the first page, because the
 * request callback writes into the adapter and the refresh layout that initView sets up. The page
 * field is shared by both listener methods and the failure path: load-more advances it, refresh
 * resets it to 1, and a failed later page steps it back. Tapping a row's child view calls
 * addCancelFollow, whose reply sets that row's follow type and redraws the list.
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
import com.calderen.yxsh.entity.NearbyFriends;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.FriendAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NearbyFriendsActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.recyclerView_friend)
    RecyclerView recyclerViewFriend;
    @BindView(R.id.ref_friend)
    SmartRefreshLayout refFriend;

    private String TAG = NearbyFriendsActivity.class.getName();
    FriendAdapter adapter;
    /**
     * The adapter is first built on this list. After that, rows are replaced or appended through
     * the adapter, and follow updates read rows back from adapter.getData().
     */
    List<NearbyFriends.Friend> friends = new ArrayList<>();
    /**
     * Index of the last page requested, starting at 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_friends);
        ButterKnife.bind(this);
        initView();
        initData(page);
    }

    private void initView() {
        titleTitle.setText("周边钓友");
        adapter = new FriendAdapter(R.layout.item_friend,friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFriend.setLayoutManager(layoutManager);
        // The empty view fills the list area and is shown while the adapter holds no rows.
        View empty = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        recyclerViewFriend.setAdapter(adapter);
        refFriend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so initData asks for the next page; onFinish2 undoes
                // this if that request fails.
                page++;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched back on before page 1 is reloaded, since an earlier short
                // page may have ended it.
                refFriend.setEnableLoadMore(true);
                page = 1;
                initData(page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {

                // position indexes adapter.getData(). That row supplies the user id and later
                // receives the new follow state.
                addCancelFollow(adapter.getData().get(position).getUserid(), position);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private void initData(final int pageIndex){
        Map<String, Object> map = new HashMap<>();
        // Pages are numbered from 1 and hold 10 rows. The same 10 is the threshold below that
        // marks the end of the list.
        map.put("page", pageIndex);
        map.put("size", 10);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/user/getnearbyfriendlist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                super.onResponse2(data, body);
                NearbyFriends nearbyFriends = new Gson().fromJson(data, NearbyFriends.class);
                int size = nearbyFriends.getData().size();

                if (size > 0) {
                    // Page 1 replaces all rows, so a refresh discards earlier pages; later pages
                    // are appended.
                    if (pageIndex == 1) {
                        adapter.setNewData(nearbyFriends.getData());
                    } else {
                        adapter.addData(nearbyFriends.getData());
                    }

                }
                // A short page ends the list. For example, page 3 returning 4 rows appends them
                // and marks no more data, while exactly 10 rows keeps load-more available.
                if (size < 10) {
                    refFriend.finishLoadMoreWithNoMoreData();
                } else {
                    refFriend.finishLoadMore();
                }

            }

            @Override
            protected void onFinish2(@Nullable String data, @Nullable Exception e) {
                super.onFinish2(data, e);
                // Only later pages roll back. If page 3 fails, page returns to 2, so the next
                // load-more asks for page 3 again; page 1 never drops to 0.
                if (e != null && pageIndex > 1) {
                    page--;
                }
                // Both finish calls are made so that whichever indicator was started, refresh or
                // load-more, is stopped.
                refFriend.finishLoadMore();
                refFriend.finishRefresh();
            }
        });
    }

    //关注 取消关注
    private void addCancelFollow(String followuserid,final int position){

        Map<String, Object> map = new HashMap<>();
        map.put("followuserid", followuserid);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addfollow", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // A data value of 0 stores follow type 0 on the tapped row; any other value stores
                // 1.
                if( follow.getData()==0) {
                    adapter.getData().get(position).setFollowtype(0);
                }else {
                    adapter.getData().get(position).setFollowtype(1);
                }
                // notifyDataSetChanged redraws every visible row, including the tapped one with
                // its new follow state.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
