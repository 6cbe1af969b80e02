/*
 * Builds the home screen: a banner carousel, a fixed grid of eight shortcuts to other screens, a
 * two-column list of hot videos, and a paged feed of posts and videos with share and like actions,
 * all inside one nested scroll view. initView wires the grid and feed adapter, while initData
 * starts location and posts three HTTP requests whose callbacks fill bannerUrl, videoList and
 * contentList through their adapters. The feed's page counter is advanced by pull-up load-more and
 * rolled back when a later page fails. Location fixes set the city label once and store address
 * and coordinates in preferences, and the city picker can replace that city through
 * onActivityResult. Inline video playback is released on pause, on hide, and when the playing row
 * scrolls out.
 */
package com.calderen.yxsh.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.BannerEntity;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideImageLoader;
import com.calderen.yxsh.ui.fishgroup.FishGroupActivity;
import com.calderen.yxsh.ui.fishshop.FishShopActivity;
import com.calderen.yxsh.ui.home.adapter.ContentAdapter;
import com.calderen.yxsh.ui.home.adapter.VideoAdapter;
import com.calderen.yxsh.ui.home.back.FragmentBackHandler;
import com.calderen.yxsh.ui.location.WeatherActivity;
import com.calderen.yxsh.ui.luya.LuyaActivity;
import com.calderen.yxsh.ui.qanda.QuestionAndAnswerActivity;
import com.calderen.yxsh.ui.skill.SkillActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.start.RuntimeRationale;
import com.calderen.yxsh.ui.video.FeaturedActivity;
import com.calderen.yxsh.ui.video.VideoDetActivity;
import com.calderen.yxsh.ui.video.VideoMainActivity;
import com.calderen.yxsh.ui.yuhuo.YuHuoActivity;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements AMapLocationListener, FragmentBackHandler {
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.hone_gd)
    GridView honeGd;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_chosen)
    RecyclerView rvChosen;
    @BindView(R.id.sf_content)
    SmartRefreshLayout sfContent;
    @BindView(R.id.hoem_location)
    TextView hoemLocation;
    @BindView(R.id.home_radomvideo)
    RelativeLayout homeRadomvideo;
    @BindView(R.id.scrollView_top)
    NestedScrollView scrollViewTop;
    @BindView(R.id.home_morevideo)
    TextView homeMorevideo;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    Unbinder unbinder;
    private View contentView;

    /**
     * Recreated by every initLocation call, from onResume and from a permission grant; the
     * previous client is destroyed first.
     */
    public AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption locationOption;
    /**
     * Passed as the request tag to every HttpUtil.post call and used for logging.
     */
    private String TAG = HomeFragment.class.getCanonicalName();
    /**
     * Filled only by the banner response and never cleared, so each banner request appends to what
     * is already here.
     */
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Shared with VideoAdapter; the random-video click clears it before initVideo builds a new
     * adapter over it.
     */
    List<VideoFourEntity.VedioFourBean> videoList = new ArrayList<>();
    /**
     * Backing list of ContentAdapter; each feed page is appended to it through addData.
     */
    List<InfomationIdList.ListData> contentList = new ArrayList<>();
    VideoAdapter videoAdapter;
    ContentAdapter contentAdapter;
    /**
     * Feed page most recently requested by load-more; starts at 1 to match initData's first call
     * to initContentData(1).
     */
    int page = 1;
    /**
     * Last known city, overwritten by every successful fix and by the picker result, and handed to
     * CityListActivity.
     */
    String city;
    /**
     * Becomes true after the first successful fix, so later periodic fixes do not overwrite the
     * label or the stored address, including a city the user picked.
     */
    boolean locationSet = false;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout from getLayoutId; binding here must come before any
        // bound view is used, and unbinder is released in onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Called from the banner response after bannerUrl has been filled; when the server returns
     * fewer than two entries it starts with whatever bannerUrl already holds.
     */
    private void initHomeBanner() {
        bannerHome.setIndicatorGravity(BannerConfig.CENTER);
        bannerHome.setImages(bannerUrl);
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.isAutoPlay(true);
        bannerHome.start();
    }

    @Override
    public void initData() {
        // Without location permission the request is made and initLocation runs in its onGranted
        // callback; the three network loads below start either way.
        if (! AndPermission.hasPermissions(getContext(), Permission.Group.LOCATION)) {
            requestPermission(Permission.Group.LOCATION);
        }else {
            initLocation();
        }
        initBanner();
        initVideo(true);
        initContentData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume replaces the location client, which also picks up a permission granted in
        // system settings while the screen was away.
        initLocation();
    }

    @Override
    public void initView() {
        initGridView();

        initContent();
    }


    /**
     * 精选内容
     */
    private void initContent() {
        // Nested scrolling is turned off so the list lays out at full height inside scrollViewTop,
        // and the outer scroll view does the scrolling.
        contentAdapter = new ContentAdapter(contentList, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvChosen.setLayoutManager(manager);
        rvChosen.setNestedScrollingEnabled(false);
        rvChosen.setAdapter(contentAdapter);
        sfContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is advanced before the request; initContentData's onFinish2 steps it
                // back if that page fails.
                page++;
                initContentData(page);
            }
        });

        //item点击事件
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with isvideo 1 open VideoDetActivity under the extra key id; every other
                // row opens AllPostDetActivity under informationid, so the two targets use
                // different keys.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                if (item.getIsvideo() == 1) {
                    Intent intent = new Intent(getActivity(), VideoDetActivity.class);
                    intent.putExtra("id", item.getInformationid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                    intent.putExtra("informationid", item.getInformationid());
                    startActivity(intent);
                }
            }
        });

        //item内容点击事件
        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Video rows and post rows use different view ids for share and like and different
                // share URL prefixes; a child id that does not belong to the row's type falls
                // through and does nothing.
                InfomationIdList.ListData item = (InfomationIdList.ListData) adapter.getData().get(position);
                if (item.getIsvideo() == 1) {
                    switch (view.getId()) {
                        case R.id.rl_video_share:
                            showShare(item, "http://share.example/staticFile/secondskill_.html?");
                            break;
                        case R.id.rl_video_zan:
                            addCancelZan(item, position, view);
                            break;
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.rl_post_share:
                            showShare(item, "http://share.example/staticFile/skill_.html?");
                            break;
                        case R.id.rl_zan:
                            addCancelZan(item, position, view);
                            break;
                    }
                }
            }
        });

        // Hands each row's attach and detach events to JZVideoPlayer's static helpers, with
        // iv_video as the player view id inside a row.
        rvChosen.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.iv_video);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer.onChildViewDetachedFromWindow(view);
            }
        });

        // When a detached row holds the player whose data source is the one currently playing, all
        // videos are released unless the current player is fullscreen, so playback stops as the
        // row scrolls off but a fullscreen video keeps going.
        rvChosen.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer videoPlayer = view.findViewById(R.id.iv_video);

                if (videoPlayer != null && JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    if (jzVideoPlayer != null && jzVideoPlayer.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }


    //推荐点赞
    private void addCancelZan(InfomationIdList.ListData item, int position, View view) {
        // Disabled so repeated taps cannot send overlapping toggle requests; onFinish2 makes it
        // clickable again.
        view.setClickable(false);
        // The count is read before the request and adjusted from the reply: data 0 means the like
        // was removed, anything else means it was added. With praisenum 5, a reply of 0 stores 4
        // and a reply of 1 stores 6; only that row is redrawn.
        int praisenum = item.getPraisenum();
        Map<String, Object> map = new HashMap<>();
        map.put("praiseid", item.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                if (follow.getData() == 0) {
                    contentAdapter.getData().get(position).setPraisenum(praisenum - 1);
                } else {
                    contentAdapter.getData().get(position).setPraisenum(praisenum + 1);
                }
                contentAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);
            }
        });
    }

    /**
     * 分享
     */
    private void showShare(InfomationIdList.ListData item, String prefixUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(item.getTitle());
        // The share id is the Base64 of the text informationId= followed by the item id, appended
        // to the prefix; for id 42 the encoded text is informationId=42.
        String id = Base64.encode(("informationId=" + item.getInformationid()).trim().getBytes());
        // The title link and the shared URL are the same string built above.
        oks.setTitleUrl(prefixUrl + id);//标题链接
        oks.setText(item.getIllustrate());
        // The shared image is the app logo file provided by FileUtils, not an image from the item.
        oks.setImagePath(FileUtils.getLogoPicFile(getActivity()));
        oks.setUrl(prefixUrl + id);
        oks.setComment("我是测试评论文本");
        // 启动分享GUI
        oks.show(getActivity());

    }

    /**
     * 获取banner图
     */
    private void initBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("advertisementType", "4");
        JSONObject jsonObject = new JSONObject(map);
        // The response fills bannerUrl, and initHomeBanner starts the carousel whether or not any
        // URLs were added.
        HttpUtil.post(getContext(), TAG, "https://203.0.113.10:8080/app/advertisement/getbytype", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                BannerEntity bannerEntity = gson.fromJson(response, BannerEntity.class);
                // Entries are copied only when the list has more than one element; a single banner
                // or a null list leaves bannerUrl unchanged.
                if (bannerEntity.getData() != null && bannerEntity.getData().size() > 1) {
                    for (int i = 0; i < bannerEntity.getData().size(); i++) {
                        bannerUrl.add(bannerEntity.getData().get(i).getFilePath());
                    }
                }
                initHomeBanner();
            }
        });
    }

    /**
     * 初始化功能模块
     */

    @SuppressLint("NewApi")
    private void initGridView() {
        // iconIds and titles are parallel arrays: index i of each makes grid cell i, and the click
        // switch below uses the same 0 to 7 order, so adding or reordering a cell means changing
        // all three together.
        int[] iconIds = {R.drawable.hgride_fishground, R.drawable.hgrid_fishshop,
                R.drawable.hgride_video, R.drawable.hgride_jins, R.drawable.hgride_skill,
                R.drawable.hgride_answer, R.drawable.hgride_fishcatch,
                R.drawable.hgride_luya};
        String[] titles = {"钓场", "渔具店", "视频", "竞赛", "技巧", "问答", "鱼获", "路亚"};

        //填充数据适配器所需的数据来源
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < iconIds.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", iconIds[i]);
            map.put("text", titles[i]);
            data.add(map);
        }

        /*利用数据适配器加载GridView*/
        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data,
                R.layout.item_home_grid, new String[]{"img", "text"},
                new int[]{R.id.iv_homei_image, R.id.tv_homei_des});
        // SimpleAdapter binds the map key img to iv_homei_image and text to tv_homei_des in each
        // cell.
        honeGd.setAdapter(simpleAdapter);

        //利用AdapterView的 onItemClickListener接口，响应GridView的各个点击事件
        honeGd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(getActivity(), FishGroupActivity.class);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), FishShopActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), VideoMainActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), HomePostActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(getActivity(), SkillActivity.class);
                        // The skill screen is opened with isluya false from this cell.
                        intent4.putExtra("isluya",false);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(getActivity(), QuestionAndAnswerActivity.class);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(getActivity(), YuHuoActivity.class);
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(getActivity(), LuyaActivity.class);
                        startActivity(intent7);
                        break;
                    default:
                        break;
                }
            }

        });

        if (contentView == null) {
            contentView = scrollViewTop.getChildAt(4);
        }
        // The listener returns false so the scroll view still scrolls normally; lifting the finger
        // starts polling for the end of the fling.
        scrollViewTop.setOnTouchListener(new View.OnTouchListener() {

            // Scroll offset seen at the previous poll; it persists between gestures, so a lift
            // that moved nothing stops at the first poll.
            private int lastY = 0;
            // Used as the message what value, so handleMessage reacts only to these poll messages.
            private int touchEventId = -9983761;
            // 手指抬起后轮询滚动位置，直到停止滚动
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Polls every 5 ms until the offset stops changing. Example: lastY 0 and
                        // scrollY 120 reposts and stores 120; if the next poll still reads 120 the
                        // fling has ended and handleStop runs.
                        if (lastY == scrollView.getScrollY()) {
                            handleStop(scrollView);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 5);
                            lastY = scrollView.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }

            private void handleStop(Object o) {
                Log.i(TAG, "handleStop" );
                NestedScrollView nestedScrollView = (NestedScrollView) o;
                // Stores the resting offset, then updates the back-to-top button for it.
                scrollY = nestedScrollView.getScrollY();
                doOnBorderListener();
            }
        });

    }

    /**
     * The button ends up visible only when the offset is above 30 px; 31 shows it, while 30 or 0
     * hides it.
     */
    private void doOnBorderListener() {
        if(scrollViewTop.getScrollY() == 0){
            ivToTop.setVisibility(View.GONE);
        }

        if (scrollViewTop.getScrollY() > 30) {
            ivToTop.setVisibility(View.VISIBLE);
        } else {
            ivToTop.setVisibility(View.GONE);
        }
    }

    /**
     * Resting scroll offset recorded by handleStop when a fling settles.
     */
    private int scrollY = 0;

    /**
     * 初始化视频列表
     */
    private void initVideo(boolean bool) {
        // Each call builds a new adapter over videoList and a new layout manager, then fetches
        // four hot videos; it runs from initData and again for each random-video click.
        videoAdapter = new VideoAdapter(R.layout.item_rv_video, videoList);
        rvVideo.setAdapter(videoAdapter);
        // Two-column vertical grid with nested scrolling off, for the same reason as the feed
        // list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        rvVideo.setLayoutManager(manager);
        rvVideo.setNestedScrollingEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("size", "4");
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(getContext(), TAG, "https://203.0.113.10:8080/app/information/gethotprogramlist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                VideoFourEntity videoFourEntity = gson.fromJson(response, VideoFourEntity.class);
                // A null or empty list leaves the adapter empty; otherwise the items are appended.
                if (videoFourEntity.getData() != null && videoFourEntity.getData().size() > 0) {
                    videoAdapter.addData(videoFourEntity.getData());
                }


            }
        });

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoFourEntity.VedioFourBean videoFourBean = (VideoFourEntity.VedioFourBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), VideoDetActivity.class);
                intent.putExtra("id", videoFourBean.getInformationid());
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化主体内容
     */
    private void initContentData(int page) {
        Map<String, Object> map = new HashMap<>();
        // Pages hold 10 items; a page with fewer marks the end of the feed.
        map.put("page", page);
        map.put("size", 10);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(getContext(), TAG, "https://203.0.113.10:8080/app/information/gethotbody", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                InfomationIdList idList = gson.fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> data = idList.getData();
                int size = data.size();
                if (size > 0) {
                    contentAdapter.addData(data);
                }
                // Example: page 3 returning 7 items appends them and turns off further load-more,
                // while 10 items leaves load-more available.
                if (size < 10) {
                    sfContent.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Here page is the method parameter; when a page after the first fails, the field
                // counter is stepped back so the next load-more asks for the same page again, e.g.
                // a failed page 3 sets the field to 2. finishLoadMore then ends the footer on any
                // outcome.
                if (e != null && page > 1) {
                    HomeFragment.this.page--;
                }
                sfContent.finishLoadMore();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.hoem_location, R.id.home_radomvideo, R.id.home_morevideo, R.id.tv_weather, R.id.iv_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_top:
                // Resets the button directly because the scroll polling only runs after a touch is
                // lifted.
                scrollViewTop.scrollTo(0,0);
                ivToTop.setVisibility(View.GONE);
                break;
            case R.id.hoem_location:
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra("city", city);
                // Request code 100 is matched in onActivityResult together with result code 2.
                startActivityForResult(intent, 100);
                break;
            case R.id.home_radomvideo:
                // Clears the shared list, then rebuilds the adapter and fetches a fresh set of
                // four videos.
                videoList.clear();
                initVideo(false);
                break;
            case R.id.home_morevideo:
                Intent intent2 = new Intent(getActivity(), FeaturedActivity.class);
                intent2.putExtra("isfhome", "home");
                startActivity(intent2);
                break;
            case R.id.tv_weather:
                // The weather screen needs a city; the label text comes from the first location
                // fix or the picker.
                if (TextUtils.isEmpty(hoemLocation.getText())) {
                    ToastUtils.showShort("未获取到地理位置信息");
                } else {
                    Intent intent3 = new Intent(getActivity(), WeatherActivity.class);
                    intent3.putExtra("city", hoemLocation.getText().toString());
                    startActivity(intent3);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result is handled, and its intent must carry nowCity; the picked
        // city is saved as address, shown, and kept in city just as a first fix would be.
        if (resultCode == 2 && requestCode == 100) {
            String nowCity = data.getStringExtra("nowCity");
            PreferencesUtil.saveValue("address", nowCity);
            hoemLocation.setText(String.valueOf(nowCity));
            city = nowCity;
        }
    }

    //定位相关
    private void initLocation() {
        // Destroying the old client before creating the new one keeps a single client delivering
        // fixes to this listener.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());
        locationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Continuous location every 3000 ms with reverse-geocoded addresses, so onLocationChanged
     * fires repeatedly; network requests time out after 30000 ms.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(3000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every location client, not only this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and drops the client and its options when the fragment is destroyed.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; fixes with other codes are ignored.
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                if (! locationSet) {
                    // The label text and the stored address are written only on the first
                    // successful fix, as gated by locationSet.
                    hoemLocation.setClickable(true);
                    hoemLocation.setText(city);
                    locationSet = true;
                    PreferencesUtil.saveValue("address", city);
                }
                // Coordinates are stored as strings on every successful fix.
                PreferencesUtil.saveValue("longitude", String.valueOf(aMapLocation.getLongitude()));
                PreferencesUtil.saveValue("latitude", String.valueOf(aMapLocation.getLatitude()));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any inline playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }


    /**
     * Request permission.
     *
     * @param permissions the permission.
     */
    private void requestPermission(@NonNull String... permissions) {
        // On grant, location starts at once; on denial, the settings dialog appears only when the
        // permission is permanently denied, and an ordinary denial does nothing more.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            showSettingDialog(getContext(), permissions);
                        }
                    }
                })
                .start();
    }



    /**
     * 用AlertDialog显示。
     * @param context 上下文。
     * @param deniedPermissions 被拒绝的权限列表。
     */
    public void showSettingDialog(Context context, final List<String> deniedPermissions)
    {
        // The dialog cannot be cancelled, so the user must pick one of its buttons: the positive
        // one opens system settings through setPermission and the negative one shows a toast.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = getActivity().getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("请授予定位权限")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        setPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ToastUtils.showShort("定位授权失败，将导致某些功能无法使用，可在设置重新授权");
                    }
                }).show();
    }
    /**
     * 设置权限
     */
    private void setPermission()
    {
        // Opens the app's settings page; the empty onComeback does nothing, and location restarts
        // through onResume's initLocation when the user returns.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction()
                    {
                    }
                })
                .start();
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while this fragment is visible and JZVideoPlayer.backPress
        // reports that it handled it.
        return !isHidden() && JZVideoPlayer.backPress();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment releases all videos so playback does not continue behind another tab.
        if (hidden)
            JZVideoPlayer.releaseAllVideos();
    }
}
