/*
 * Shows the user's collected videos in a two-column, paged, pull-to-refresh grid and opens
 * VideoDetActivity for a tapped video. initData creates a VideoAdapter with an empty view and a
 * refresh/load-more listener, then fetches page 1. initListData posts a JSON query, and its
 * callback either replaces the grid for page 1 or appends a later page. The shared page field is
 * advanced by load-more, reset by refresh and rolled back when a later page fails. Callbacks
 * return early once onDestroyView has nulled the bound views.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.home.adapter.VideoAdapter;
import com.calderen.yxsh.ui.video.VideoDetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频收藏
 */
public class CollectionVideoFragment extends BaseFragment {
    @BindView(R.id.rc_yuhuo)
    RecyclerView rcYuhuo;
    @BindView(R.id.sf_yuhuo)
    SmartRefreshLayout sfYuhuo;

    public static CollectionVideoFragment newInstance() {
        return new CollectionVideoFragment();
    }

    Unbinder unbinder;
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

    VideoAdapter adapter;
    @Override
    public void initData() {
        // The adapter begins on the items field. Rows from each reply go in through setNewData or
        // addData.
        adapter=new VideoAdapter(R.layout.item_rv_video,items);
        // Two cells per row, so a 10-item page fills five rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        rcYuhuo.setLayoutManager(gridLayoutManager);


        // The empty view is inflated with no parent and given full-size params. The adapter shows
        // it while its data is empty.
        View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        rcYuhuo.setAdapter(adapter);

        // Load-more raises page before fetching it. Refresh sets page back to 1 and clears the
        // no-more-data flag, so a short page no longer blocks loading.
        sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initListData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                items.clear();
                sfYuhuo.setNoMoreData(false);
                initListData(1);
            }
        });

        initListData(1);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data holds VedioFourBean rows from the responses. Its informationid is
                // passed under the extra key "id".
                VideoFourEntity.VedioFourBean listData= (VideoFourEntity.VedioFourBean) adapter.getData().get(position);
                Intent intent=new Intent(getActivity(), VideoDetActivity.class);
                intent.putExtra("id",listData.getInformationid());
                startActivity(intent);
            }
        });
    }

    /**
     * Current page, starting at 1. The listener changes it and a failed later page decrements it.
     */
    int page=1;
    String tag=CollectionVideoFragment.class.getName();
    List<VideoFourEntity.VedioFourBean> items=new ArrayList<>();
    /**
     * The callback reads this parameter, not the field, as page: the page this request asked for.
     */
    private void initListData(final int page) {
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        // Unlike the post and skill lists, this request sends no informationType and uses its own
        // endpoint. A size of 10 is the last-page threshold below.
        map.put("size",10);
        map.put("sort",1);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/getmycollectionvideo", jsonObject.toString(), null, new Callback<String>() {


            @Override
            protected void onResponse2(String data, @Nullable String body) {
                super.onResponse2(data, body);
                // unbind nulls sfYuhuo in onDestroyView, so a response after the view is destroyed
                // is dropped.
                if (sfYuhuo == null) {
                    return;
                }
                Gson gson = new Gson();
                VideoFourEntity  videoFourEntity = gson.fromJson(data, VideoFourEntity.class);
                // This local list shadows the items field.
                List<VideoFourEntity.VedioFourBean>  items = videoFourEntity.getData();
                int rsize = items.size();
                // Page 1 replaces the grid even when the reply is empty, so a refresh with no
                // videos shows the empty view. A non-empty later page is appended, and an empty
                // one is ignored.
                if (rsize > 0 || page == 1) {
                    if (page == 1) {
                        adapter.setNewData(items);
                    } else {
                        adapter.addData(items);
                    }

                    // Fewer than 10 videos ends paging: 3 videos on page 2 disables load-more.
                    // This check runs only inside the branch above.
                    if (rsize<10){
                        sfYuhuo.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish2(@Nullable String data, @Nullable Exception e) {
                super.onFinish2(data, e);
                if (sfYuhuo == null) {
                    return;
                }
                // Rolls back a failed later page. If page 4 fails, the field drops to 3, so the
                // next load-more retries page 4.
                if (e != null && page > 1) {
                    CollectionVideoFragment.this.page--;
                }
                // Ends both indicators, whichever gesture started the request.
                sfYuhuo.finishLoadMore();
                sfYuhuo.finishRefresh();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is stored so it can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the grid and refresh views that the callbacks guard against. A second call throws
        // IllegalStateException.
        unbinder.unbind();
    }


}
