/*
 * Lets a user compose a video post from a title, a category picked in PublishSkillActivity, an
 * introduction and one video chosen with PictureSelector. Tapping the right title action checks
 * the inputs and fetches temporary OSS credentials from the backend. It then uploads each selected
 * file to OSS and collects the public URLs in uploadedUrls. When the URL count equals the
 * selection count, publishVideo posts the form as JSON, and the activity closes on success.
 * selectList, skillIds and uploadedUrls are shared by the click handlers, activity results and
 * upload callbacks. The loading dialog is dismissed when a step fails or the final post finishes.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.OssEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.GridImageAdapter;
import com.calderen.yxsh.utils.BitTest;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * (发视频)
 */
public class AddVideoActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.video_title)
    EditText videoTitle;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.et_video_introduction)
    EditText etVideoIntroduction;
    @BindView(R.id.recyclerView_video)
    RecyclerView recyclerViewVideo;
    private GridImageAdapter adapter;
    /**
     * Media returned by the picker. It is replaced as a whole on each CHOOSE_REQUEST result, and
     * its size is the number of finished uploads that upFile waits for before publishing.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Picker theme, set in initView and read when the gallery opens.
     */
    int themeStyle;
    List<String> photoPaths = new ArrayList<>();
    /**
     * Holds at most one category id, because the 102 result clears it before adding. Publishing is
     * blocked while it is empty.
     */
    List<String> skillIds = new ArrayList<>();
    private String typeName;
    private String reId;
    private String TAG = AddVideoActivity.class.getName();
    /**
     * Public URLs of finished uploads. It is cleared before each publish attempt and after a
     * successful post.
     */
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        // Binding has to happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTitle.setText("发视频");
        titleRight.setText("发布");
        titleRight.setVisibility(View.VISIBLE);
        themeStyle = R.style.picture_default_style;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewVideo.setLayoutManager(manager);
        // The adapter shows selectList with a cap of one item, matching the picker's
        // maxSelectNum(1). Its add tile opens the picker through onAddPicClickListener.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);
        recyclerViewVideo.setNestedScrollingEnabled(false);
        recyclerViewVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty list before indexing by the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);

                    // pictureToVideo maps the media's type to a PictureConfig constant. Only
                    // TYPE_VIDEO opens a preview, and other types do nothing.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AddVideoActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.tv_skill_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Checks run in the order title, category, introduction, video, and only the first
                // empty one gets a toast. With an empty title and no video, only "请输入标题" shows.
                if (TextUtils.isEmpty(videoTitle.getText().toString())) {
                    ToastUtils.showShort("请输入标题");
                    return;
                } else if (skillIds.size() <= 0) {
                    ToastUtils.showShort("请选择分类");
                    return;
                } else if (TextUtils.isEmpty(etVideoIntroduction.getText().toString())) {
                    ToastUtils.showShort("输入视频介绍");
                    return;
                } else if (selectList.size() <= 0) {
                    ToastUtils.showShort("请选择视频");
                    return;
                }
                upImageToali();
                break;
            case R.id.tv_skill_type:
                // Request code 102 must match the case in onActivityResult. The "type" and "name"
                // extras are read by PublishSkillActivity.
                Intent intent = new Intent(AddVideoActivity.this, PublishSkillActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("name", "视频分类");
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous video and category stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The field gets a new list, and the adapter is given that same list, so the
                    // grid and the upload loop work from one list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 102:
                    skillIds.clear();
                    // The picked category comes back as "skillname" for the label and "skillid"
                    // for the request.
                    typeName = data.getStringExtra("skillname");
                    reId = data.getStringExtra("skillid");
                    skillIds.add(reId);
                    tvSkillType.setText(typeName);
                    break;
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for videos only, with exactly one selection and the camera
            // allowed. Chosen clips are capped at 20 seconds, and recording also stops at 20
            // seconds. The result returns to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(AddVideoActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(themeStyle)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewVideo(true)
                    .isCamera(true)
                    .videoMaxSecond(20)
                    .videoQuality(1)
                    .videoMinSecond(0)
                    .recordVideoSecond(20)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    private void upImageToali() {
        // Clearing stops URLs from an earlier failed attempt from counting toward the size check
        // in upFile, which could otherwise publish too early or never.
        uploadedUrls.clear();
        // The dialog stays up across the credential fetch, the uploads and the final post.
        showLoadingProgress(TAG, "", false, false);
        HttpUtil.get(this, TAG, "https://203.0.113.10:8080/app/getaliossbulid", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // the response carries temporary OSS credentials, so its body is not logged
                Log.e(TAG, "oss response received");
                OssEntity ossEntity = new Gson().fromJson(response, OssEntity.class);
                // State 1 means the credentials are valid. Any other state, or an empty parse,
                // ends the attempt with the server's message.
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
                if (e != null) {
                    dismissLoadingProgress();
                }
            }
        });
    }

    private void initOSSClient(OssEntity.OssBean data) {
        String endpoint = data.getEndpoint();
        String accessKeyId = data.getAccessKeyId();
        String accessKeySecret = data.getAccessKeySecret();
        String securityToken = data.getSecurityToken();
        // The STS provider signs the uploads with the key id, secret and security token from the
        // response.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // Starts one asynchronous upload per selected media item, all sharing one client and the
        // same bucket data.
        for (LocalMedia localMedia : selectList) {
            upFile(oss, data, localMedia.getPath());
        }
    }

    private void upFile(OSS oss, OssEntity.OssBean data, String filepath) {
        // The key is "filepath/video/", then the current millis, then BitTest.getStrNumRandom(8),
        // then ".mp4". It is final so the success callback can build the public URL from it.
        final String objectKey = "filepath/video/" + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".mp4";
        String bucketName = data.getBucketName();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filepath);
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
                // OSS completion callbacks do not arrive on the main thread. Posting here
                // serialises the list add and the count check, and lets publishVideo read the
                // views.
                runOnUiThread(() -> {
                uploadedUrls.add("http://media-bucket.example/" + objectKey);
                // With one selected video, the first success gives 1 == 1 and the post goes out.
                if (selectList.size() == uploadedUrls.size()) {
                    publishVideo();
                }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed upload never adds a URL, so the counts cannot match and publishVideo is
                // not reached for this attempt.
                dismissLoadingProgress();
            }
        });
    }

    private void publishVideo() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", videoTitle.getText().toString().trim());
        params.put("illustrate", etVideoIntroduction.getText().toString().trim());
        params.put("sendtype", 4);
        String[] tids = null;
        // The category check in onViewClicked makes this true on the normal path. "releaseid"
        // carries the id as an array.
        if (skillIds.size() > 0) {
            tids = skillIds.toArray(new String[0]);
            params.put("releaseid", tids);
        }

        JSONArray array = new JSONArray();

        // Each URL becomes {"filetype":"2","fileaddress":url} in the "body" array.
        for (String url : uploadedUrls) {
            JSONObject object = new JSONObject();
            try {
                object.put("filetype", "2");
                object.put("fileaddress", url);
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("body", array);
        // JSONObject.toString escapes "/" as "\/". The replace turns "a\/b" back into "a/b", so
        // URLs go out with plain slashes.
        String json = new JSONObject(params).toString().replace("\\/", "/");
        Log.e(TAG, "json==" + json);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/save", json, null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // State 1 clears the collected URLs and closes the screen. The server message is
                // shown either way.
                if (comment.getState() == 1) {
                    uploadedUrls.clear();
                    AddVideoActivity.this.finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }

            @Override
            protected void onFinish2(@Nullable String result, @Nullable Exception e) {
                super.onFinish2(result, e);
                // Dismissing here covers both a response and an error.
                dismissLoadingProgress();
            }
        });
    }
}
