/*
 * Builds one page with three lists: a two-column video grid, a short skill list and a paged post
 * list that can be sorted by newest or recent reply. onCreate sets up the adapters and click
 * handlers first, then fires the three POST requests. Each callback parses the JSON with Gson and
 * fills its adapter. The fields page and isNewest are shared by the load-more listener, the sort
 * tabs and the post callbacks. Praise clicks toggle a count on the item and redraw only that row.
 * Pending requests are tagged with TAG and cancelled in onDestroy.
 */
package com.calderen.yxsh.ui.luya;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.base.Post;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.home.adapter.VideoAdapter;
import com.calderen.yxsh.ui.skill.SkillActivity;
import com.calderen.yxsh.ui.skill.SkillAdapter;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.video.FeaturedActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 路亚
 */

public class LuyaActivity extends BaseActivity {

    /**
     * Created in initView. The request callbacks write to them, so initView must run before
     * initData.
     */
    VideoAdapter videoAdapter;
    SkillAdapter skillAdapter;
    Postdapter postAdapter;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.tv_luya_newest)
    TextView tvLuyaNewest;
    @BindView(R.id.tv_luya_recent)
    TextView tvLuyaRecent;
    @BindView(R.id.tv_yhpost)
    TextView tvYhpost;
    @BindView(R.id.tv_yhfishgroup)
    TextView tvYhfishgroup;
    @BindView(R.id.tv_yhvideo)
    TextView tvYhvideo;
    @BindView(R.id.tv_yhskill)
    TextView tvYhskill;
    @BindView(R.id.recyclerView_post)
    RecyclerView recyclerViewPost;
    @BindView(R.id.sf_luya)
    SmartRefreshLayout sfLuya;
    @BindView(R.id.recyclerView_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.recyclerView_skill)
    RecyclerView recyclerViewSkill;
    @BindView(R.id.yuhuo_morevideo)
    TextView yuhuoMorevideo;
    @BindView(R.id.yuhuo_radomvideo)
    RelativeLayout yuhuoRadomvideo;
    @BindView(R.id.yuhuo_moreskill)
    TextView yuhuoMoreskill;

    /**
     * Used as the tag for every HttpUtil request, which is why onDestroy can cancel all of them at
     * once.
     */
    private String TAG = LuyaActivity.class.getName();
    /**
     * These three lists are handed to the adapters when the adapters are created.
     */
    List<VideoFourEntity.VedioFourBean> videoList = new ArrayList<>();
    List<InfomationIdList.ListData> skillList = new ArrayList<>();
    List<InfomationIdList.ListData> postList = new ArrayList<>();

    /**
     * The post page most recently requested. It starts at 1 and goes up before each load-more
     * request. The sort tabs set it back to 1, and onFinish2 lowers it after a failed later page.
     */
    int page=1;

    /**
     * Picks the post order. True sends "sort" 1 (newest), false "sort" 2 (recent reply).
     */
    boolean isNewest=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luya);
        ButterKnife.bind(this);
        initView();
        // initData starts all three requests in parallel. Their callbacks can arrive in any order,
        // because each one touches only its own adapter.
        initData();
    }

    private void initView() {
        titleTitle.setText("路亚");
        videoAdapter = new VideoAdapter(R.layout.item_rv_video, videoList);
        // Two columns, so the four videos requested in getVideoData fill two rows.
        GridLayoutManager videoManager = new GridLayoutManager(this, 2);
        videoManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoManager.setSmoothScrollbarEnabled(true);
        recyclerViewVideo.setLayoutManager(videoManager);
        recyclerViewVideo.setNestedScrollingEnabled(false);
        recyclerViewVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoFourEntity.VedioFourBean item = (VideoFourEntity.VedioFourBean) adapter.getData().get(position);
                Intent intent = new Intent(LuyaActivity.this, VideoDetActivity.class);
                // The video detail screen gets the id under "id", while post and skill rows send
                // it under "informationid".
                intent.putExtra("id", item.getInformationid());
                startActivity(intent);
            }
        });

        skillAdapter = new SkillAdapter(R.layout.item_yhskill, skillList);
        LinearLayoutManager skillManager = new LinearLayoutManager(this);
        recyclerViewSkill.setLayoutManager(skillManager);
        // The view is inflated without a parent, so its layout params are set by hand to fill the
        // list. The skill adapter shows it while it has no items.
        View layout = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerViewSkill.setNestedScrollingEnabled(false);
        skillAdapter.setEmptyView(layout);
        recyclerViewSkill.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(LuyaActivity.this, AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });
        skillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_share://分享
                        Post.showShare(LuyaActivity.this, item, "http://share.example/staticFile/skill_.html?");
                        break;
                    case R.id.rl_zan://点赞
                        // The click position is passed on so the reply can redraw just this row in
                        // skillAdapter.
                        addCancelSkillZan(item, position);
                        break;

                }
            }
        });

        /**
         *路亚帖子
         */
        postAdapter = new Postdapter(R.layout.item_post, postList, this);
        LinearLayoutManager postManager = new LinearLayoutManager(this);
        recyclerViewPost.setLayoutManager(postManager);
        recyclerViewPost.setNestedScrollingEnabled(false);
        recyclerViewPost.setAdapter(postAdapter);
        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(LuyaActivity.this, AllPostDetActivity.class);
                intent.putExtra("informationid", item.getInformationid());
                startActivity(intent);
            }
        });
        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_location_share://分享
                        Post.showShare(LuyaActivity.this, item, "http://share.example/staticFile/skill_.html?");
                        break;
                    case R.id.rl_location_zan://点赞
                        // Posts use addCancelZan, which refreshes postAdapter. Skills use
                        // addCancelSkillZan, which refreshes skillAdapter.
                        addCancelZan(item, position);
                        break;
                }
            }
        });

        // Load-more applies only to the post list. The page is raised before the request, and
        // onFinish2 lowers it again if that request fails.
        sfLuya.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getLuyaData(page,isNewest);
            }
        });
    }

    private void initData() {
        getVideoData();
        getSkillData();
        // The first post page is always fetched with the default sort, newest.
        getLuyaData(1,isNewest);
    }

    @OnClick({R.id.title_back, R.id.tv_luya_newest, R.id.tv_luya_recent,
            R.id.tv_yhpost, R.id.tv_yhfishgroup, R.id.tv_yhvideo,
            R.id.tv_yhskill, R.id.yuhuo_morevideo, R.id.yuhuo_radomvideo,
            R.id.yuhuo_moreskill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_luya_newest:
                tvLuyaNewest.setBackgroundResource(R.drawable.shape_home_press);
                tvLuyaNewest.setTextColor(Color.parseColor("#FFffff"));
                tvLuyaRecent.setBackgroundResource(R.drawable.shape_home_nopress);
                tvLuyaRecent.setTextColor(Color.parseColor("#a9a9a9"));
                // Switching tabs resets the page and re-enables load-more. The first-page reply
                // then replaces the list with posts in the new sort order.
                isNewest=true;
                page=1;
                sfLuya.setNoMoreData(false);
                getLuyaData(page,isNewest);
                break;
            case R.id.tv_luya_recent:
                tvLuyaRecent.setBackgroundResource(R.drawable.shape_home_press);
                tvLuyaRecent.setTextColor(Color.parseColor("#FFffff"));
                tvLuyaNewest.setBackgroundResource(R.drawable.shape_home_nopress);
                tvLuyaNewest.setTextColor(Color.parseColor("#a9a9a9"));
                isNewest=false;
                page=1;
                sfLuya.setNoMoreData(false);
                getLuyaData(page,isNewest);
                break;
            case R.id.tv_yhpost:
                startActivity(new Intent(this, LuYaPostActivity.class));
                break;
            case R.id.tv_yhfishgroup:
                startActivity(new Intent(this, LuyaFishActivity.class));
                break;
            case R.id.tv_yhvideo:
                Intent intent = new Intent(this, FeaturedActivity.class);
                // FeaturedActivity receives "luya" under "isfhome". yuhuo_morevideo sends the same value.
                intent.putExtra("isfhome", "luya");
                startActivity(intent);
                break;
            case R.id.tv_yhskill:
                Intent intent1 = new Intent(this, SkillActivity.class);
                // SkillActivity receives the "isluya" flag as true. yuhuo_moreskill sends the same flag.
                intent1.putExtra("isluya", true);
                startActivity(intent1);
                break;
            case R.id.yuhuo_morevideo:
                Intent videointent = new Intent(this, FeaturedActivity.class);
                videointent.putExtra("isfhome", "luya");
                startActivity(videointent);
                break;
            case R.id.yuhuo_radomvideo://随机
                // Clears the list and asks for a new set of four videos. The reply replaces the
                // grid only when it is not empty.
                videoList.clear();
                getVideoData();
                break;
            case R.id.yuhuo_moreskill:
                Intent skillintent = new Intent(this, SkillActivity.class);
                skillintent.putExtra("isluya", true);
                startActivity(skillintent);
                break;
        }
    }

    //获取视频数据
    private void getVideoData() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks the server for four videos.
        map.put("size", "4");
        JSONObject object = new JSONObject(map);
        String url = "https://203.0.113.10:8080/app/information/getmorelvyaprogramlist";
        HttpUtil.post(this, TAG, url, object.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                VideoFourEntity videoEntity = new Gson().fromJson(response, VideoFourEntity.class);
                // A null or empty reply leaves the videos already on screen.
                if (null != videoEntity && null != videoEntity.getData() && videoEntity.getData().size() > 0) {
                    videoAdapter.setNewData(videoEntity.getData());
                }
            }
        });
    }

    //获取技巧数据
    private void getSkillData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("informationType", 8);
        map.put("sort", 2);
        // Two skill items are requested. They are added with addData, so each call appends to the
        // list rather than replacing it.
        map.put("size", 2);
        JSONObject object = new JSONObject(map);
        String url = "https://203.0.113.10:8080/app/information/getlist";
        HttpUtil.post(this, TAG, url, object.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfomationIdList infomationIdList = new Gson().fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> data = infomationIdList == null ? null : infomationIdList.getData();
                if (data != null && data.size() > 0) {
                    skillAdapter.addData(data);
                }
            }
        });
    }

    //获取帖子数据
    private void getLuyaData(int page,boolean isNewest) {
        HashMap<String, Object> map = new HashMap<>();
        // "sort" is 1 or 2, depending on the chosen tab.
        if (isNewest){
            map.put("sort", 1);
        }else {
            map.put("sort", 2);
        }
        // Posts use informationType 7 and skills use 8. Both go to the same getlist URL.
        map.put("informationType", 7);
        map.put("page",page);
        // The page size of 10 is also the limit checked below to detect the last page.
        map.put("size", 10);
        JSONObject object = new JSONObject(map);
        String url = "https://203.0.113.10:8080/app/information/getlist";
        HttpUtil.post(this, TAG, url, object.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfomationIdList infomationIdList = new Gson().fromJson(response, InfomationIdList.class);
                if (infomationIdList == null || infomationIdList.getData() == null) {
                    return;
                }
                List<InfomationIdList.ListData> data = infomationIdList.getData();
                int size = data.size();
                if (size > 0) {
                    // The page here is the value captured when the request was sent, so a reply to
                    // page 1 always replaces the list, even if the user has paged further since.
                    if (page==1){
                        postAdapter.setNewData(data);
                    }else {
                        postAdapter.addData(data);
                    }
                } else if (page==1) {
                    // An empty first page clears the posts of the other sort tab.
                    postAdapter.setNewData(data);
                }
                // A short page marks the end. For example, 7 items stop load-more. Exactly 10
                // keeps it on, and a later empty page then ends it.
                if (size<10){
                    sfLuya.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception error) {
                super.onFinish2(response, error);
                // The condition reads the captured parameter, while the decrement changes the
                // field. For example, if a page 3 request fails, the field goes from 3 to 2, so
                // the next pull asks for page 3 again.
                if (error != null && page > 1) {
                    LuyaActivity.this.page--;
                }
                // This runs after every post request, including the first load and tab switches,
                // so the loading indicator always stops.
                sfLuya.finishLoadMore();
            }
        });
    }

    //点赞
    private void addCancelZan(InfomationIdList.ListData item, int position) {
        HashMap<String, Object> map = new HashMap<>();
        // The same endpoint both adds and removes a praise. The server's reply says which one
        // happened.
        map.put("praiseid", item.getInformationid());
        JSONObject object = new JSONObject(map);
        String url = "https://203.0.113.10:8080/app/information/addordeletepraise";
        addHttpheader();
        HttpUtil.post(this, TAG, url, object.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                if (follow == null) {
                    return;
                }
                // A result of 0 lowers the shown count and any other value raises it. For example,
                // 5 becomes 4 when the result is 0.
                if (follow.getData() == 0) {
                    item.setPraisenum(item.getPraisenum() - 1);
                } else {
                    item.setPraisenum(item.getPraisenum() + 1);
                }
                // Only the row at the position captured at click time is redrawn. The item object
                // itself already holds the new count.
                postAdapter.notifyItemChanged(position);
            }
        });
    }
    //点赞
    private void addCancelSkillZan(InfomationIdList.ListData item, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject object = new JSONObject(map);
        String url = "https://203.0.113.10:8080/app/information/addordeletepraise";
        addHttpheader();
        HttpUtil.post(this, TAG, url, object.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                if (follow == null) {
                    return;
                }
                if (follow.getData() == 0) {
                    item.setPraisenum(item.getPraisenum() - 1);
                } else {
                    item.setPraisenum(item.getPraisenum() + 1);
                }
                // Same toggle as addCancelZan, but it redraws the row in the skill list instead of
                // the post list.
                skillAdapter.notifyItemChanged(position);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops pending replies from updating adapters and refresh views after
        // the screen is gone.
        HttpUtil.cancel(TAG);
    }
}
