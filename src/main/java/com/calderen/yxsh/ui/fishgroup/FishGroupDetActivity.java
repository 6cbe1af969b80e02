/*
 * Shows the detail screen for one fishing site, whose id arrives in the launching intent's "id"
 * extra. Each time the screen resumes it posts for the site details and loads the first page of
 * comments. The details fill the header, banner, rating, contact lines, follow state and
 * nearby-sites list, while more comment pages arrive ten at a time through load-more. The parsed
 * details are kept in fishGroupDet and the phone number in phone, so later click handlers can use
 * them. Liking a comment, following, dialing, sharing, map navigation and error reports each post
 * or launch separately and update views in their own callbacks, and the call-phone permission is
 * requested at runtime when it is missing.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.FishGroupComment;
import com.calderen.yxsh.entity.FishGroupDet;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideImageLoader;
import com.calderen.yxsh.ui.fishgroup.adapter.FishCommentAdapter;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupAdapter;
import com.calderen.yxsh.ui.start.RuntimeRationale;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The network callbacks below write straight to these bound views, so they rely on
 * ButterKnife.bind having run in onCreate.
 */
public class FishGroupDetActivity extends BaseActivity {
    @BindView(R.id.iv_backdet)
    ImageView     ivBackdet;
    @BindView(R.id.tv_uperror)
    TextView      tvUperror;
    @BindView(R.id.banner_det)
    Banner        bannerDet;
    @BindView(R.id.tv_det_address)
    TextView      tvDetAddress;
    @BindView(R.id.tv_det_fishspecies)
    TextView      tvDetFishspecies;
    @BindView(R.id.tv_det_fishname)
    TextView      tvDetFishname;
    @BindView(R.id.rb_det_pinfen)
    RatingBar     rbDetPinfen;
    @BindView(R.id.tv_det_feeway)
    TextView      tvDetFeeway;
    @BindView(R.id.tv_det_phone)
    TextView      tvDetPhone;
    @BindView(R.id.tv_det_troduce)
    TextView      tvDetTroduce;
    @BindView(R.id.iv_det_phone)
    ImageView     ivDetPhone;
    @BindView(R.id.rv_det_comment)
    RecyclerView  rvDetComment;
    @BindView(R.id.rv_det_near)
    RecyclerView  rvDetNear;
    @BindView(R.id.iv_share)
    ImageView     ivShare;
    @BindView(R.id.rl_goGD)
    RelativeLayout    rlGoGD;
    @BindView(R.id.tv_official)
    TextView      tvOfficial;
    @BindView(R.id.tv_isattention)
    TextView      tvIsattention;
    @BindView(R.id.tv_titlename)
    TextView      tvTitlename;
    @BindView(R.id.smart_comment)
    SmartRefreshLayout smartComment;
    @BindView(R.id.tv_comment)
    TextView      tvComment;
    /**
     * Used both as the log tag and as the request tag that onDestroy cancels through HttpUtil.
     */
    private       String  TAG            = FishGroupActivity.class.getCanonicalName();
    private       List<String>      bannerUrl      = new ArrayList<>();
    List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * One-based page of comments last requested; load-more increments it before requesting, and a
     * failed later page steps it back.
     */
    int                           commentPage      = 1;
    String                        siteId;
    /**
     * Site phone number copied from the details response; it stays null until that response
     * arrives, so dialing does nothing before then.
     */
    String                        phone;
    /**
     * Backing list handed to the comment adapter at construction; setNewData and addData later
     * change what the adapter shows.
     */
    List<FishGroupComment.DataBean> commentList      = new ArrayList<>();
    FishGroupAdapter              nearAdapter;
    FishCommentAdapter            commentAdapter;
    /**
     * Latest parsed details response; it is null until the first details call answers, which is
     * why the comment button checks it.
     */
    FishGroupDet                  fishGroupDet;
    /**
     * Whether the user follows this site, as set by the details response or flipped after a
     * successful follow call; it decides which request the follow button sends.
     */
    private boolean isatention = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_group_det);
        ButterKnife.bind(this);
        // This id is sent with the requests here; nearby-site clicks reopen this activity with the
        // same extra key.
        siteId = getIntent().getStringExtra("id");
        Log.e(TAG,"id="+siteId);
        // Only the lists are set up here; no data is requested until onResume.
        initSmart();
    }

    /**
     * Posts the site id to the details endpoint and hands the parsed response to setInit; headers
     * are attached by addHttpheader just before the post.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("anglingsiteid", siteId);
        JSONObject jsonObject = new JSONObject(params);
        Log.e(TAG, jsonObject.toString());
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/getdetails", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // Kept in a field so the comment button can read the site id and name later
                // without another request.
                fishGroupDet = new Gson().fromJson(response, FishGroupDet.class);
                setInit(fishGroupDet);
            }
        });
    }

    /**
     * Sets the comment list up for append-only paging: pull-to-refresh is off, so onResume is the
     * only path that reloads page 1.
     */
    private void initSmart() {
        smartComment.setEnableRefresh(false);
        smartComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; if it fails, getComment's onAfter moves it
                // back so the next pull asks for the same page again.
                commentPage++;
                getComment(commentPage);
            }
        });
        DividerItemDecoration dividerNear = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerNear.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_fish));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //评论
        commentAdapter = new FishCommentAdapter(R.layout.item_comment, commentList, this);
        rvDetComment.addItemDecoration(dividerNear);
        rvDetComment.setLayoutManager(manager);
        // Inflated without a parent, so match-parent params are set explicitly to let it fill the
        // list when there are no comments.
        View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        commentAdapter.setEmptyView(emptyView);
        rvDetComment.setAdapter(commentAdapter);
        // Nested scrolling is off, so the list does not scroll on its own inside the surrounding
        // layout.
        rvDetComment.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data rather than commentList, because
                // setNewData replaces the adapter's list.
                FishGroupComment.DataBean commentBean = (FishGroupComment.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(FishGroupDetActivity.this, CommentDetListAtivity.class);
                intent.putExtra("commentbean", commentBean);
                startActivity(intent);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FishGroupComment.DataBean itemData = (FishGroupComment.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the like counter is handled; any other child click falls through with
                    // no action.
                    case R.id.tv_zannum:
                        addCancelZan(itemData, position, view);
                        break;
                }
            }
        });
    }

    /**
     * Toggles the user's like on a comment and adjusts the count from the server's answer instead
     * of guessing the new state locally.
     */
    private void addCancelZan(FishGroupComment.DataBean commentbean, int position, View view) {
        // The counter is disabled until the finish callback re-enables it, so rapid taps cannot
        // send overlapping toggles.
        view.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("praiseid", commentbean.getCommentid());
        JSONObject jsonObject = new JSONObject(params);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // A data value of 0 is taken as the like being removed and any other value as
                // added: with likenum 5, a 0 gives 4 and a 1 gives 6.
                if (follow.getData() == 0) {
                    commentAdapter.getData().get(position).setLikenum(commentbean.getLikenum() - 1);
                } else {
                    commentAdapter.getData().get(position).setLikenum(commentbean.getLikenum() + 1);
                }
                // Redraws only this row, so the new count shows without rebuilding the list.
                commentAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Re-enables the counter once the request has ended.
                view.setClickable(true);
            }
        });
    }

    /**
     * Fills the screen from a details response; when data is absent nothing changes and the layout
     * defaults stay.
     */
    private void setInit(FishGroupDet group) {
        if (group.getData() != null) {
            // Audit state 1 reveals the official badge; other values leave its visibility as the
            // layout set it.
            if (group.getData().getAuditstate() == 1) {
                tvOfficial.setVisibility(View.VISIBLE);
            }
            tvDetAddress.setText(group.getData().getAddress());
            tvDetFishname.setText(group.getData().getAnglingsitename());
            // The level arrives as a string and is parsed as a whole number, so "4" shows four
            // stars.
            rbDetPinfen.setRating(Integer.parseInt(group.getData().getAnglingsitelevel()));
            tvDetTroduce.setText(group.getData().getAnglingsiteintroduce());
            // Cleared first because onResume triggers this again on each return, which would
            // otherwise stack duplicate banner images.
            bannerUrl.clear();
            for (int i = 0; i < group.getData().getImg().size(); i++) {
                bannerUrl.add(group.getData().getImg().get(i));
            }
            // itsfollow 0 means not followed and shows the plain icon and label; any other value
            // shows the followed look and sets isatention, so the next tap sends an unfollow.
            if (group.getData().getItsfollow()==0){
                Drawable drawable= getResources().getDrawable(R.drawable.fish_det_attention);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvIsattention.setCompoundDrawables(null, drawable, null,null);
                tvIsattention.setText("关注");
            }else {
                Drawable drawable= getResources().getDrawable(R.drawable.fish_det_attentionbulu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvIsattention.setCompoundDrawables(null, drawable, null,null);
                isatention=true;
                tvIsattention.setText("已关注");
            }
            tvDetAddress.setText(group.getData().getAddress());
            tvDetFishspecies.setText("可钓鱼种: " + group.getData().getFish());
            tvDetFeeway.setText("收费方式: " + group.getData().getReferenceprice());
            tvDetPhone.setText("联系方式: " + group.getData().getAnglingsitetel());
            // Saved for callPhnoe, which dials this raw value rather than the prefixed text shown
            // on screen.
            phone = group.getData().getAnglingsitetel();
            bannerDet.setIndicatorGravity(BannerConfig.CENTER);
            bannerDet.setImages(bannerUrl);
            bannerDet.setImageLoader(new GlideImageLoader());
            bannerDet.isAutoPlay(true);
            // The response can arrive after the user has left, and in that case the banner is not
            // started.
            if (!this.isFinishing()) {
                bannerDet.start();
            }
            // The listener is replaced on each details load, so it captures the latest group.
            rlGoGD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokingGD(group.getData());
                }
            });
            //附近列表
            if (group.getData().getList() != null && group.getData().getList().size() > 0) {
                // With no nearby sites, the near list gets no adapter and stays empty.
                nearAdapter=new FishGroupAdapter(R.layout.item_fishgroupdet,group.getData().getList());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
                rvDetNear.setLayoutManager(layoutManager);
                rvDetNear.setAdapter(nearAdapter);
                rvDetNear.setNestedScrollingEnabled(false);
                nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens a new instance of this same screen for the tapped nearby site,
                        // stacked on top of the current one.
                        Intent intent=new Intent(FishGroupDetActivity.this,FishGroupDetActivity.class);
                        intent.putExtra("id",group.getData().getList().get(position).getAnglingsiteid());
                        startActivity(intent);
                    }
                });

            }

        }
    }


    /**
     * Shared click handler for the bound buttons; login-gated and data-gated actions check their
     * conditions here.
     */
    @OnClick({R.id.iv_backdet, R.id.tv_uperror, R.id.tv_isattention, R.id.iv_det_phone, R.id.iv_share,R.id.tv_comment})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_backdet:
                finish();
                break;
            case R.id.tv_uperror:
                // Reporting an error needs a token; without one the user is sent to log in
                // instead.
                if (UserManager.hasToken()) {
                    intent = new Intent(this, UpErrorActivity.class);
                    intent.putExtra("id", siteId);
                    startActivity(intent);
                } else {
                    MyApplication.toLogin(this);
                }
                break;
            case R.id.iv_det_phone:
                // Dials at once if CALL_PHONE is held; otherwise it requests the permission, and
                // the grant callback dials.
                if (AndPermission.hasPermissions(this, Permission.CALL_PHONE)) {
                    // 有调用电话权限。
                    callPhnoe();
                } else {
                    requestPermission(
                            Permission.CALL_PHONE
                    );
                }
                break;
            case R.id.iv_share:
                showShare(siteId);
                break;
            case R.id.tv_isattention:
                // Sends the opposite of the current state: a follow when not followed, an unfollow
                // when followed.
                aTtentionOrCancle(isatention?false:true);
                break;
            case R.id.tv_comment:
                // nothing to review until the details (id and name) have come
                if (fishGroupDet == null || fishGroupDet.getData() == null) {
                    break;
                }
                intent=new Intent(this,CommentActivity.class);
                intent.putExtra("id",fishGroupDet.getData().getAnglingsiteid());
                intent.putExtra("name",fishGroupDet.getData().getAnglingsitename());
                startActivity(intent);
                break;
        }

    }

    /**
     * Opens the dialer with the number filled in, and does nothing for an empty or null number;
     * FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
     */
    private void callPhnoe() {
        //拨打电话
        if (!TextUtils.isEmpty(phone)) {
            Intent intentPhone = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
            intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentPhone);
        }
    }

    /**
     * Opens the share panel with the name and introduction currently on screen, so sharing before
     * the details load uses whatever the layout shows.
     */
    private void showShare(String id) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(tvDetFishname.getText().toString());
        // The link carries the site id as Base64 of the text anglingsiteid=<id>; the same string
        // is built for the title link and the page link.
        oks.setTitleUrl("http://share.example/staticFile/anglingsite_.html?"+ Base64.encode(("anglingsiteid="+id).trim().getBytes()));
        oks.setText(tvDetTroduce.getText().toString());

        oks.setImagePath(FileUtils.getLogoPicFile(this));
        Log.e(TAG,"http://share.example/staticFile/anglingsite_.html?"+ Base64.encode(("anglingsiteid="+id).trim().getBytes()));
        oks.setUrl("http://share.example/staticFile/anglingsite_.html?"+ Base64.encode(("anglingsiteid="+id).trim().getBytes()));
        oks.setSite(getString(R.string.app_name));
        oks.show(this);
    }

    /**
     * Posts a follow (type 0) or unfollow (type 1) for this site; the UI changes only after the
     * server reports state 1.
     */
    private void aTtentionOrCancle(boolean isattend) {
        Map<String, Object> params = new HashMap<>();
        params.put("anglingsiteid", siteId);
        if (isattend) {
            params.put("type", 0);
        } else {
            params.put("type", 1);
        }
        JSONObject jsonObject=new JSONObject(params);
        Log.e(TAG,jsonObject.toString());
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/addordeletefollow", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // Any other state leaves the label, icon and flag unchanged, so the user can tap
                // again.
                if (comment.getState() == 1) {
                    // Branches on the flag before flipping it: false means this call was a follow,
                    // so the followed look is shown.
                    if (!isatention){
                        ToastUtils.showShort("关注成功");
                        Drawable drawable= getResources().getDrawable(R.drawable.fish_det_attentionbulu);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvIsattention.setCompoundDrawables(null, drawable, null,null);
                        tvIsattention.setText("已关注");
                    }else {
                        ToastUtils.showShort("取消关注成功");
                        Drawable drawable= getResources().getDrawable(R.drawable.fish_det_attention);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvIsattention.setCompoundDrawables(null, drawable, null,null);
                        tvIsattention.setText("关注");
                    }
                    // Flipped last, so it matches what the server now holds and the next tap sends
                    // the reverse request.
                    isatention=!isatention;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests sent through HttpUtil under TAG once the screen is destroyed.
        HttpUtil.cancel(TAG);
    }

    /**
     * Runs on first show and on every return, for example from CommentActivity or the error
     * report, so details and comments are fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Paging restarts: the counter goes back to 1 and the no-more-data latch is cleared,
        // because an earlier short page may have set it.
        commentPage = 1;
        smartComment.setNoMoreData(false);
        getComment(1);
    }

    /**
     * Requests one page of ten comments through OkGo directly, first putting the stored token into
     * OkGo's common headers.
     */
    private void getComment(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("anglingsiteid", siteId);
        params.put("page", page);
        params.put("size", 10);
        JSONObject jsonObject = new JSONObject(params);
        Log.e(TAG, jsonObject.toString());
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", PreferencesUtil.getValue("token", ""));
        // Common headers stay on the OkGo instance, so they also apply to later OkGo requests, not
        // just this one.
        OkGo.getInstance().addCommonHeaders(httpHeaders);
        OkGo.post("https://203.0.113.10:8080/app/anglingsiteandshop/getcommentbyid").upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e(TAG, "s=" + body);
                        List<FishGroupComment.DataBean> data = new Gson().fromJson(body, FishGroupComment.class).getData();
                        int size = data.size();
                        // An empty page leaves the shown list untouched; page 1 replaces the list
                        // and later pages append to it.
                        if (size > 0) {
                            if (page == 1) {
                                commentAdapter.setNewData(data);
                            } else {
                                commentAdapter.addData(data);
                            }
                        }
                        // A page shorter than ten ends paging: with 23 comments, page 3 returns 3
                        // items and load-more is switched off.
                        if (size < 10) {
                            smartComment.finishLoadMoreWithNoMoreData();
                        }
                        smartComment.finishRefresh();
                        smartComment.finishLoadMore();
                    }

                    @Override
                    public void onAfter(String response, Exception e) {
                        super.onAfter(response, e);
                        // Only failed later pages roll back, since page 1 has nothing before it; a
                        // failure on page 3 sets the counter to 2, so the next pull asks for page
                        // 3 again. The finish calls below stop the spinner on failure too.
                        if (e != null && page > 1) {
                            commentPage--;
                        }
                        smartComment.finishRefresh();
                        smartComment.finishLoadMore();
                    }
                });
    }

    /**
     * Builds a route URI for the map app with an empty start point labelled as the user's
     * location, and the site's coordinates and name as the destination; dev and t are fixed
     * values.
     */
    public void invokingGD(FishGroupDet.DataBean item) {
        StringBuilder sb = new StringBuilder();
        sb.append("androidamap://route?sourceApplication=appName&");
        sb.append("slat=&slon=&sname=" + "我的位置");
        sb.append("&dlat=" + item.getGpslat()+"&dlon=" + item.getGpslon() +
                "&dname=" + item.getAnglingsitename());
        sb.append("&dev=0&t=2");

        Intent intent =new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
        // The intent starts only if that app's package is installed; otherwise a toast asks the
        // user to install it, which avoids an ActivityNotFoundException.
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            ToastUtils.showShort("请安装高德地图客户端");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception maps to false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 提示用户申请权限。
     */
    private void requestPermission(String... permissions) {
        // Runtime request with a rationale: a grant dials at once, while a denial shows the
        // settings dialog only when a permission is permanently denied. A plain denial does
        // nothing, so the user can tap again.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请成功回调。
                        callPhnoe();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 权限申请失败回调。

                        // 是否有不再提示并拒绝的权限。
                        if (AndPermission.hasAlwaysDeniedPermission(FishGroupDetActivity.this, permissions)) {
                            showSettingDialog(FishGroupDetActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * 显示权限设置弹窗。
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        // The message is filled from a string resource with the readable permission names, one per
        // line.
        final String message = getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));

        // The dialog can't be dismissed by back or an outside tap, so the user must pick settings
        // or cancel; cancel just closes it.
        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * 设置权限。
     */
    private void setPermission() {
        // Opens the app's permission settings; the comeback action is empty, so nothing is
        // rechecked on return and the user has to tap the phone icon again.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                    }
                })
                .start();
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
