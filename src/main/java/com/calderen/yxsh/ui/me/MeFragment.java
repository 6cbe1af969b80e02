/*
 * Shows the signed-in user's profile summary on the "me" tab and routes its taps to other screens.
 * Views are bound in onCreateView and released in onDestroyView through the stored Unbinder. Each
 * onResume reloads profile data from the server when a token exists, stores it through UserManager
 * and renders it in setUi; without a token, the name row prompts the user to log in. The scan
 * button passes a camera-permission check before scanCode runs, and a successful scan sends the
 * decoded text to addCancelFollow as the user to follow.
 */
package com.calderen.yxsh.ui.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.MyUserInfo;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.calderen.yxsh.ui.start.RuntimeRationale;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.ToastUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeFragment extends BaseFragment {

    private String TAG = MeFragment.class.getName();
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it so the fields
     * stop pointing at detached views.
     */
    Unbinder unbinder;
    @BindView(R.id.me_scan)
    ImageView meScan;
    @BindView(R.id.me_setting)
    ImageView meSetting;
    @BindView(R.id.me_headimg)
    CircleImageView meHeadimg;
    @BindView(R.id.me_nikename)
    TextView meNikename;
    @BindView(R.id.tv_me_lv)
    TextView tvMeLv;
    @BindView(R.id.rl_me_lv)
    RelativeLayout rlMeLv;
    @BindView(R.id.ll_fl)
    LinearLayout llFl;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_fl_num)
    TextView tvFlNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_note_num)
    TextView tvNoteNum;
    @BindView(R.id.iv_keep)
    ImageView ivKeep;
    @BindView(R.id.rl_keep)
    RelativeLayout rlKeep;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_sore)
    RelativeLayout rlSore;
    @BindView(R.id.iv_fgroup)
    ImageView ivFgroup;
    @BindView(R.id.rl_fgroup)
    RelativeLayout rlFgroup;
    @BindView(R.id.iv_fishtackleshop)
    ImageView ivFishtackleshop;
    @BindView(R.id.rl_fshop)
    RelativeLayout rlFshop;
    @BindView(R.id.iv_near)
    ImageView ivNear;
    @BindView(R.id.rl_nearby_frends)
    RelativeLayout rlNearbyFrends;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_aboutme)
    ImageView ivAboutme;
    @BindView(R.id.rl_aboutme)
    RelativeLayout rlAboutme;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_uprotocol)
    ImageView ivUprotocol;
    @BindView(R.id.rl_uprotocol)
    RelativeLayout rlUprotocol;
    @BindView(R.id.me_info)
    ImageView meInfo;
    @BindView(R.id.me_lv)
    ImageView meLv;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;


    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }



    /**
     * Left empty because view binding happens in onCreateView and data loading happens in
     * onResume.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound here, so the @BindView fields are usable
        // only between this call and onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and click listener now that the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so profile changes made in other screens appear once
        // the request completes.
        if(UserManager.hasToken()){
            getUserData();
        }else {
            // Without a token, the counts and avatar keep whatever they showed before; only the
            // name text changes.
            meNikename.setText("点击登录");
        }
    }

    @OnClick({R.id.me_scan, R.id.me_setting, R.id.me_headimg, R.id.me_nikename,R.id.rl_keep,
            R.id.rl_sore, R.id.rl_fgroup, R.id.rl_fshop, R.id.rl_nearby_frends,
            R.id.rl_share, R.id.rl_aboutme, R.id.rl_code, R.id.rl_uprotocol,R.id.rl_sign_in,
            R.id.me_info,R.id.ll_fl,R.id.ll_fans,R.id.ll_note,R.id.rl_me_lv})
    public void onViewClicked(View view) {
        // One handler serves all nineteen ids in the @OnClick list, and each id has its own case.
        // A new clickable row needs its id added both to the annotation and to this switch.
        switch (view.getId()) {
            case R.id.me_scan:
                // Scanning needs the camera. If the permission is already held, the scanner opens
                // at once; otherwise requestPermission opens it from its granted callback.
                boolean hasPermissions = AndPermission.hasPermissions(getContext(), Permission.CAMERA);
                if(!hasPermissions){
                      requestPermission(Permission.CAMERA);
                }else {
                    scanCode();
                }
                break;
            case R.id.me_setting:
                // Most entries go through startActivityAfterLogin from the base class. The scan,
                // share and nickname rows are the exceptions; the nickname row checks the token
                // itself.
                startActivityAfterLogin(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.me_headimg:
                Intent intentinfo = new Intent(getActivity(), MyInfoActivity.class);
                startActivityAfterLogin(intentinfo);
                break;

            case R.id.rl_keep:
                Intent intentkeep = new Intent(getActivity(),MyCollectionActivity.class);
                startActivityAfterLogin(intentkeep);
                break;
            case R.id.rl_sore:
                Intent intentsore = new Intent(getActivity(),MySoreActivity.class);
                startActivityAfterLogin(intentsore);
                break;
            case R.id.rl_fgroup:
                Intent intent = new Intent(getActivity(),MyFishGroupActivity.class);
                startActivityAfterLogin(intent);
                break;
            case R.id.rl_fshop:
                Intent intent1 = new Intent(getActivity(),MyFishShopActivity.class);
                startActivityAfterLogin(intent1);
                break;
            case R.id.rl_nearby_frends:
                Intent intent2 = new Intent(getActivity(),NearbyFriendsActivity.class);
                startActivityAfterLogin(intent2);
                break;
            case R.id.rl_share:
                showShare();
                break;
            case R.id.rl_aboutme:
                Intent intent3 = new Intent(getActivity(),AboutMeActivity.class);
                startActivityAfterLogin(intent3);
                break;
            case R.id.rl_code:
                Intent intent5 = new Intent(getActivity(),MyCodeActivity.class);
                startActivityAfterLogin(intent5);
                break;
            case R.id.rl_uprotocol:
                Intent intent6 = new Intent(getActivity(),WebActivity.class);
                startActivityAfterLogin(intent6);
                break;
            // With a token present, a tap on the name does nothing; only a signed-out user is sent
            // to LoginActivity.
            case R.id.me_nikename:
                boolean hasToken = UserManager.hasToken();
                if(!hasToken){
                    Intent intent7 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent7);
                }
                break;
            case R.id.rl_sign_in:
                Intent intent7 = new Intent(getActivity(),SigninActivity.class);
                startActivityAfterLogin(intent7);
                break;
            case R.id.me_info:
                Intent intent8 = new Intent(getActivity(),MyInformationActivity.class);
                startActivityAfterLogin(intent8);
                break;
            // The follow row and the fans row both open MyFollowActivity and differ only in the
            // isfollow extra: true for follows, false for fans.
            case R.id.ll_fl:
                Intent oflIntent = new Intent(getActivity(),MyFollowActivity.class);
                oflIntent.putExtra("isfollow",true);
                startActivityAfterLogin(oflIntent);
                break;
            case R.id.ll_fans:
                Intent oflIntent1 = new Intent(getActivity(),MyFollowActivity.class);
                oflIntent1.putExtra("isfollow",false);
                startActivityAfterLogin(oflIntent1);
                break;
            case R.id.ll_note:
                Intent myPost = new Intent(getActivity(),MyPostActivity.class);
                startActivityAfterLogin(myPost);
                break;
            case R.id.rl_me_lv:
                Intent myvip = new Intent(getActivity(),MyVipActivity.class);
                startActivityAfterLogin(myvip);
                break;
        }

    }

    private void showShare() {
        // Builds a one-key share with a fixed title, text, link, comment and the logo file from
        // FileUtils, then shows the share GUI over the current activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(  "111");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        // imagePath是图片的本地路径
        oks.setImagePath(FileUtils.getLogoPicFile(getActivity()));
        oks.setUrl("http://baidu.com");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");

        // 启动分享GUI
        oks.show(getActivity());

    }

    /**
     * Starts the scanner over the host activity with the settings below. Only onScanSuccess is
     * overridden, so a scan that does not succeed triggers nothing here.
     */
    private void scanCode() {
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText("123")//扫描框的下方文字
                .setShowDes(false)//是否显示扫描框下方文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setCornerColor(Color.parseColor("#3F51B5"))//设置扫描框颜色
                .setLineColor(Color.parseColor("#3F51B5"))//设置扫描线颜色
                .setLineSpeed(5000)//设置扫描线速度
                .setCustombarcodeformat(13)//只识别特定样式的码
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setDingPath(R.raw.qrcode)//设置提示音
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText("扫码加好友")//设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#3F51B5"))//设置Title背景颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                .create();
        // The decoded text is treated as a user id. MyCodeActivity encodes the user's id in its QR
        // image, and addCancelFollow sends that text as followuserid.
        QrManager.getInstance().init(qrConfig).startScan( getActivity(), new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {

                addCancelFollow(result);
            }
        });


    }

    private void getUserData() {
        addHttpheader();

        Map map = new HashMap();
        JSONObject jsonObject = new JSONObject(map);
        map.put("size", 10);
        HttpUtil.post(getActivity(), TAG,"https://203.0.113.1:8080/app/user/getpersonaldata",jsonObject.toString(),
                null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        try {
                            // A parse failure, or a null result from Gson on an empty body, lands
                            // in the catch and leaves the screen unchanged.
                            MyUserInfo myUserInfo = new Gson().fromJson(response, MyUserInfo.class);
                            if(myUserInfo.getData() != null){
                                // The user is saved and then read back through UserManager rather
                                // than rendered directly, so setUi shows the same stored copy that
                                // MyCodeActivity reads with getUser.
                                UserManager.saveUser(myUserInfo.getData());
                                UserEntity entity = UserManager.getUser();
                                setUi(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    private void setUi(UserEntity userEntity) {
        // A null user leaves every field as it was.
        if(userEntity != null){
            meNikename.setText(userEntity.getNickName());
            // Concatenating with an empty string turns each count into text. That makes setText
            // use the CharSequence overload instead of treating a number as a string resource id.
            tvFlNum.setText(""+userEntity.getFollowNum());
            tvNoteNum.setText(""+userEntity.getNoteNum());
            tvFansNum.setText(""+userEntity.getFollowerNum());
            tvMeLv.setText("会员等级 LV"+userEntity.getAccountlevel());
            // The placeholder shows while the avatar loads and stays if loading fails;
            // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk.
            GlideApp.with(this)
                    .load(userEntity.getHeadImg())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(meHeadimg);
        }


    }


    /**
     * Asks for the given permissions at runtime, with RuntimeRationale shown when a rationale is
     * due. The granted action opens the scanner, so this helper serves only the scan button.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                       // Granting the permission goes straight on to the scanner, so the user does
                       // not have to tap scan again.
                       scanCode();

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A plain denial does nothing. The settings dialog appears only when the
                        // user has chosen never to be asked again, because a further request would
                        // be refused without a prompt.
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            showSettingDialog(getContext(), permissions);
                        }
                    }
                })
                .start();
    }
    /**
     * Display setting dialog.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Permission ids become readable names, joined one per line into the always-failed
        // message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = getActivity().getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        // The dialog cannot be cancelled by tapping outside it, so the user must choose settings
        // or cancel; cancel just closes the dialog.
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
        // Opens the app's system settings page. The empty comeback action means nothing is
        // re-checked on return, so the user has to tap scan again.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 扫码加好友
     */
    private void addCancelFollow(String userId){


        // Sends the scanned text as followuserid with state 1. The toast appears whenever
        // onResponse2 runs, without reading the response body.
        Map map = new HashMap();
        map.put("followuserid", userId);
        map.put("state", 1);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();

        HttpUtil.post(getActivity(), TAG, "https://203.0.113.1:8080/app/information/addfollow",
                jsonObject.toString(),
                null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);

                        ToastUtils.showShort("添加好友成功");
                    }
                });

    }

}
