/*
 * Builds the video home screen: a banner of top videos, two horizontal rows of video categories,
 * and a two-column grid of friend videos, where each item opens either a detail screen or a
 * category list. onCreate binds the views and sets up the friend grid, and then initData issues
 * two requests, one for the friend list and one for the home data. The home response fills the
 * banner and creates both row adapters in initRC, and the friend response replaces the grid's
 * data. The random-video control requests the friend list again, while the search, more and back
 * controls either navigate or finish.
 */
package com.calderen.yxsh.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.VideoAll;
import com.calderen.yxsh.entity.VideoBanner;
import com.calderen.yxsh.entity.VideoData;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.entity.VideoType;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideImageLoader;
import com.calderen.yxsh.ui.home.adapter.VideoAdapter;
import com.calderen.yxsh.ui.video.adapter.VideAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：视频首页、
 */

public class VideoMainActivity extends BaseActivity {


  /**
   * Log tag, which is also passed to HttpUtil with every request.
   */
  private String TAG = VideoMainActivity.class.getName();


  @BindView(R.id.banner_video)
  Banner bannerVideo;
  @BindView(R.id.rc_hotshow)
  RecyclerView rcHotshow;
  @BindView(R.id.rc_video_sort)
  RecyclerView rcVideoSort;
  @BindView(R.id.radom_video)
  RelativeLayout radomVideo;
  @BindView(R.id.rc_video_ffriend)
  RecyclerView rcVideoFfriend;
  @BindView(R.id.iv_clear)
  ImageView ivClear;
  @BindView(R.id.et_search)
  TextView etSearch;
  @BindView(R.id.ll_serch)
  LinearLayout llSerch;
  @BindView(R.id.iv_search_back)
  ImageView ivSearchBack;
  /**
   * Banner image URLs and titles are filled side by side, so index i of each list describes
   * topVideos[i]; initRC appends to them and never resets them.
   */
  List<String> bannerImages = new ArrayList<>();
  List<String> bannerTitles = new ArrayList<>();


