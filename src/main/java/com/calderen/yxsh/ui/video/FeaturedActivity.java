/*
 * Shows a paged two-column grid of videos, picking one of three list endpoints and titles from the
 * intent's isfhome extra. onCreate builds the adapter and listeners, then loads page 1. Refresh
 * resets to page 1 and empties the list, while load-more advances the page field first. Each
 * response is appended to the adapter, and a failed load-more rolls the page back. Tapping an item
 * opens VideoDetActivity with that item's id.
 */
package com.calderen.yxsh.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.home.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 精选视频、路亚视频、钓友视频
 */

public class FeaturedActivity extends BaseActivity {

    /**
     * Used as the log tag and also passed to HttpUtil.post as its tag.
     */
    private String TAG = FeaturedActivity.class.getCanonicalName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.rv_featured_video)
    RecyclerView rvFeaturedVideo;
    @BindView(R.id.sf_smart)
    SmartRefreshLayout sfSmart;
    /**
     * Next page to request. It starts at 1, and the load-more and refresh listeners change it
     * before each request.
     */
    int page = 1;
    VideoAdapter videoAdapter;
    List<VideoFourEntity.VedioFourBean> videoList = new ArrayList<>();
    String requestUrl;
    String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured);
        ButterKnife.bind(this);
        initSmart();
        initData(this.page);
    }

    /**
     * Re-reads the intent and endpoint on every call, then posts a body like
     * {"page":"2","size":"10"}. Any source other than home or luya falls through to the
     * friend-video list.
     */
    private void initData(int page) {
        source = getIntent().getStringExtra("isfhome");
        if (source.equals("home")){
            requestUrl = "https://203.0.113.10:8080/app/information/getmorehotprogramlist";
            titleTitle.setText("精选视频");
        }else if (source.equals("luya")){
            requestUrl = "https://203.0.113.10:8080/app/information/getmorelvyaprogramlist";
            titleTitle.setText("路亚视频");
        }else {
            requestUrl = "https://203.0.113.10:8080/app/information/getfriendvideolist";
            titleTitle.setText("钓友视频");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG,jsonObject.toString());
        HttpUtil.post(this, TAG, requestUrl, jsonObject.toString(),null, new Callback<String>() {
            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // The page parameter is the one captured for this request. If loading page 3
                // fails, the field drops back to 2, so the next load-more asks for 3 again. A
                // failed page 1 is left alone.
                if (e != null && page > 1) {
                    FeaturedActivity.this.page--;
                }
                // Both indicators are stopped because this request may have come from either a
                // refresh or a load-more.
                sfSmart.finishRefresh();
                sfSmart.finishLoadMore();
            }

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // Parses the whole response with Gson into VideoFourEntity and keeps only its data
                // list.
                List<VideoFourEntity.VedioFourBean> data = new Gson().fromJson(response, VideoFourEntity.class).getData();
                if (data!=null&&data.size()>0){
                    int size = data.size();
                    if (size > 0)
                        videoAdapter.addData(data);
                    // Ten matches the requested size, so a shorter page is treated as the last.
                    // For example, 7 items disables further load-more.
                    if (size <10)
                        sfSmart.finishLoadMoreWithNoMoreData();
                    else
                        sfSmart.finishLoadMore();
                }else {
                    // An empty or missing list ends the load-more and installs an empty-state
                    // layout on the adapter.
                    sfSmart.finishLoadMore(true);
                    View inflate = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    videoAdapter.setEmptyView(inflate);
                }
            }
        });
    }

    private void initSmart() {
        // The adapter is given videoList, the same list that onRefresh clears.
        videoAdapter = new VideoAdapter(R.layout.item_rv_video,videoList);
        rvFeaturedVideo.setAdapter(videoAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvFeaturedVideo.setLayoutManager(gridLayoutManager);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Uses the adapter's own data at the tapped position and passes its informationid
                // as the id extra.
                VideoFourEntity.VedioFourBean videoBean = (VideoFourEntity.VedioFourBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(FeaturedActivity.this, VideoDetActivity.class);
                intent.putExtra("id",videoBean.getInformationid());
                startActivity(intent);
            }
        });
        sfSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onFinish2 undoes this if the
                // request fails.
                page = page + 1;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The old items are dropped and the adapter is redrawn before page 1 is requested,
                // so new results are not appended after stale ones.
                videoList.clear();
                videoAdapter.notifyDataSetChanged();
                // This re-enables load-more after an earlier short page called
                // finishLoadMoreWithNoMoreData.
                sfSmart.setNoMoreData(false);
                initData(page);
            }
        });
    }

    /**
     * The title bar's back arrow closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
