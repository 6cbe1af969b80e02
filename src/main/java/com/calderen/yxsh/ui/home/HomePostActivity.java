/*
 * Shows a paged list of information entries of type 12 in a RecyclerView with pull-to-refresh and
 * load-more. onCreate binds the views, initView wires the adapter and listeners, and initData(1)
 * fetches the first page. Each response replaces the list for page 1 and appends for later pages.
 * The shared page field is advanced by load-more, reset by refresh and stepped back when a later
 * page fails. Tapping a row opens its detail screen by informationid, and row buttons toggle a
 * praise or share the entry. Requests are tagged with TAG so onDestroy can cancel them.
 */
package com.calderen.yxsh.ui.home;

import android.content.Intent;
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

public class HomePostActivity extends BaseActivity {
    /**
     * Used as the request tag for every HttpUtil call here, so HttpUtil.cancel(TAG) in onDestroy
     * reaches all of them.
     */
    private String TAG = HomePostActivity.class.getName();

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.rc_skill)
    RecyclerView rcSkill;
    @BindView(R.id.sf_sklii)
    SmartRefreshLayout sfSklii;
    YuHuoAdapter adapter;

    /**
     * 1-based number of the page most recently requested.
     */
    int page = 1;

    /**
     * Initial backing list given to the adapter. Later loads go through the adapter's setNewData
     * and addData.
     */
    List<InfomationIdList.ListData> listData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);
        // Must run before initView, which uses titleTitle, rcSkill and sfSklii.
        ButterKnife.bind(this);

        initView();
        initData(1);
    }

    private void initView() {
        titleTitle.setText("竞赛");

        adapter = new YuHuoAdapter(R.layout.item_yuhuo, listData, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcSkill.setLayoutManager(manager);
        rcSkill.setAdapter(adapter);

        sfSklii.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If the request fails, onFinish2
                // steps it back, so 2 becomes 3 and a failure returns it to 2.
                page++;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is turned back on when reloading from page 1, so paging can resume
                // after an earlier short page.
                sfSklii.setEnableLoadMore(true);
                initData(page);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the clicked position, so the
                // row and the data must be in step.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(HomePostActivity.this, AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                // Only the praise and share child ids are handled. Other child clicks are ignored.
                switch (view.getId()) {
                    case R.id.rl_zan:
                        addCancelZan(item, position, view);
                        break;
                    case R.id.rl_post_share:
                        Post.showShare(HomePostActivity.this, item, "http://share.example/staticFile/skill_.html?");
                        break;
                }
            }
        });

    }

    /**
     * The page parameter shadows the field. The callbacks read this copy, which is the page as it
     * was when the request was made.
     */
    private void initData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("informationType", 12);
        map.put("page", page);
        // The page size of 10 matches the size < 10 end-of-data test in onResponse2.
        map.put("size", 10);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/getlist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                InfomationIdList infomationIdList = gson.fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> dataList = infomationIdList.getData();
                int size = dataList.size();
                // Results for page 1 replace the whole list, which is how a refresh clears old
                // rows. Later pages are appended.
                if (size > 0) {
                    if (page == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                } else {
                    // An empty page sets the empty view. Only on page 1 is the old data cleared,
                    // so an empty refresh shows the empty layout, while an empty later page leaves
                    // the loaded rows in place.
                    View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    adapter.setEmptyView(view);
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                // A full page of 10 leaves load-more open. With 7 or 0 items, no-more-data is set.
                // If the last page is exactly 10 items, one more request that returns 0 is needed
                // before paging stops.
                if (size < 10) {
                    sfSklii.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Only failed pages above 1 roll the field back, so the next load-more asks for
                // the same page again. Page 1 has nothing below it to return to.
                if (e != null && page > 1) {
                    HomePostActivity.this.page--;
                }
                // Both indicators are finished because either refresh or load-more may have
                // started this request.
                sfSklii.finishLoadMore();
                sfSklii.finishRefresh();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private void addCancelZan(final InfomationIdList.ListData item, final int position, final View view) {
        // The button is disabled until the request finishes, and onFinish2 turns it back on after
        // success or failure, so a quick double tap cannot send two toggles.
        view.setClickable(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                int data = follow.getData();
                // A data value of 0 means the praise was removed, so the count drops by one. Any
                // other value adds one. With praisenum 5, a response of 0 gives 4 and a response
                // of 1 gives 6.
                if (data == 0) {
                    // The new count comes from the item captured at tap time, but it is written to
                    // whatever entry is at position now.
                    adapter.getData().get(position).setPraisenum(item.getPraisenum() - 1);
                } else {
                    adapter.getData().get(position).setPraisenum(item.getPraisenum() + 1);
                }
                // Only the changed row is redrawn, not the whole list.
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still pending under TAG as the activity is destroyed.
        HttpUtil.cancel(TAG);
    }
}
