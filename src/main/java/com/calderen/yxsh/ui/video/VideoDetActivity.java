/*
 * Shows one video item, chosen by the "id" intent extra. onCreate binds the views, sets up the
 * related-video and comment lists, then posts requests for the item's details and its related
 * videos. Comments are loaded ten per page through initComment. pageIndex is shared by load-more,
 * onResume and the refresh after posting a comment. The like, collect and comment actions each
 * post to the server and update the view from the response. The accelerometer listener that lets
 * the player go fullscreen is registered in onResume and removed in onPause, where all players are
 * also released.
 */
package com.calderen.yxsh.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.VideoDet;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.ui.fishgroup.adapter.CommentListAdapter;
import com.calderen.yxsh.ui.video.adapter.VideListTypeAdapter;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.JsonUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoDetActivity extends BaseActivity {

    @BindView(R.id.JZ)
    JZVideoPlayerStandard JZ;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_video_official)
    TextView tvVideoOfficial;
    @BindView(R.id.jz_title)
    TextView jzTitle;
    @BindView(R.id.jz_content)
    TextView jzContent;
    @BindView(R.id.tv_det_islike)
    RelativeLayout tvDetIslike;
    @BindView(R.id.iv_islike)
    ImageView ivIslike;
    @BindView(R.id.rc_related)
    RecyclerView rcRelated;
    @BindView(R.id.tv_det_zannum)
    RelativeLayout tvDetZannum;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.rc_vcomment)
    RecyclerView rcVcomment;
    @BindView(R.id.video_comment)
    EditText videoComment;
    @BindView(R.id.video_commit)
    TextView videoCommit;
    @BindView(R.id.rf_videocomment)
    SmartRefreshLayout rfVideocomment;
    /**
     * Address of the last detail file whose type is 2. It is used for playback and for the
     * thumbnail.
     */
    String videoUrl;
    VideListTypeAdapter videoTypeAdapter;
    String logTag = VideoDetActivity.class.getName();
    /**
     * Starting backing list for the related-video adapter.
     */
    List<VideoFourEntity.VedioFourBean> relatedVideos = new ArrayList<>();
    List<CommnetEntity> comments = new ArrayList<>();
    String informationId;
    JZVideoPlayer.JZAutoFullscreenListener autoFullscreenListener;
    SensorManager sensorManager;
    CommentListAdapter commentAdapter;
    /**
     * Last comment page requested, starting at 1. Load-more raises it, and it is stepped back when
     * a later page fails.
     */
    int pageIndex = 1;
    int praiseNum;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_det);
        // initView must run before initRelatedData, which uses the adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        initData();
        initRelatedData();
    }

    private void initView() {
        // Every request below sends this id. getStringExtra gives null when the extra is absent.
        informationId = getIntent().getStringExtra("id");
        //初始化播放取全屏视频
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        autoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();


        //初始化相关视频列表
        videoTypeAdapter = new VideListTypeAdapter(R.layout.item_type_video, relatedVideos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Related videos scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRelated.setLayoutManager(layoutManager);
        rcRelated.setAdapter(videoTypeAdapter);

        //初始化评论列表
        commentAdapter = new CommentListAdapter(R.layout.item_commentone, comments);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this);
        rcVcomment.setLayoutManager(commentLayoutManager);
        rcVcomment.setAdapter(commentAdapter);
        //禁用评论列表的嵌套滚动
        rcVcomment.setNestedScrollingEnabled(false);
        //加载更多评论
        rfVideocomment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advanced before the request. onFinish2 in initComment undoes the step if that
                // page fails.
                pageIndex++;
                initComment(pageIndex);
            }
        });

        //评论列表item点击
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so position indexes the list
                // as shown.
                CommnetEntity comment = (CommnetEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the like area of a row sends a request. Other child clicks do nothing.
                    case R.id.ll_zan:
                        addZan(comment, position, view);
                        break;
                }
            }
        });
        //评论详情
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommnetEntity comment = (CommnetEntity) adapter.getData().get(position);
                Intent intent = new Intent(VideoDetActivity.this, ReplyActivity.class);
                // The whole comment is passed to ReplyActivity, so CommnetEntity must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("comEntity", comment);
                startActivity(intent);
            }
        });

    }

    private void initData() {
        // The raw map becomes the JSON body, holding only informationId.
        Map mapData = new HashMap();
        mapData.put("informationId", informationId);
        JSONObject jsonData = new JSONObject(mapData);
        Log.e(logTag, jsonData.toString());
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/getdetails", jsonData.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                VideoDet videoDet = new Gson().fromJson(response, VideoDet.class);
                // collectiontype 0 shows det_like and any other value shows det_islike.
                // addCancelCollection follows the same rule.
                if (videoDet.getData().getMyInformation().getCollectiontype() == 0) {
                    ivIslike.setBackgroundResource(R.drawable.det_like);
                } else {
                    ivIslike.setBackgroundResource(R.drawable.det_islike);
                }
                // This line only ever shows the label, never hides it, so it keeps its layout
                // default unless auditState is 1.
                if (videoDet.getData().getMyInformation().getAuditState() == 1) {
                    tvVideoOfficial.setVisibility(View.VISIBLE);
                }
                tvZanNum.setText(videoDet.getData().getMyInformation().getPraiseNum() + "");
                // Read back from the text just set, e.g. a praise count of 12 becomes "12" and
                // then 12.
                praiseNum = Integer.parseInt(tvZanNum.getText().toString());
                List<VideoDet.DataBean.ListBean> files = videoDet.getData().getList();
                // When several files share a type, the later one overwrites the earlier. With no
                // type-2 file, videoUrl stays null when it is passed to setUp.
                for (VideoDet.DataBean.ListBean file : files) {
                    if (file.getFileType() == 2) {
                        videoUrl = file.getFileAddress();
                    }
                    if (file.getFileType() == 3) {
                        imageUrl = file.getFileAddress();
                    }
                }
                JZ.setUp(videoUrl, 0, "");


                // The response can arrive after the activity has begun finishing. In that case the
                // Glide load and the text updates are skipped.
                if(!isFinishing())
                {
                    // The thumbnail is loaded from the video address with a fixed query string
                    // appended.
                    GlideApp.with(VideoDetActivity.this)
                            .load(videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast")
                            .into(JZ.thumbImageView);
                    jzContent.setText(videoDet.getData().getMyInformation().getIllustrate());
                    jzTitle.setText(videoDet.getData().getMyInformation().getTitle() + "");
                }
            }

            @Override
            protected void onFailureMessage(@Nullable String msg, @Nullable Exception e) {
                super.onFailureMessage(msg, e);
            }
        });
    }

    private void initRelatedData() {
        Map map = new HashMap();
        map.put("informationId", informationId);
        JSONObject jsonObject = new JSONObject(map);
        Log.e(logTag, jsonObject.toString());
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/getvideobyrid", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                VideoFourEntity videoFourEntity = new Gson().fromJson(response, VideoFourEntity.class);
                // A null or empty list adds no data. Instead it installs the empty layout as the
                // adapter's empty view.
                if (videoFourEntity.getData() != null && videoFourEntity.getData().size() > 0) {
                    videoTypeAdapter.addData(videoFourEntity.getData());

                } else {
                    View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    videoTypeAdapter.setEmptyView(emptyView);
                }

            }
        });

        // Tapping a related item opens another VideoDetActivity with that item's id on top of this
        // one, so detail screens stack.
        videoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoFourEntity.VedioFourBean vedioFourBean = (VideoFourEntity.VedioFourBean) adapter.getData().get(position);
                Intent intent = new Intent(VideoDetActivity.this, VideoDetActivity.class);
                intent.putExtra("id", vedioFourBean.getInformationid());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化评论列表
     */
    private void initComment(final int pagenum) {
        Map map = new HashMap();
        map.put("informationId", informationId);
        // page is sent as a string, while size and sort go as numbers. A size of 10 matches the
        // size < 10 check in onResponse2.
        map.put("page", pagenum + "");
        map.put("size", 10);
        map.put("sort", 1);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(this, logTag, "https://203.0.113.1:8080/app/information/getcommentininformation", jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                // Only a failed later page rolls pageIndex back, so the next load-more retries the
                // same page. Page 1 is always requested directly with 1.
                if (exception != null && pagenum > 1) {
                    pageIndex--;
                }
                // Runs after success or failure alike, so the refresh header and load-more footer
                // stop spinning.
                rfVideocomment.finishLoadMore();
                rfVideocomment.finishRefresh();
            }

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                String json = JsonUtil.getData(response);
                List<CommnetEntity> commnetEntities = new Gson().fromJson(json, new TypeToken<ArrayList<CommnetEntity>>() {
                }.getType());
                int size = commnetEntities.size();
                if (size > 0) {
                    // Page 1 replaces the list, as after a resume or a new comment. Later pages
                    // are appended.
                    if (pagenum == 1) {
                        commentAdapter.setNewData(commnetEntities);
                    } else {
                        commentAdapter.addData(commnetEntities);
                    }

                }
                // A short page ends paging. For example, 7 items marks no more data, while exactly
                // 10 allows another load-more.
                if (size < 10) {
                    rfVideocomment.finishLoadMoreWithNoMoreData();
                } else {
                    rfVideocomment.finishLoadMore();
                }
            }
        });


    }

    /**
     * 评论点赞
     */
    private void addZan(final CommnetEntity entity, final int position, final View view) {
        // Left unclickable until onFinish2 runs, so a second tap cannot send another toggle while
        // the first is pending.
        view.setClickable(false);
        Map map = new HashMap();
        // praiseid carries the comment id here. The video's own like posts the video id to the
        // same endpoint.
        map.put("praiseid", entity.getCommentid());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // A data value of 0 lowers the count by one and any other value raises it, e.g. a
                // likenum of 5 becomes 4 or 6.
                if (follow.getData() == 0) {
                    commentAdapter.getData().get(position).setLikenum(entity.getLikenum() - 1);
                } else {
                    commentAdapter.getData().get(position).setLikenum(entity.getLikenum() + 1);
                }
                // The whole list is redrawn because only the model object changed.
                commentAdapter.notifyDataSetChanged();

            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                view.setClickable(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化评论数据
        pageIndex = 1;
        // Clears any no-more-data state left by an earlier short page, so load-more works after
        // the reload.
        rfVideocomment.setNoMoreData(false);
        // Runs on every resume, including the first one after onCreate, so coming back from
        // ReplyActivity reloads page 1.
        initComment(1);
        // Accelerometer readings drive the player's automatic fullscreen switch. This registration
        // is paired with the unregister in onPause.
        Sensor accelerometerSensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(autoFullscreenListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(autoFullscreenListener);
        // Saved progress is cleared and all players are released, so leaving the screen stops
        // playback.
        JZVideoPlayer.clearSavedProgress(VideoDetActivity.this, null);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, e.g. to leave fullscreen. The activity closes only
        // when the player did not handle it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_det_islike, R.id.tv_det_zannum, R.id.video_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShare(informationId);
                break;
            case R.id.tv_det_islike:
                addCancelCollection(informationId);
                break;
            case R.id.tv_det_zannum:
                // The current count is parsed from the shown text, e.g. "12" sends 12, and 11 or
                // 13 is shown once the server answers.
                addZan(informationId, Integer.parseInt(tvZanNum.getText().toString()), view);
                break;
            case R.id.video_commit:
                //添加评论
                String content = videoComment.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入评论类容");
                    return;
                }
                addComment(content);
                break;
        }
    }

    private void addComment(String content) {
        // The progress dialog stays up until onFinish2 runs, whether the request succeeds or
        // fails.
        showLoadingProgress(logTag, "加载中", false, false);
        Map map = new HashMap();
        map.put("informationid", informationId);
        map.put("commentbody", content);
        JSONObject jsonObject = new JSONObject(map);
        Log.e(logTag, jsonObject.toString());
        addHttpheader();
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/addcomment", jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                Log.e(logTag, response);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // State 1 clears the input box and schedules a reload. Any state still shows the
                // server's message below.
                if (comment.getState() == 1) {
                    videoComment.setText("");
                    Handler handler = new Handler();
                    // After 1000 ms, page 1 is requested again, resetting pageIndex and the
                    // no-more-data state just as onResume does.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageIndex = 1;
                            rfVideocomment.setNoMoreData(false);
                            initComment(1);
                        }
                    }, 1000);
                }
                ToastUtils.showShort(comment.getMessage());

            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                dismissLoadingProgress();
            }
        });
    }

    /**
     * 视频收藏
     */
    private void addCancelCollection(String informationId) {
        Map map = new HashMap();
        map.put("informationid", informationId);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/addordeletecollection", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                if (follow.getData() == 0) {
                    ivIslike.setBackgroundResource(R.drawable.det_like);
                } else {
                    ivIslike.setBackgroundResource(R.drawable.det_islike);
                }
            }
        });

    }

    /**
     * 点赞视频
     */
    private void addZan(String informationId, final int count, final View view) {
        // Left unclickable until onFinish2 runs, so taps during the request send nothing.
        view.setClickable(false);
        Map map = new HashMap();
        map.put("praiseid", informationId);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(VideoDetActivity.this, logTag, "https://203.0.113.1:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // Same toggle rule as the comment like, applied to the count read at tap time: 0
                // shows count minus one, otherwise count plus one.
                if (follow.getData() == 0) {
                    tvZanNum.setText(String.valueOf(count - 1));
                } else {
                    tvZanNum.setText(String.valueOf(count + 1));
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
                super.onFinish2(response, exception);
                view.setClickable(true);
            }
        });
    }

    /**
     * 分享功能
     */
    private void showShare(String id) {
        // The title and text are copied from the detail views, so sharing before initData returns
        // sends their layout text.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(jzTitle.getText().toString());
        // The id goes into a query string encoded by the Base64 helper. The same link serves as
        // both the title link and the share link.
        String bs64Str = "informationId=" + id;
        oks.setTitleUrl("http://share.example/staticFile/secondskill_.html?" + Base64.encode(bs64Str.trim().getBytes()));
        oks.setText(jzContent.getText().toString());
        // The shared image is the logo file from FileUtils, not the video thumbnail.
        oks.setImagePath(FileUtils.getLogoPicFile(VideoDetActivity.this));
        oks.setUrl("http://share.example/staticFile/secondskill_.html?" + Base64.encode(bs64Str.trim().getBytes()));
        oks.show(VideoDetActivity.this);
    }


}
