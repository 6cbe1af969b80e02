package com.calderen.yxsh.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.OssEntity;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.utils.BitTest;
import com.calderen.yxsh.utils.ToastUtils;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.SysAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity {

    private String TAG = MyInfoActivity.class.getName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_info_img)
    CircleImageView ivInfoImg;
    @BindView(R.id.rl_info_img)
    RelativeLayout rlInfoImg;
    @BindView(R.id.rl_info_changenike)
    RelativeLayout rlInfoChangenike;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_info_sex)
    RelativeLayout rlInfoSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_info_birthday)
    RelativeLayout rlInfoBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_info_phone)
    RelativeLayout rlInfoPhone;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.rl_info_qq)
    RelativeLayout rlInfoQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_info_address)
    RelativeLayout rlInfoAddress;
    @BindView(R.id.rl_info_pwd)
    RelativeLayout rlInfoPwd;
    TimePickerView timePickerView;
    String nickName;
    private List<LocalMedia> selectList = new ArrayList<>();
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        //获取用户信息
        UserEntity user = UserManager.getUser();

        titleTitle.setText("我的资料");
        titleRight.setText("保存");
        titleRight.setVisibility(View.VISIBLE);

        //设置默认头像
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //设置头像
        if (user != null) {
            GlideApp.with(this).load(user.getHeadImg()).apply(options).into(ivInfoImg);
            tvBirthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "请选择生日" : user.getBirthday());
            tvNickname.setText(user.getNickName());
            tvOldPhone.setText(user.getAccount());
            if (!user.getQqNum().equals("0")) {
                tvQq.setText(user.getQqNum());
            }
            if (user.getGender() == 0) {
                tvSex.setText("未设置");
            } else if (user.getGender() == 1) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    //修改昵称回调
                    nickName = data.getStringExtra("nickname");
                    tvNickname.setText(nickName);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    //设置默认头像
                    RequestOptions options = new RequestOptions();
                    options.error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    //设置头像
                    GlideApp.with(MyInfoActivity.this)
                            .load(selectList.get(0).getCutPath())
                            .apply(options)
                            .into(ivInfoImg);
                    break;

            }

        }

    }

    @OnClick({R.id.rl_info_img, R.id.rl_info_changenike, R.id.rl_info_sex, R.id.rl_info_birthday, R.id.title_back,R.id.rl_info_address,R.id.title_right,
            R.id.rl_info_qq, R.id.rl_info_phone,R.id.rl_info_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info_img:
                openCarmer();
                break;
            case R.id.rl_info_changenike:
                startActivityForResult(new Intent(this, ChangeNikeNameActivity.class), 200);
                break;
            case R.id.rl_info_sex:
                SysAlertDialog.showListviewAlertMenu(this, "", new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                tvSex.setText("男");
                                break;
                            case 1:
                                tvSex.setText("女");
                                break;
                        }
                    }
                });
                break;
            case R.id.rl_info_birthday:
                showPicker();
                break;
            case R.id.rl_info_address:
                startActivity(new Intent(this,MyShippingAddressActivity.class));
                break;
            case R.id.rl_info_qq:
                break;
            case R.id.rl_info_pwd:
                startActivity(new Intent(this,ChangePasswordActivity.class));
                break;
            case R.id.rl_info_phone:
                startActivity(new Intent(this,ChangePhoneNoActivity.class));
                break;
            case R.id.title_right:
                if (selectList.size() > 0) {
                    upImageToali();
                } else {
                    changeUserInfo();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void showPicker() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);

        //终止时间
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerView.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 开启相册选择头像
     */
    private void openCarmer() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部[PictureMimeType.ofAll()]、图片[PictureMimeType.ofImage()]、视频[PictureMimeType.ofVideo()]、音频[PictureMimeType.ofAudio()]
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //上传头像
    private void upImageToali() {
        showLoadingProgress(TAG, "", false, false);
        HttpUtil.get(this, TAG, "https://203.0.113.10:8080/app/getaliossbulid", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Log.e(TAG, "oss response received");
                OssEntity service = new Gson().fromJson(response, OssEntity.class);
                if (service != null && service.getState() == 1) {
                    initOSSClient(service.getData());
                } else {
                    dismissLoadingProgress();
                    ToastUtils.showShort(service == null ? null : service.getMessage());
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                if (e != null) {
                    dismissLoadingProgress();
                }
            }
        });

    }

    /**
     * 初始化Ossclient
     */
    private void initOSSClient(OssEntity.OssBean bean) {
        uploadedUrls.clear();
        String endpoint = bean.getEndpoint();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        for (LocalMedia localMedia : selectList) {
            upFile(ossClient, bean, localMedia.getCutPath());
        }
    }

    /**
     * 上传文件
     *
     * @param oss
     * @param bean
     * @param imagePath 本地图片路径
     */
    private void upFile(OSS oss, OssEntity.OssBean bean, String imagePath) {
        //对象在bucket中的路径
        String url = "filepath/image/" + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".jpg";
        // 构造上传请求。创建PutObjectRequest。
        PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), url, imagePath);
        //A progress callback can be configured to learn the upload progress, make sure the callback code executes quickly, and asynchronous operations cannot be performed in the callback to prevent the thread pool from being blocked.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });


        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                uploadedUrls.add("http://images.example/" + url);
                if (selectList.size() == uploadedUrls.size()) {
                    runOnUiThread(new Runnable() { @Override public void run() { changeUserInfo(); } });
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Request exception
                if (clientExcepion != null) {
                    // Local exception, such as a network exception
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // Service exception
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                runOnUiThread(new Runnable() { @Override public void run() { dismissLoadingProgress(); } });
            }
        });
    }

    //修改用户信息
    private void changeUserInfo() {
        showLoadingProgress(TAG, "", false, false);
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (uploadedUrls.size() > 0) {
            params.put("headimg", uploadedUrls.get(0));
        }

        if (!TextUtils.isEmpty(tvNickname.getText())) {
            params.put("nickname", tvNickname.getText());
        }

        if (!tvBirthday.getText().toString().equals("请选择生日")) {
            params.put("birthday", tvBirthday.getText().toString());
        }
        String sex = tvSex.getText().toString().trim();
        if (sex.equals("男")) {
            params.put("gender", 1);
        }
        if (sex.equals("女")) {
            params.put("gender", 2);
        }

        JSONObject jsonObject = new JSONObject(params);
        String jsonParams = jsonObject.toString();
        jsonParams = jsonParams.replace("\\/", "/");
        Log.e(TAG, jsonParams);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/user/updatepersonaldata", jsonParams, null, new Callback<String>() {
            //        成功回调
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                if (comment.getState() == 1) {
                    ToastUtils.showShort("资料修改成功");
                    uploadedUrls.clear();
                }
            }

            // 完成回调
            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                dismissLoadingProgress();//隐藏加载
            }
        });
    }

}
