/*
 * Shows a paged list of tip posts, ten per request. An "isluya" extra selects informationType 8
 * and hides the filter icon; otherwise type 2 is used and the icon opens FilterTypeActivity. Ids
 * returned by that screen are sent as "skillid" on later requests. Pull to refresh and the
 * on-screen filter result both restart at page 1, and load more asks for the next page. The page
 * field is shared by the listener, the request callbacks and onActivityResult. Tapping a row opens
 * the post detail, and child taps share the post or toggle its praise, adjusting the count in
 * place.
 */
package com.calderen.yxsh.ui.skill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkillActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rc_skill)
    RecyclerView rcSkill;
    @BindView(R.id.sf_sklii)
    SmartRefreshLayout sfSklii;
    SkillAdapter adapter;

    List<InfomationIdList.ListData> listData = new ArrayList<>();
    /**
     * One-based page of the last request. It is raised before a load more and lowered again in
     * onFinish2 if that request fails.
     */
    int page = 1;
    String requestTag = SkillActivity.class.getName();
    /**
     * Null until FilterTypeActivity returns. After that it holds a comma-separated id list that is
     * sent with each list request.
     */
    String skillId;
    boolean isLuya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        isLuya = getIntent().getBooleanExtra("isluya", false);
        if (isLuya) {
            titleRgihtimg.setVisibility(View.GONE);
            titleTitle.setText("路亚技巧");
        } else {
            titleTitle.setText("技巧");
            titleRgihtimg.setVisibility(View.VISIBLE);
        }
        adapter = new SkillAdapter(R.layout.item_skill, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcSkill.setLayoutManager(layoutManager);

        View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        rcSkill.setAdapter(adapter);
        rcSkill.setNestedScrollingEnabled(false);
        sfSklii.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The field moves ahead before the request. A failed request moves it back in
                // onFinish2, so the same page is asked for again next time.
                page++;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                listData.clear();
                // Clears a no-more-data state left by an earlier short page, so load more works
                // again after the refresh.
                sfSklii.setNoMoreData(false);
                initListData(1);
            }
        });
        initListData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(SkillActivity.this, AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                final InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_share:
                        // Passes the tapped item and a share page base address to Post.showShare.
                        Post.showShare(SkillActivity.this, item, "http://share.example/staticFile/skill_.html?");
                        break;
                    case R.id.rl_zan:
                        // Passes the position so the praise response can rebind just that row.
                        addCancelZan(item, position);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @OnClick({R.id.title_back, R.id.title_rgihtimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_rgihtimg:
                // Request code 100 is matched in onActivityResult together with result code 2.
                startActivityForResult(new Intent(this, FilterTypeActivity.class), 100);
                break;
        }
    }

    /**
     * The page parameter shadows the field. The response decides replace-or-append from the page
     * that was requested, while onFinish2 rolls back the field itself.
     */
    private void initListData(final int page) {

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("page", page);

        if (!isLuya) {
            stringObjectMap.put("informationType", 2);
        } else {
            stringObjectMap.put("informationType", 8);//informationType=8(路亚技巧)
        }
        stringObjectMap.put("sort", 1);
        stringObjectMap.put("size", 10);
        // An empty or null skillId sends no filter, so all tips of the chosen informationType are
        // returned.
        if (!TextUtils.isEmpty(skillId)) {
            stringObjectMap.put("skillid", skillId);
        }

        JSONObject json = new JSONObject(stringObjectMap);
        HttpUtil.post(this, requestTag, "https://203.0.113.1:8080/app/information/getlist", json.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfomationIdList infomationIdList = new Gson().fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> data = infomationIdList.getData();
                if (data == null || (data.isEmpty() && page > 1)) {
                    return;
                }
                int size = data.size();
                if (size > 0) {
                    // Page 1 replaces the rows, for refresh or a new filter, and later pages are
                    // appended.
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }

                } else {
                    // An empty first page clears the adapter, so the empty view appears.
                    adapter.setNewData(null);
                }

                // A page shorter than the requested size of 10 is taken as the last one. For
                // example, 7 rows stop further load more until a refresh resets the flag.
                if (size < 10) {
                    sfSklii.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                // Only a failed later page is rolled back; page 1 has nothing before it to return
                // to.
                if (exception != null && page > 1) {
                    SkillActivity.this.page--;
                }
                if (sfSklii != null) {
                    // Both indicators are finished, because the same callback serves refresh, load
                    // more and the filter reload.
                    sfSklii.finishLoadMore();
                    sfSklii.finishRefresh();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result comes from FilterTypeActivity, which always attaches an intent with
        // "skillid". The list then restarts at page 1 with the new filter.
        if (resultCode == 2 && requestCode == 100) {
            skillId = data.getStringExtra("skillid");
            page = 1;
            sfSklii.setNoMoreData(false);
            initListData(1);
        }
    }


    /**
     * Toggles praise for one post. The server answer decides whether the local count goes down or
     * up by one, and only that row is rebound.
     */
    private void addCancelZan(final InfomationIdList.ListData item, final int position) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("praiseid", item.getInformationid());
        JSONObject json = new JSONObject(stringObjectMap);
        addHttpheader();
        HttpUtil.post(this, requestTag, "https://203.0.113.1:8080/app/information/addordeletepraise", json.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                if (follow.getData() == 0) {//取消点赞
                    // For example, a count of 5 becomes 4 when data is 0, or 6 for any other
                    // value.
                    item.setPraisenum(item.getPraisenum() - 1);
                } else {//点赞成功
                    item.setPraisenum(item.getPraisenum() + 1);
                }
                adapter.notifyItemChanged(position);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request on this screen is posted with requestTag, which is passed to
        // HttpUtil.cancel here.
        HttpUtil.cancel(requestTag);
    }
}
