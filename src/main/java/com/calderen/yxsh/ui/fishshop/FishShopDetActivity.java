/*
 * Shows one shop's detail page. It loads the record for the id passed in the intent, then fills
 * the header views, an image banner and a list of nearby sites, and pages through reviews ten at a
 * time under a load-more layout. onCreate binds the views and builds the review list once; each
 * onResume refetches the details and restarts reviews at page 1. Follow, like, dial, share, map
 * route and report actions either post JSON to the server or start another activity. The follow
 * label and like counts change only after the server replies.
 */
package com.calderen.yxsh.ui.fishshop;

import android.Manifest;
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
import com.calderen.yxsh.ui.fishgroup.CommentActivity;
import com.calderen.yxsh.ui.fishgroup.CommentDetListAtivity;
import com.calderen.yxsh.ui.fishgroup.UpErrorActivity;
import com.calderen.yxsh.ui.fishgroup.adapter.FishCommentAdapter;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupAdapter;
import com.calderen.yxsh.ui.start.RuntimeRationale;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FishShopDetActivity extends BaseActivity {
    @BindView(R.id.iv_backdet)
    ImageView ivBackdet;//返回
    @BindView(R.id.iv_share)
    ImageView ivShare;//分享
    @BindView(R.id.iv_det_phone)
    ImageView ivDetPhone;//电话
    @BindView(R.id.tv_comment)
    TextView tvComment;//去评价
    @BindView(R.id.rv_det_comment)
    RecyclerView rvDetComment;
    @BindView(R.id.smart_comment)
    SmartRefreshLayout smartComment;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_det_address)
    TextView tvDetAddress;//地址
    @BindView(R.id.tv_det_fishname)
    TextView tvDetFishname;//详情名称
    @BindView(R.id.tv_isattention)
    TextView tvIsattention;//是否关注
    @BindView(R.id.rb_det_pinfen)
    RatingBar rbDetPinfen;//评分
    @BindView(R.id.tv_det_fishspecies)
    TextView tvDetFishspecies;//鱼类种类
    @BindView(R.id.tv_det_feeway)
    TextView tvDetFeeway;//计费方案
    @BindView(R.id.tv_det_troduce)
    TextView tvDetTroduce;//详情介绍
    @BindView(R.id.tv_det_phone)
    TextView tvDetPhone;//电话
    @BindView(R.id.rv_det_near)
    RecyclerView rvDetNear;//附近
    @BindView(R.id.rl_goGD)
    RelativeLayout rlGoGD;//去高德
    @BindView(R.id.banner_det)
    Banner bannerDet;
    @BindView(R.id.tv_official)
    TextView tvOfficial;//认证
    @BindView(R.id.tv_uperror)
    TextView tvUperror;//纠错
    private String TAG = FishShopDetActivity.class.getCanonicalName();
    /**
     * Read from the intent extra "id". It is sent as anglingsiteid in the detail, review and
     * follow requests, and also goes into the share link and the report screen.
     */
    String shopId;
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Holds the last parsed detail reply. It stays null until the first response arrives, which is
     * why the review button checks it before using its data.
     */
    FishGroupDet shopDetail;
    FishGroupAdapter nearAdapter;
    FishCommentAdapter commentAdapter;
    /**
     * Last review page asked for. onLoadMore increments it before fetching, onResume resets it to
     * 1, and a failed later page steps it back by one.
     */
    int pageIndex = 1;
    //点评列表
    List<FishGroupComment.DataBean> comments = new ArrayList<>();
    /**
     * Set true by setInit when itsfollow is nonzero and flipped after each confirmed follow call.
     * Its value decides which request type the next tap on the follow label sends.
     */
    boolean isFollowed = false;
    /**
     * Copied from anglingsitetel by setInit. callPhnoe does nothing while it is null or empty, so
     * a tap before the details load opens no dialer.
     */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_group_det);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("id");
        // The review adapter must exist before onResume's getComment reply calls setNewData or
        // addData on it; onCreate runs before onResume, so building it here keeps that order.
        initSmart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Paging restarts on every resume, so returning from CommentActivity shows reviews from
        // the first page again. Clearing the no-more flag lets load-more work again after an
        // earlier short last page had switched it off.
        pageIndex = 1;
        smartComment.setNoMoreData(false);
        getComment(1);
    }

    @OnClick({R.id.iv_backdet, R.id.iv_det_phone, R.id.iv_share, R.id.tv_comment, R.id.tv_isattention, R.id.tv_uperror})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backdet:
                finish();
                break;
            case R.id.iv_det_phone:
                // Dials straight away if CALL_PHONE is already held; otherwise the runtime request
                // below dials once the permission is granted.
                boolean hasPermission = AndPermission.hasPermissions(this, Manifest.permission.CALL_PHONE);
                if (!hasPermission) {
                    requestPermission(Manifest.permission.CALL_PHONE);
                } else {
                    callPhnoe();
                }
                break;
            case R.id.iv_share:
                showShare(shopId);
                break;
            case R.id.tv_comment:
                // nothing to review until the details (id and name) have come
                if (shopDetail == null || shopDetail.getData() == null) {
                    break;
                }
                Intent intent = new Intent(FishShopDetActivity.this, CommentActivity.class);
                intent.putExtra("id", shopDetail.getData().getAnglingsiteid());
                intent.putExtra("name", shopDetail.getData().getAnglingsitename());
                startActivity(intent);
                break;
            case R.id.tv_isattention:
                // Passes true when not yet followed, so the tap asks to follow. The label only
                // changes once the server confirms.
                aTtentionOrCancle(isFollowed ? false : true);
                break;
            case R.id.tv_uperror:
                // Reporting needs a stored token; without one the login flow is started instead.
                if (UserManager.hasToken()) {
                    Intent upIntent = new Intent(this, UpErrorActivity.class);
                    upIntent.putExtra("id", shopId);
                    startActivity(upIntent);
                } else {
                    MyApplication.toLogin(this);
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitlename.setText("周边渔具店");
        Map<String, Object> param = new HashMap<>();
        param.put("anglingsiteid", shopId);
        JSONObject json = new JSONObject(param);
        Log.e(TAG, json.toString());
        // The reply is parsed with Gson into FishGroupDet. This callback is the only place that
        // assigns shopDetail before handing it to setInit.
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/getdetails", json.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                shopDetail = new Gson().fromJson(response, FishGroupDet.class);
                setInit(shopDetail);
            }
        });
    }

    /**
     * 弹出分享
     */
    private void showShare(String id) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(tvDetFishname.getText().toString());
        // 标题的网络链接
        oks.setTitleUrl("http://share.example/staticFile/fishinggear_.html?" + Base64.encode(("anglingsiteid=" + id).trim().getBytes()));
        // 分享文本
        oks.setText(tvDetTroduce.getText().toString());
        // The shared image is a local file path from FileUtils, not one of the banner URLs.
        String imgPath = FileUtils.getLogoPicFile(this);
        oks.setImagePath(imgPath);
        oks.setUrl("http://share.example/staticFile/fishinggear_.html?" + Base64.encode(("anglingsiteid=" + id).trim().getBytes()));
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 设置数据
     */
    private void setInit(FishGroupDet shopDetail) {
        // When data is null, none of the views change and the page keeps its previous or empty
        // state.
        if (shopDetail.getData() != null) {
            if (shopDetail.getData().getAuditstate() == 1) {
                tvOfficial.setVisibility(View.VISIBLE);
            }
            tvDetAddress.setText(shopDetail.getData().getAddress());
            tvDetFishname.setText(shopDetail.getData().getAnglingsitename());
            // anglingsitelevel arrives as a string and is parsed as an integer, so "4" gives a
            // rating of 4.
            rbDetPinfen.setRating(Integer.parseInt(shopDetail.getData().getAnglingsitelevel()));
            tvDetTroduce.setText(shopDetail.getData().getAnglingsiteintroduce());
            // The list is cleared first because setInit runs on every resume; otherwise each
            // reload would append the same images again.
            bannerUrl.clear();
            for (int i = 0; i < shopDetail.getData().getImg().size(); i++) {
                bannerUrl.add(shopDetail.getData().getImg().get(i));
            }
            tvDetAddress.setText(shopDetail.getData().getAddress());
            // The species and fee views are hidden on this page.
            tvDetFishspecies.setVisibility(View.GONE);
            tvDetFeeway.setVisibility(View.GONE);
            tvDetPhone.setText("联系方式: " + shopDetail.getData().getAnglingsitetel());
            phoneNumber = shopDetail.getData().getAnglingsitetel();
            bannerDet.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片集合
            bannerDet.setImages(bannerUrl);
            //设置图片加载器
            bannerDet.setImageLoader(new GlideImageLoader());
            bannerDet.isAutoPlay(true);
            // The detail reply can arrive after the activity has begun closing, so the banner is
            // only started while it is still active.
            if (!isFinishing()) {
                bannerDet.start();
            }
            // The listener keeps the shopDetail passed to this call, so the route uses the
            // coordinates from the latest loaded reply.
            rlGoGD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    invokingGD(shopDetail.getData());
                }
            });
            // An itsfollow of 0 shows the plain icon and "关注"; any other value shows the followed
            // icon and "已关注" and sets isFollowed.
            if (shopDetail.getData().getItsfollow() == 0) {
                Drawable img = getResources().getDrawable(R.drawable.fish_det_attention);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvIsattention.setCompoundDrawables(null, img, null, null);
                tvIsattention.setText("关注");
            } else {
                Drawable img = getResources().getDrawable(R.drawable.fish_det_attentionbulu);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvIsattention.setCompoundDrawables(null, img, null, null);
                isFollowed = true;
                tvIsattention.setText("已关注");
            }
            //附近
            if (shopDetail.getData().getList() != null && shopDetail.getData().getList().size() > 0) {
                nearAdapter = new FishGroupAdapter(R.layout.item_fishgroupdet, shopDetail.getData().getList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplication());
                rvDetNear.setLayoutManager(linearLayoutManager);
                rvDetNear.setAdapter(nearAdapter);
                rvDetNear.setNestedScrollingEnabled(false);
                nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a nearby item opens another instance of this activity for that
                        // site's id, stacked on top of this one.
                        Intent intent = new Intent(FishShopDetActivity.this, FishShopDetActivity.class);
                        intent.putExtra("id", shopDetail.getData().getList().get(position).getAnglingsiteid());
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * 获取点评
     */
    private void getComment(final int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("anglingsiteid", shopId);
        // The page number comes from the caller, and the size of 10 matches the end-of-list check
        // in the reply handler.
        param.put("page", page);
        param.put("size", 10);
        JSONObject json = new JSONObject(param);
        Log.e(TAG, json.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/getcommentbyid", json.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                FishGroupComment comment = new Gson().fromJson(response, FishGroupComment.class);
                List<FishGroupComment.DataBean> datas = comment.getData();
                int nums = datas.size();
                // Page 1 replaces the adapter data and later pages append to it. An empty reply
                // leaves the list as it is, so the empty view stays visible when there are no
                // reviews.
                if (nums > 0) {
                    if (page == 1) {
                        commentAdapter.setNewData(datas);
                    } else {
                        commentAdapter.addData(datas);
                    }
                }
                // A reply shorter than the page size marks the end. For example, 7 items on page 3
                // stops further load-more until onResume clears the flag.
                if (nums < 10) {
                    smartComment.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // A failed later page steps pageIndex back, so the next pull asks for the same
                // page again. Failing page 3 leaves pageIndex at 2, and the next load-more
                // requests 3 once more.
                if (e != null && page > 1) {
                    pageIndex--;
                }
                // Runs after every request, successful or not, so the load-more spinner always
                // stops.
                smartComment.finishLoadMore();
            }
        });
    }

    private void initSmart() {
        // Pull-to-refresh is off; new pages only come from load-more, and onResume reloads page 1.
        smartComment.setEnableRefresh(false);
        smartComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getComment(pageIndex);
            }
        });
        //列表分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_fish));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is given the comments list at construction. The empty layout fills the list
        // area whenever the adapter has no items.
        commentAdapter = new FishCommentAdapter(R.layout.item_comment, comments, this);
        View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        commentAdapter.setEmptyView(view);
        rvDetComment.addItemDecoration(decoration);
        rvDetComment.setLayoutManager(linearLayoutManager);
        rvDetComment.setNestedScrollingEnabled(false);
        rvDetComment.setAdapter(commentAdapter);
        rvDetComment.setNestedScrollingEnabled(false);
        commentAdapter.notifyDataSetChanged();
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The review is taken from the adapter's current data at the tapped position and
                // sent whole as an intent extra, which requires DataBean to be Serializable or
                // Parcelable.
                FishGroupComment.DataBean bean = (FishGroupComment.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(FishShopDetActivity.this, CommentDetListAtivity.class);
                intent.putExtra("commentbean", bean);
                startActivity(intent);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FishGroupComment.DataBean bean = (FishGroupComment.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the like-count child view triggers an action; taps on other child views
                    // are ignored.
                    case R.id.tv_zannum:
                        addCancelZan(bean, position, view);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 关注
     */
    private void aTtentionOrCancle(boolean type) {
        Map<String, Object> param = new HashMap<>();
        param.put("anglingsiteid", shopId);
        // A type of true is sent as 0 and false as 1, so the request type always follows the state
        // the tap is moving to.
        if (type) {
            param.put("type", 0);
        } else {
            param.put("type", 1);
        }
        JSONObject json = new JSONObject(param);
        Log.e(TAG, json.toString());
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/addordeletefollow", json.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // Only a reply state of 1 changes anything. The label is switched according to the
                // old isFollowed, and then the flag is flipped so the next tap sends the opposite
                // type.
                if (comment.getState() == 1) {
                    if (!isFollowed) {
                        ToastUtils.showShort("关注成功");
                        Drawable img = getResources().getDrawable(R.drawable.fish_det_attentionbulu);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvIsattention.setCompoundDrawables(null, img, null, null);
                        tvIsattention.setText("已关注");
                    } else {
                        ToastUtils.showShort("取消关注成功");
                        Drawable img = getResources().getDrawable(R.drawable.fish_det_attention);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvIsattention.setCompoundDrawables(null, img, null, null);
                        tvIsattention.setText("关注");
                    }
                    isFollowed = !isFollowed;
                }
            }
        });
    }

    /**
     * 点赞或者取消点赞
     *
     * @param bean
     * @param position
     * @param view
     */
    private void addCancelZan(final FishGroupComment.DataBean bean, final int position, final View view) {
        // The like view is disabled so repeated taps cannot send overlapping requests. onFinish2
        // enables it again whether the call succeeded or failed.
        view.setClickable(false);
        Map<String, Object> param = new HashMap<>();
        param.put("praiseid", bean.getCommentid());
        JSONObject json = new JSONObject(param);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/information/addordeletepraise", json.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // A reply data of 0 lowers the count and any other value raises it, so 5 likes
                // becomes 4 or 6. The count is changed at the position captured at tap time and
                // only that row is redrawn.
                if (follow.getData() == 0) {
                    commentAdapter.getData().get(position).setLikenum(bean.getLikenum() - 1);
                } else {
                    commentAdapter.getData().get(position).setLikenum(bean.getLikenum() + 1);
                }
                commentAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);
            }
        });
    }

    /**
     * 跳转高德地图
     *
     * @param data
     */
    public void invokingGD(FishGroupDet.DataBean data) {
        // Builds a route URI with empty start coordinates and the start name "我的位置". The
        // destination uses the site's gpslat and gpslon, and its name comes from the site data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(
                        "androidamap://route?sourceApplication=appName"
                                + "&slat=" + "" + "&slon=" + ""
                                + "&sname=" + "我的位置" + "&dlat=" + data.getGpslat() + "&dlon=" + data.getGpslon() +
                                "&dname="
                                + data.getAnglingsitename() + "&dev=" + 0 + "&t=" + 2));
        // The route intent is only started when the package "com.autonavi.minimap" is installed;
        // otherwise a toast asks the user to install it.
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            ToastUtils.showShort("请安装高德地图客户端");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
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
     * When the permission is granted, the phone number is dialed. On denial, the settings dialog
     * appears only if the permission is marked always denied; any other denial does nothing.
     */
    private void requestPermission(String... permission) {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        callPhnoe();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(FishShopDetActivity.this, permissions)) {
                            // 这些权限被用户总是拒绝。
                            showSettingDialog(FishShopDetActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Display setting dialog.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        // The permission names are turned into readable text and joined one per line into the
        // dialog message. The dialog cannot be cancelled except with its buttons.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context)
                .setCancelable(false)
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
     * Set permissions.
     */
    private void setPermission() {
        // Opens the system settings for this app. Nothing runs on return, so the user has to tap
        // the phone icon again after granting.
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        // 用户从设置回来了。
                    }
                })
                .start();
    }

    /**
     * Only forwards to super; AndPermission handles the result through its own callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打电话
     */
    private void callPhnoe() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // ACTION_DIAL opens the dialer with the number already filled in but does not place
            // the call, and it is started as a new task.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