  VideAdapter hotAdapter;
  VideAdapter classifyAdapter;
  @BindView(R.id.more_video)
  TextView moreVideo;
  /**
   * Backing list given to friendAdapter when it is created; later responses replace the adapter's
   * data through setNewData.
   */
  List<VideoFourEntity.VedioFourBean> friendVideos = new ArrayList<>();
  VideoAdapter friendAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_main);
    // Views must be bound before initView runs, because it uses rcVideoFfriend.
    ButterKnife.bind(this);
    initView();
    initData();
  }


  private void initView() {
    // The grid adapter starts with an empty list, so the friend request can fill it whenever its
    // response arrives.
    friendAdapter = new VideoAdapter(R.layout.item_rv_video, friendVideos);
    rcVideoFfriend.setAdapter(friendAdapter);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    rcVideoFfriend.setLayoutManager(gridLayoutManager);
    // Nested scrolling is turned off, so this list takes no part in its parent's nested scroll
    // handling.
    rcVideoFfriend.setNestedScrollingEnabled(false);
    friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter rather than from friendVideos, because setNewData swaps in the
        // list from the response.
        List<VideoFourEntity.VedioFourBean> data = adapter.getData();
        VideoFourEntity.VedioFourBean vedioFourBean = data.get(position);
        Intent intent = new Intent(VideoMainActivity.this, VideoDetActivity.class);
        // The detail screen receives only the information id, under the key id.
        intent.putExtra("id", vedioFourBean.getInformationid());

        startActivity(intent);
      }
    });

  }

  private void initData() {
    // The friend request is issued first, but the two responses can arrive in either order; each
    // callback touches only its own views.
    randomVideo();
    String url = "https://203.0.113.10:8080/app/information/videoview";
    HttpUtil.get(this, TAG, url, null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        Gson gson = new Gson();
        // Parses the whole response into VideoAll; if the response has no data, the banner and
        // both rows are left untouched.
        VideoAll videoAll = gson.fromJson(response, VideoAll.class);
        if (videoAll.getData() != null) {
          VideoData data = videoAll.getData();
          initRC(data);
        }

      }

    });

  }

  private void randomVideo() {
    Map<String, Object> map = new HashMap<>();
    // Asks for four friend videos per batch; the random-video control reuses this same call.
    map.put("size", 4);
    JSONObject jsonObject = new JSONObject(map);
    String url = "https://203.0.113.10:8080/app/information/getfriendvideolist";
    HttpUtil.post(this, TAG, url, jsonObject.toString(), null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        Gson gson = new Gson();
        VideoFourEntity videoFourEntity = gson.fromJson(response, VideoFourEntity.class);
        if (videoFourEntity.getData() != null) {
          // A missing or empty list keeps the current grid contents, so the grid still shows the
          // previous batch.
          if (videoFourEntity.getData().size() > 0) {
            friendAdapter.setNewData(videoFourEntity.getData());
          }
        }
      }
    });
  }

  /**
   * Fills the banner and creates both row adapters from one home-data response. Each row is
   * skipped when its list is null or empty, but the banner is configured and started even when
   * topVideos is null.
   */
  private void initRC(VideoData data) {
    List<VideoType> classify = data.getClassify();
    List<VideoType> hot = data.getHot();
    final List<VideoBanner> topVideos = data.getTopvideo();
    if (topVideos != null) {
      for (VideoBanner topVideo : topVideos) {
        // A fixed video-snapshot query string is appended to each image URL before it reaches the
        // banner's image loader.
        bannerImages.add(topVideo.getVideoimage() + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
        bannerTitles.add(topVideo.getTitle());
        Log.e(TAG, "title=" + topVideo.getVideoimage() + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast");
      }
    }

    // Images and titles must be set before start(), because start() builds the banner pages from
    // them.
    bannerVideo.setIndicatorGravity(BannerConfig.RIGHT)
        .setBannerStyle(5)
        .setImages(bannerImages)
        .setBannerTitles(bannerTitles)
        .setImageLoader(new GlideImageLoader())
        .isAutoPlay(true)
        .setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int position) {
            Intent intent = new Intent(VideoMainActivity.this, VideoDetActivity.class);
            // The position indexes topVideos directly; this matches the banner lists because both
            // were filled from topVideos in the same order.
            intent.putExtra("id", topVideos.get(position).getInformationid());
            startActivity(intent);
          }
        }).start();


    // Each row list becomes the adapter's data as is, and the click handler indexes that same
    // list.
    if (hot != null && hot.size() > 0) {
      hotAdapter = new VideAdapter(R.layout.item_type_video, hot);
      LinearLayoutManager hotManager = new LinearLayoutManager(this);
      hotManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      rcHotshow.setLayoutManager(hotManager);
      rcHotshow.setAdapter(hotAdapter);
      rcHotshow.setNestedScrollingEnabled(false);
      hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(VideoMainActivity.this, VideoTypeListActivity.class);
          // The whole VideoType is passed as a serializable extra under the key VideoType, and
          // VideoTypeListActivity reads it back from there.
          intent.putExtra("VideoType", hot.get(position));
          startActivity(intent);
        }
      });
    }

    // Same setup as the hot row, applied to the category list.
    if (classify != null && classify.size() > 0) {
      classifyAdapter = new VideAdapter(R.layout.item_type_video, classify);
      LinearLayoutManager specialManager = new LinearLayoutManager(this);
      specialManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      rcVideoSort.setLayoutManager(specialManager);
      rcVideoSort.setAdapter(classifyAdapter);
      rcVideoSort.setNestedScrollingEnabled(false);
      classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Intent intent = new Intent(VideoMainActivity.this, VideoTypeListActivity.class);
          intent.putExtra("VideoType", classify.get(position));
          startActivity(intent);
        }
      });
    }

  }


  /**
   * One handler serves all five controls and picks the action by view id.
   */
  @OnClick({R.id.iv_search_back, R.id.ll_serch, R.id.more_video, R.id.radom_video, R.id.iv_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_search_back:
        finish();
        break;
      case R.id.ll_serch:
        startActivity(new Intent(this, SearchActivity.class));
        break;
      case R.id.more_video:
        Intent intent = new Intent(this, FeaturedActivity.class);
        // Extra handed to FeaturedActivity with a fixed value.
        intent.putExtra("isfhome","diaoyou");
        startActivity(intent);
        break;
      case R.id.iv_clear:
        break;
      // Fetches a new batch of four friend videos into the grid.
      case R.id.radom_video:
        randomVideo();
        break;
    }
  }
}
