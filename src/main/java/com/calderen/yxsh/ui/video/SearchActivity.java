/*
 * Searches videos by a typed keyword and shows the results ten at a time in a two-column grid with
 * pull-to-refresh and load-more. Every text change stores the keyword, resets page to 1 and
 * requests the first page. An empty keyword sends no request and only ends the refresh and load
 * indicators. page and keyword are shared by the text watcher, the refresh listener and the
 * request callback, which steps page back when a later page fails. Tapping a result opens
 * VideoDetActivity with that video's id.
 */
package com.calderen.yxsh.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import java.util.Map;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_serch)
    LinearLayout llSerch;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.rv_featured_video)
    RecyclerView rvFeaturedVideo;
    @BindView(R.id.sf_smart)
    SmartRefreshLayout sfSmart;
    private String TAG = SearchActivity.class.getCanonicalName();
    /**
     * requestUrl is overwritten on each call to initData.
     */
    String requestUrl;
    /**
     * Last page requested, counted from 1.
     */
    int page = 1;
    /**
     * The current search text; it is null until the first text change and "" once the field is
     * cleared.
     */
    String keyword;
    VideoAdapter videoAdapter;
    List<VideoFourEntity.VedioFourBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        // initSmart must come first because initData's callback uses the videoAdapter it creates.
        // The first initData gets a null keyword, so it only ends the indicators and sends
        // nothing.
        initSmart();
        initData(1, keyword);
    }

    /**
     * 按关键字搜索视频，关键字为空时不请求
     */
    private void initData(int pageNum, String text) {
        requestUrl = "https://203.0.113.10:8080/app/information/getfriendvideolist";
        Map<String, String> paramsMap = new HashMap<>();
        // Both page and size are sent as strings.
        paramsMap.put("page", "" + pageNum);
        paramsMap.put("size", "10");
        // An empty keyword ends both indicators and sends nothing, so the grid keeps whatever it
        // last showed.
        if (TextUtils.isEmpty(text)) {
            sfSmart.finishRefresh();
            sfSmart.finishLoadMore();
            return;
        }
        paramsMap.put("text", text);
        JSONObject jsonObject = new JSONObject(paramsMap);
        Log.e(TAG, jsonObject.toString());
        HttpUtil.post(SearchActivity.this, TAG, requestUrl, jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                super.onResponse2(data, body);
                VideoFourEntity videoFourEntity = new Gson().fromJson(data, VideoFourEntity.class);
                List<VideoFourEntity.VedioFourBean> videos = videoFourEntity.getData();
                // A page shorter than 10 stops load-more; for example, 4 results on page 1 replace
                // the grid and mark no more data. Full pages leave the footer to be finished in
                // onFinish2.
                if (videos != null && videos.size() > 0) {
                    int size = videos.size();
                    if (size > 0) {
                        if (pageNum == 1) {
                            videoAdapter.setNewData(videos);
                        } else {
                            videoAdapter.addData(videos);
                        }
                    }
                    if (size < 10) {
                        sfSmart.finishLoadMoreWithNoMoreData();
                    }
                } else if (pageNum == 1) {
                    videoAdapter.setNewData(null);
                    View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    emptyView.setLayoutParams(lp);
                    videoAdapter.setEmptyView(emptyView);
                    rvFeaturedVideo.setAdapter(videoAdapter);
                }
            }

            @Override
            protected void onFinish2(String data, @Nullable Exception e) {
                super.onFinish2(data, e);
                // Runs after success or failure; a failed later page steps page back so the next
                // load-more asks for the same page again, so a failed page 2 resets page to 1.
                if (e != null && pageNum > 1) {
                    page--;
                }
                sfSmart.finishRefresh();
                sfSmart.finishLoadMore();
            }
        });
    }

    private void initSmart() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new search from page 1; a cleared field sets keyword to
                // "" and hides the clear icon.
                if (s.length() > 0) {
                    keyword = s.toString();
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    keyword = "";
                    ivClear.setVisibility(View.GONE);
                }
                page = 1;
                // The no-more-data flag is reset so load-more works again for the new keyword.
                sfSmart.setNoMoreData(false);
                initData(1, keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        videoAdapter = new VideoAdapter(R.layout.item_rv_video, videoList);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvFeaturedVideo.setLayoutManager(gridLayoutManager);
        // The adapter shows this view while its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        videoAdapter.setEmptyView(emptyView);
        rvFeaturedVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the tapped video's information id as the "id"
                // extra.
                VideoFourEntity.VedioFourBean vedioFourBean = (VideoFourEntity.VedioFourBean) adapter.getData().get(position);
                Intent intent = new Intent(SearchActivity.this, VideoDetActivity.class);
                intent.putExtra("id", vedioFourBean.getInformationid());
                startActivity(intent);
            }
        });
        sfSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; onFinish2 steps it back if the request
                // fails.
                page++;
                initData(page, keyword);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clears the backing list before page 1 replaces it.
                videoList.clear();
                sfSmart.setNoMoreData(false);
                initData(page, keyword);
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.iv_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which resets keyword, hides this icon
                // and ends the indicators without sending a request.
                etSearch.setText("");
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
    }
}
