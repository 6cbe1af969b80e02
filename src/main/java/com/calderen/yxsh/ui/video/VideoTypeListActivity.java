/*
 * Shows a paginated two-column grid of videos for one category passed in through the intent, with
 * pull-to-refresh and load-more. initView reads the VideoType extra for the title and releaseId.
 * initData then posts page, size 10 and releaseid, and it either replaces the adapter data on page
 * 1 or appends to it on later pages. The page field is advanced before a load-more request and
 * moved back when that request fails, and a batch of fewer than ten items marks the list as having
 * no more data. Tapping a video opens VideoDetActivity with its information id.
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
import com.calderen.yxsh.entity.VideoType;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.video.adapter.VideListTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoTypeListActivity extends BaseActivity {


  private String TAG = VideoTypeListActivity.class.getName();

  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_title)
  TextView titleTitle;
  @BindView(R.id.title_right)
  TextView titleRight;
  @BindView(R.id.rc_video_type)
  RecyclerView rcVideoType;
  @BindView(R.id.sf_type)
  SmartRefreshLayout sfType;
  VideListTypeAdapter typeAdapter;
  VideoType videoType;
  String releaseId;
  int page = 1;
  List<VideoFourEntity.VedioFourBean> videos = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_type_list);
    ButterKnife.bind(this);
    initView();
    // Loads page 1 only after initView has set releaseId, which the request body needs.
    initData(page);
  }

  private void initView() {
    typeAdapter = new VideListTypeAdapter(R.layout.item_rv_video, videos);
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    rcVideoType.setLayoutManager(manager);
    rcVideoType.setAdapter(typeAdapter);
    // The VideoType extra is required, since both the title and releaseId come from it.
    videoType = (VideoType) getIntent().getSerializableExtra("VideoType");
    titleTitle.setText(videoType.getTypeName());
    releaseId = videoType.getReleaseId();
    sfType.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The field is advanced before the request; onFinish2 steps it back if the request fails.
        page += 1;
        initData(page);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Turns load-more back on, in case an earlier short batch turned it off.
        sfType.setNoMoreData(false);
        initData(page);
      }

    });

  }

  /**
   * The page parameter shadows the field: the callbacks test this captured value, while the step
   * back on failure changes the field.
   */
  private void initData(final int page) {
    Map<String, Object> map = new HashMap<>();
    map.put("page", page);
    // This size of 10 must match the threshold below that detects the last page.
    map.put("size", 10);
    map.put("releaseid", releaseId);
    JSONObject jsonObject = new JSONObject(map);
    Log.e(TAG, jsonObject.toString());
    String url = "https://203.0.113.10:8080/app/information/getvideobyrid";
    HttpUtil.post(this, TAG, url, jsonObject.toString(), null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        Gson gson = new Gson();

        VideoFourEntity videoFourEntity = gson.fromJson(response, VideoFourEntity.class);
        if (videoFourEntity.getData() != null) {
          if (videoFourEntity.getData().size() > 0) {
            List<VideoFourEntity.VedioFourBean> datas = videoFourEntity.getData();
            int size = datas.size();
            if(size>0){
              // Page 1 replaces the list, so a refresh drops all earlier pages; later pages are
              // appended.
              if (page == 1) {
                typeAdapter.setNewData(datas);
              } else {
                typeAdapter.addData(datas);
              }
            }
            // Example: with size 10, a response of 7 items means the category is exhausted, so
            // load-more stays off until the next refresh. A missing or empty list never reaches
            // this check, so load-more stays on.
            if (size < 10) {
              sfType.finishLoadMoreWithNoMoreData();
            }
          }
        }
      }

      @Override
      protected void onFinish2(@Nullable final String response, @Nullable final Exception error) {
        super.onFinish2(response, error);
        // Example: if loading page 3 fails, the field goes from 3 back to 2, so the next load-more
        // asks for page 3 again; a failed page 1 leaves the field unchanged.
        if (error != null && page > 1) {
          VideoTypeListActivity.this.page--;
        }
        // Both are ended on every outcome, since the callback does not know whether a refresh or a
        // load-more started the request.
        sfType.finishRefresh();
        sfType.finishLoadMore();
      }
    });
    // Set again on each call; it reads from the adapter, so the position matches the data
    // currently shown.
    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<VideoFourEntity.VedioFourBean> data = adapter.getData();
        VideoFourEntity.VedioFourBean vedioFourBean = data.get(position);
        Intent intent = new Intent(VideoTypeListActivity.this, VideoDetActivity.class);
        intent.putExtra("id", vedioFourBean.getInformationid());
        startActivity(intent);
      }
    });
  }


  @OnClick(R.id.title_back)
  public void onViewClicked() {
    finish();
  }


}
