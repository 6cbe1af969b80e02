/*
 * Runs the screen for publishing a fishing-tackle shop. It collects a name, a picked address, a
 * detail address, a consumer-or-owner role, a phone number, an introduction and up to nine images.
 * On publish, publishFish validates the form and shows a loading indicator. upImageToali then
 * fetches temporary storage credentials, initOSSClient starts one asynchronous upload per selected
 * image, and each upFile success adds a URL on the UI thread. When uploadedUrls matches selectList
 * in size, commitFishShop posts the form as JSON. selectList, address, gps and uploadedUrls are
 * shared across these steps, and the loading indicator is dismissed on failure or after the final
 * post finishes.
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

import org.json.JSONObject;

public class AddFishShopActivity extends BaseActivity {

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
     * Caps both the gallery picker and the adapter's grid, so neither allows more than nine
     * images.
     */
    private int maxSelectNum = 9;
    /**
     * Replaced wholesale by each picker result; every entry's path is uploaded, and its size is
     * the target count that triggers commitFishShop.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Null until the location screen returns under request code 100; publishFish refuses to
     * continue while it is null, and commitFishShop reads its city, district and province.
     */
    RegeocodeAddress address;
    /**
     * Raw string from the location screen, sent to the server unchanged.
     */
    String gps;
    private String TAG = AddFishShopActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fish_shop);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("发布渔具店");
        titleRight.setText("发布");
        titleRight.setVisibility(View.VISIBLE);

        // Must be set before any picker or preview opens, since both pass themeStyle to
        // PictureSelector.
        themeStyle=R.style.picture_default_style;

        // Three image thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerViewImage.setLayoutManager(manager);
        //加载图片适配器
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter holds this same list instance; because onActivityResult assigns a new list
        // to selectList, it must call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImage.setNestedScrollingEnabled(false);
        recyclerViewImage.setAdapter(adapter);
        // Only image entries open a preview, and other media types are ignored; the size check
        // avoids indexing an empty list.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(AddFishShopActivity.this).themeStyle(themeStyle).openExternalPreview(position, selectList);
                        break;
                }
            }
        });

        //删除图片小视频缓存
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(AddFishShopActivity.this);
                } else {
                    Toast.makeText(AddFishShopActivity.this,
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
     * Bound by the view binding class to the back, publish and address views.
     */
    @OnClick({R.id.title_back, R.id.title_right, R.id.tv_fishaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                publishFish();
                break;
            case R.id.tv_fishaddress:

                Intent intent = new Intent(this, MyLocationActivity.class);
                // Request code 100 must match the address case in onActivityResult.
                startActivityForResult(intent, 100);

                break;
        }
    }

    /**
     * Checks run in order and only the first failure is reported; for example, with a name but no
     * picked address, only "请选择地址" is shown. The phone field is checked only for being non-empty.
     */
    private void publishFish() {
        if (TextUtils.isEmpty(etFishname.getText())) {
            ToastUtils.showShort("请输入渔具店名称");
        } else if (address == null) {
            ToastUtils.showShort("请选择地址");
        } else if (TextUtils.isEmpty(etFishDetaddress.getText())) {
            ToastUtils.showShort("请输入详细地址");
        } else if (TextUtils.isEmpty(etPhoneno.getText())) {
            ToastUtils.showShort("请输入电话号码");
        } else if (TextUtils.isEmpty(etFishIntroduction.getText())) {
            ToastUtils.showShort("请输入渔具店介绍");
        } else if (selectList.size() <= 0) {
            ToastUtils.showShort("请选择图片");
        } else {
            // The indicator stays up through the credential fetch and all uploads; the later
            // failure paths and commitFishShop's onFinish2 dismiss it.
            showLoadingProgress(TAG, "", false, false);
            upImageToali();
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia(selectList) keeps earlier picks checked when the gallery reopens. The
            // request code CHOOSE_REQUEST must match the case in onActivityResult.
            PictureSelector.create(AddFishShopActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeStyle)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker keeps the previous selection
        // and address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

                case 100:
                    // Expects the result to carry an "address" parcelable; the three lines below
                    // dereference it.
                    address = data.getParcelableExtra("address");
                    gps = data.getStringExtra("gps");
                    // City and district are joined without a separator, and the editable detail
                    // field is prefilled with the formatted address.
                    tvFishaddress.setText(address.getCity() + address.getDistrict());
                    etFishDetaddress.setText(address.getFormatAddress());

                    break;
            }
        }
    }

    private int themeStyle;

    /**
     * Called only from upFile's success path, once every selected image has a URL; it reads the
     * form views and the shared address, gps and uploadedUrls.
     */
    private void commitFishShop() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("anglingsiteName", etFishname.getText().toString());
        map.put("gps", gps);
        map.put("anglingsiteAddress", etFishDetaddress.getText().toString());
        // The key is omitted entirely when there are no URLs.
        if (uploadedUrls.size() > 0) {
            map.put("img", uploadedUrls.toArray(new String[]{}));
        }
        // userid is sent only when a user is logged in.
        if (UserManager.getUser() != null) {
            map.put("userid", UserManager.getUser().getUserId());
        }
        // The role is sent as a label: "消费者" when the consumer button is checked, otherwise
        // "钓场老板".
        if (rbConsumer.isChecked()) {
            map.put("anglingSiteLegalperson", "消费者");
        } else {
            map.put("anglingSiteLegalperson", "钓场老板");
        }
        map.put("anglingsiteTel", etPhoneno.getText().toString());
        map.put("anglingSiteIntroduce", etFishIntroduction.getText().toString());
        map.put("city_level", address.getCity());
        map.put("county", address.getDistrict());
        map.put("province", address.getProvince());
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        // org.json escapes "/" as "\/", so uploaded URLs would arrive as "http:\/\/..."; this undoes that.
        json = json.replace("\\/", "/");

        Log.e(TAG, json);

        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/addshop", json, null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment bean = new Gson().fromJson(response, Comment.class);
                // A state of 1 means success and closes the screen; the server message is toasted
                // in every case, and URLs are cleared so the next attempt starts empty.
                if (bean.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(bean.getMessage());
                uploadedUrls.clear();
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                // Runs after both success and error, so this is where the loading indicator from
                // publishFish is dismissed.
                super.onFinish2(response, e);
                dismissLoadingProgress();
            }
        });

    }

    /**
     * Appended only on the UI thread by upload successes, and compared against selectList's size
     * to decide when to commit; it is cleared at each upload round and after the commit response.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private void upImageToali() {
        HttpUtil.get(this, TAG, "https://203.0.113.10:8080/app/getaliossbulid", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // 响应中含有临时凭证，不写入日志
                Log.e(TAG, "oss response received");
                OssEntity ossEntity = new Gson().fromJson(response, OssEntity.class);
                // Anything other than state 1 ends the flow here: loading is dismissed and the
                // server message is shown, or null if the response could not be parsed.
                if (ossEntity != null && ossEntity.getState() == 1) {
                    initOSSClient(ossEntity.getData());
                } else {
                    dismissLoadingProgress();
                    ToastUtils.showShort(ossEntity == null ? null : ossEntity.getMessage());
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // Dismisses only on error, because a successful response must keep the indicator
                // up through the uploads.
                if (e != null) {
                    dismissLoadingProgress();
                }
            }
        });
    }

    private void initOSSClient(OssEntity.OssBean data) {
        // Clears URLs from any earlier attempt so they do not count toward this round's total.
        uploadedUrls.clear();
        String endpoint = data.getEndpoint();
        // Signs requests with the temporary key id, secret and security token returned by the
        // server.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        // All uploads start at once and finish in any order, so uploadedUrls may list images in a
        // different order than selectList.
        for (LocalMedia media : selectList) {
            upFile(oss, data, media.getPath());
        }

    }

    private void upFile(OSS oss, OssEntity.OssBean data, String path) {
        // The key combines the millisecond clock with eight characters from
        // BitTest.getStrNumRandom, so images uploaded in the same millisecond still get distinct
        // names.
        String objectName = "filepath/image/" + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".jpg";
        PutObjectRequest put = new PutObjectRequest(data.getBucketName(), objectName, path);
        //异步上传时可以设置进度回调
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
                // The list update and commitFishShop run on the UI thread, so the count check is
                // not raced by other upload callbacks and the form views can be read safely.
                runOnUiThread(() -> {
                uploadedUrls.add("http://media-bucket.example/" + objectName);

                // With three images selected, the first two successes leave the sizes at 1 and 2;
                // the third makes 3 == 3 and triggers exactly one commit.
                if (selectList.size() == uploadedUrls.size()) {
                    commitFishShop();
                }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed upload adds no URL to uploadedUrls; it only logs the exception details
                // and dismisses the loading indicator.
                dismissLoadingProgress();
            }
        });

    }
}
