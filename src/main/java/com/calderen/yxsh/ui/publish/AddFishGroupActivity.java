/*
 * Collects the details of a new fishing site, uploads its photos to Alibaba Cloud OSS, then posts
 * the whole record to the server. The address, site type, fee type and species pickers are
 * separate screens started with request codes 100 to 103. onActivityResult stores each result in a
 * field that publishFish checks later. Publishing runs in a fixed order: validate, fetch temporary
 * OSS credentials, start one asynchronous upload per selected image. commitFishGroup sends the
 * JSON only when the count of uploaded URLs equals the count of selected images.
 */
package com.calderen.yxsh.ui.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.FishFType;
import com.calderen.yxsh.entity.OssEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.GridImageAdapter;
import com.calderen.yxsh.utils.BitTest;
import com.calderen.yxsh.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddFishGroupActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.et_fishname)
    EditText etFishname;
    @BindView(R.id.tv_fishaddress)
    TextView tvFishaddress;
    @BindView(R.id.et_fish_detaddress)
    EditText etFishDetaddress;
    @BindView(R.id.tv_fish_type)
    TextView tvFishType;
    @BindView(R.id.tv_fish_feetype)
    TextView tvFishFeetype;
    @BindView(R.id.tv_fish_fishtype)
    TextView tvFishFishtype;
    @BindView(R.id.rb_consumer)
    RadioButton rbConsumer;
    @BindView(R.id.rb_boss)
    RadioButton rbBoss;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.et_phoneno)
    EditText etPhoneno;
    @BindView(R.id.et_fish_introduction)
    EditText etFishIntroduction;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    private GridImageAdapter adapter;
    /**
     * Upper limit given both to the grid adapter and to the gallery picker, so the grid and the
     * picker agree on nine images.
     */
    private int maxSelectNum = 9;
    /**
     * Images currently chosen, shared with the adapter and replaced wholesale by each picker
     * result. Its size is the target count that triggers the final submit.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Full species list returned by the species picker, unchecked items included; publishing
     * checks only that it is non-null.
     */
    List<FishFType.Fishflist> fishTypes;
    /**
     * Ids of the checked species only, rebuilt on every species result; publishing needs at least
     * one.
     */
    List<String> fishTypeIds = new ArrayList<>();
    /**
     * Chosen location. It stays null until the location screen returns, and while null it blocks
     * publishing.
     */
    RegeocodeAddress address;
    int themeStyle;
    /**
     * typeId comes from the site-type screen and gps from the location screen; both are sent
     * unchanged in the request body.
     */
    String typeId, gps;
    String fishTypeName;
    /**
     * Raw fee value from the fee screen. The on-screen label drops its first two characters, and
     * the request drops its last one.
     */
    String feeType;
    /**
     * URLs collected as uploads succeed. It is cleared before each upload batch and after the
     * post, so a new attempt counts from zero.
     */
    List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Serves as the log tag and also as the tag passed to HttpUtil and to the loading dialog.
     */
    private String TAG = AddFishGroupActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fish_group);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the title bar and a three-column image grid backed by selectList. A tap on a grid
     * image opens a preview, and a storage permission request is made whose grant clears the
     * picker's cache folder.
     */
    private void initView() {
        titleTitle.setText("发布钓场");
        titleRight.setText("发布");
        titleRight.setVisibility(View.VISIBLE);
        themeStyle = R.style.picture_default_style;
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewImage.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImage.setNestedScrollingEnabled(false);//滚动控件处理
        recyclerViewImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only items whose type maps to TYPE_IMAGE open the previewer; other media types
                // fall through and do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case PictureConfig.TYPE_IMAGE:
                            //图片预览
                            PictureSelector.create(AddFishGroupActivity.this)
                                    .themeStyle(themeStyle) // xml设置主题
                                    .openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Asks for storage write permission each time the screen is created. If granted, the
        // picture library's cached files are deleted; otherwise a toast asks for the permission.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AddFishGroupActivity.this);
                        } else {
                            Toast.makeText(AddFishGroupActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Routes taps on the title bar and the four picker rows. Each picker is started for a result
     * with its own request code, which onActivityResult switches on.
     */
    @OnClick({R.id.title_back, R.id.title_right, R.id.tv_fishaddress, R.id.tv_fish_type, R.id.tv_fish_feetype,
            R.id.tv_fish_fishtype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                publishFish();
                break;
            case R.id.tv_fishaddress:
                startActivityForResult(new Intent(this, MyLocationActivity.class), 100);
                break;
            case R.id.tv_fish_type:
                startActivityForResult(new Intent(this, FishTypeActivity.class), 101);
                break;
            case R.id.tv_fish_feetype:
                startActivityForResult(new Intent(this, FeeTypeActivity.class), 102);
                break;
            case R.id.tv_fish_fishtype:
                startActivityForResult(new Intent(this, FishFActivity.class), 103);
                break;
        }
    }

    /**
     * 发布钓场
     */
    private void publishFish() {
        // Checks run in form order and stop at the first gap with a toast, so each tap shows at
        // most one message.
        if (TextUtils.isEmpty(etFishname.getText())) {
            ToastUtils.showShort("请输入钓场名称");
            return;
        }
        if (address == null) {
            ToastUtils.showShort("请选择钓场地址");
            return;
        }
        if (TextUtils.isEmpty(etFishDetaddress.getText())) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(this.fishTypeName)) {
            ToastUtils.showShort("请选择钓场类型");
            return;
        }
        if (TextUtils.isEmpty(this.feeType)) {
            ToastUtils.showShort("请选择收费类型");
            return;
        }
        // Both the raw list and at least one checked id are needed. Returning from the species
        // screen with nothing checked leaves fishTypeIds empty and fails here.
        if (fishTypes == null || fishTypeIds.size() == 0) {
            ToastUtils.showShort("请选择鱼种");
            return;
        }
        if (TextUtils.isEmpty(etPhoneno.getText())) {
            ToastUtils.showShort("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(etFishIntroduction.getText())) {
            ToastUtils.showShort("请输入钓场介绍");
            return;
        }
        // Images are required. The loading dialog goes up here and must be dismissed by a later
        // callback on every success or failure path.
        if (selectList.size() > 0) {
            showLoadingProgress(TAG, "", false, false);
            upImageToali(); //把图片上传到服务器
        } else {
            ToastUtils.showShort("请选择钓场图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so earlier choices survive. With RESULT_OK, data is
        // assumed to be non-null.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:  // 图片选择结果回调
                    // Replaces the list object itself, so the adapter must be handed the new list
                    // before it is notified.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 100: //选择位置
                    address = data.getParcelableExtra("address");
                    gps = data.getStringExtra("gps");
                    // The summary row shows the city followed by the district with no separator.
                    // The detail field is prefilled with the full formatted address, which the
                    // user may still edit.
                    tvFishaddress.setText(address.getCity() + address.getDistrict());
                    etFishDetaddress.setText(address.getFormatAddress());
                    break;
                case 101: //钓场类型
                    this.fishTypeName = data.getStringExtra("name");
                    this.typeId = data.getStringExtra("id");
                    tvFishType.setText(fishTypeName);
                    break;
                case 102: //收费类型
                    this.feeType = data.getStringExtra("feetype");
                    // Shows the fee value from its third character on; for example, a
                    // five-character value shows its last three. A value shorter than two
                    // characters would throw here.
                    tvFishFeetype.setText(feeType.substring(2));
                    break;
                case 103: //鱼种
                    // Only checked entries contribute. Names are joined with commas and the
                    // trailing comma is removed, so picking A and B shows "A,B", and picking none
                    // shows an empty label.
                    fishTypes = data.getParcelableArrayListExtra("fishtype");
                    fishTypeIds.clear();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (FishFType.Fishflist f : fishTypes
                    ) {
                        if (f.isChecked()) {
                            stringBuffer.append(f.getFishName() + ",");
                            this.fishTypeIds.add(f.getFishTypeId());
                        }
                    }

                    String fishNames = stringBuffer.length() == 0 ? "" : stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                    tvFishFishtype.setText(fishNames);
                    break;
                default:
                    break;
            }
    }

    /**
     * 钓场信息和照片 都上传了就开始提交
     */
    private void commitFishGroup() {
        // Runs on the main thread once every image has a URL. It reads all form fields again at
        // that moment, so edits made during the upload are included.
        Log.e(TAG, "start");
        Map<String, Object> param = new HashMap<>();
        param.put("anglingsiteName", etFishname.getText().toString());
        param.put("gps", gps);
        param.put("anglingsiteAddress", etFishDetaddress.getText().toString());
        param.put("typeId", typeId);
        // For example, a four-character fee value sends its first three characters. An empty value
        // would throw, but publishFish rejects empty fee types first.
        param.put("chargeType", feeType.substring(0, feeType.length() - 1));  //去掉最后一个字符
        // Lists are turned into String arrays, which JSONObject writes out as JSON arrays. Each
        // key is left out when its list is empty.
        if (uploadedImageUrls.size() > 0) {
            String[] strings = uploadedImageUrls.toArray(new String[]{});
            param.put("img", strings);
        }
        if (fishTypeIds.size() > 0) {
            String[] strings = fishTypeIds.toArray(new String[]{});
            param.put("fishType", strings);
        }
        // userid is left out of the body when no user is signed in.
        if (UserManager.getUser() != null) {
            param.put("userid", UserManager.getUser().getUserId());
        }
        // Any state other than the consumer button being checked, including neither button
        // checked, sends the owner value.
        if (rbConsumer.isChecked()) {
            param.put("anglingSiteLegalperson", "消费者");
        } else {
            param.put("anglingSiteLegalperson", "钓场老板");
        }
        param.put("anglingsiteTel", etPhoneno.getText().toString());
        param.put("anglingSiteIntroduce", etFishIntroduction.getText().toString());
        param.put("city_level", address.getCity());
        param.put("county", address.getDistrict());
        param.put("province", address.getProvince());
        // org.json escapes each slash as \/. The replace restores plain slashes, so image URLs
        // reach the server unescaped.
        String json = (new JSONObject(param)).toString();
        json = json.replace("\\/", "/");
        Log.e(TAG, json);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/add", json, null,
                new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // A state of 1 closes the screen; the server's message is shown as a toast either
                // way.
                if (comment.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
                uploadedImageUrls.clear();
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Dismisses the dialog and empties the URL list once the post ends, so a later
                // publish uploads its images afresh.
                dismissLoadingProgress();
                uploadedImageUrls.clear();
            }

            @Override
            protected void onFailureMessage(@Nullable String msg, @Nullable Exception e) {
                super.onFailureMessage(msg, e);
                dismissLoadingProgress();
            }
        });

    }

    /**
     * 开始上传，
     * 等图片都上传完毕 就开始提交
     */
    private void upImageToali() {
        //阿里云上传图片
        HttpUtil.get(this, TAG, "https://203.0.113.1:8080/app/getaliossbulid", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // the response carries temporary credentials, so it is not logged
                Log.e(TAG, "oss response received");
                // The endpoint, bucket and temporary keys come from the server on each publish.
                // State 1 starts the uploads; anything else dismisses the dialog and shows the
                // message, or null if parsing produced nothing.
                OssEntity alioss = new Gson().fromJson(response, OssEntity.class);
                if (alioss != null && alioss.getState() == 1) {
                    initOSSClient(alioss.getData());
                } else {
                    dismissLoadingProgress();
                    ToastUtils.showShort(alioss == null ? null : alioss.getMessage());
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // The dialog is dismissed here only when an exception occurred. On success it
                // stays up through the uploads and the final post.
                if (e != null) {
                    dismissLoadingProgress();
                }
            }
        });
    }

    /**
     * 真正开始上传
     */
    private void initOSSClient(OssEntity.OssBean ossdata) {
        // Cleared first so that URLs left from an earlier partial attempt cannot make the count
        // reach selectList.size() too early.
        uploadedImageUrls.clear();
        String endpoint = ossdata.getEndpoint();
        /**
         * 移动端建议使用STS鉴权模式进行初始化，需要从您的服务端获取如下信息：
         *      AccessKeyId
         *      AccessKeySecret
         *      SecurityToken
         *
         */
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossdata.getAccessKeyId(), ossdata.getAccessKeySecret(), ossdata.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The client signs requests with the STS key id, secret and token from the server
        // response.
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // Starts every upload at once without waiting. Completions arrive on OSS worker threads in
        // any order.
        for (LocalMedia m :
                selectList) {
            upFile(oss, ossdata, m.getPath());
        }
    }

    /**
     * Uploads one local file under a name built from the current time plus
     * BitTest.getStrNumRandom(8). On success it records the file's URL and may trigger the submit.
     */
    private void upFile(OSS oss, OssEntity.OssBean ossdata, String path) {
        String objectName = "filepath/image/" + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".jpg";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ossdata.getBucketName(), objectName, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                    @Override
                                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                    }
                                }
        );
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                // Moves to the main thread so each add and size check run one at a time, and so
                // commitFishGroup reads views on the UI thread.
                runOnUiThread(() -> {
                uploadedImageUrls.add("http://bucket.oss.example/" + objectName);
                // 等图片都上传完成后，再开始提交后台
                if (selectList.size() == uploadedImageUrls.size()) {
                    commitFishGroup();
                }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed upload keeps the URL count below selectList.size(), so no submit
                // happens for this attempt. The other uploads still complete and only add their
                // URLs.
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Opens the image picker preloaded with selectList so earlier choices stay ticked. The result
     * returns to onActivityResult under PictureConfig.CHOOSE_REQUEST and replaces the list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(AddFishGroupActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .theme(themeStyle)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 不裁剪
                    .compress(true)// 压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
}
