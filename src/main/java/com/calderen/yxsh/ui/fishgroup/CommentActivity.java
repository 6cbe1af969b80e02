/*
 * Lets the user rate a site, write text and attach up to three gallery images, then posts the
 * review. With images, submitting first fetches temporary storage credentials from the server and
 * builds an OSS client from them. It then uploads every image in parallel, and each success
 * appends its public URL to uploadedUrls. When that count reaches the number of selected images,
 * the review is published with the URLs; with no images it is published directly. One loading
 * dialog spans the whole chain and is dismissed on a failure or when the publish request finishes.
 */
package com.calderen.yxsh.ui.fishgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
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
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.GridImageAdapter;
import com.calderen.yxsh.utils.BitTest;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 点评钓场或渔具店：extra "id" 为 anglingsiteid，"name" 为其名称；图片先传 OSS，再随评价发出
 */
public class CommentActivity extends BaseActivity {
    private String TAG = CommentActivity.class.getCanonicalName();
    RatingBar rbComment;
    EditText etComment;
    String siteId;
    GridImageAdapter adapter;
    /**
     * Shared by reference with the adapter. onActivityResult swaps in a new list and hands it over
     * again, and the upload loop and its completion count read this same list.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Collects the public URLs of finished uploads. It is cleared before each upload round so a
     * repeated submit does not count URLs from an earlier attempt.
     */
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        siteId = getIntent().getStringExtra("id");
        rbComment = findViewById(R.id.rb_comment);
        etComment = findViewById(R.id.et_comment);
        RecyclerView recyclerViewImage = findViewById(R.id.recyclerView_image);
        // Three columns match the three-image limit, so up to three images, or fewer plus the add
        // cell, fit in a single row.
        recyclerViewImage.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images only, with multi-select capped at three; the picks
                // come back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(CommentActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3).selectionMode(PictureConfig.MULTIPLE).forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setList(selectList);
        // Matches the picker cap, so the add cell disappears once three images are chosen.
        adapter.setSelectMax(3);
        recyclerViewImage.setAdapter(adapter);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String body = etComment.getText().toString().trim();
                // Text is required, so images alone cannot be submitted. Whitespace-only input
                // counts as empty after trim.
                if (TextUtils.isEmpty(body)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // The dialog is shown before branching so that both paths end by dismissing the
                // same dialog.
                showLoadingProgress(TAG, "加载中", false, false);
                if (selectList.isEmpty()) {
                    publish(body);
                } else {
                    upImageToali(body);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Replaces rather than merges, so picking again discards the earlier selection.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void upImageToali(final String body) {
        HttpUtil.get(this, TAG, ApiConstants.GetOSS, null, new Callback<String>() {
            @Override
            protected void onResponse2(String s, @Nullable String response) {
                super.onResponse2(s, response);
                // A state other than 1 stops before any upload; only the dialog is dismissed, and
                // no message is shown here.
                OssEntity result = new Gson().fromJson(s, OssEntity.class);
                if (result.getState() != 1) {
                    dismissLoadingProgress();
                    return;
                }
                OssEntity.OssBean data = result.getData();
                // The client is rebuilt on every submit from the key id, secret and security token
                // in the server response.
                OSS oss = new OSSClient(getApplicationContext(), data.getEndpoint(),
                        new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken()));
                uploadedUrls.clear();
                // Starts one asynchronous upload per image without waiting. Completions can arrive
                // in any order, so URL order need not match selection order.
                for (LocalMedia media : selectList) {
                    upFile(oss, data.getBucketName(), media.getPath(), body);
                }
            }

            @Override
            protected void onFailureMessage(@Nullable String msg, @Nullable Exception e) {
                super.onFailureMessage(msg, e);
                dismissLoadingProgress();
            }
        });
    }

    private void upFile(OSS oss, String bucket, String path, final String body) {
        // The object key joins the ossImageUrl prefix, the current time in milliseconds, the value
        // of BitTest.getStrNumRandom(8) and .jpg. Keys made in the same millisecond therefore
        // differ only through that value.
        final String objectName = ApiConstants.ossImageUrl + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".jpg";
        oss.asyncPutObject(new PutObjectRequest(bucket, objectName, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OSS callbacks run off the main thread. Posting to the UI thread keeps
                // uploadedUrls from being changed by several threads at once and lets publish read
                // the views.
                runOnUiThread(() -> {
                    uploadedUrls.add(ApiConstants.ossAppImageUrl + objectName);
                    // Example with three images: the third success brings the size to 3 and
                    // triggers the single publish, while the first two successes only add their
                    // URL.
                    if (uploadedUrls.size() == selectList.size()) {
                        publish(body);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload only closes the dialog. The review is not sent for this round,
                // because the failed image never adds a URL and the count cannot reach the
                // selection size.
                runOnUiThread(() -> dismissLoadingProgress());
            }
        });
    }

    private void publish(String body) {
        Map<String, Object> map = new HashMap<>();
        map.put("anglingsiteid", siteId);
        map.put("commentbody", body);
        // The rating is truncated to an int, so 3.5 stars sends 3.
        map.put("accountlevel", (int) rbComment.getRating());
        // When there are no images, commentimg is left out entirely rather than sent as an empty
        // list.
        if (!uploadedUrls.isEmpty()) {
            map.put("commentimg", uploadedUrls);
        }
        // JSONObject turns the URL list into a JSON array in the request body.
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, ApiConstants.PulishComment, jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // Only state 1 closes the screen. The server message is toasted either way, so on
                // an error the user stays on the form and can try again.
                if (comment.getState() == 1) {
                    finish();
                }
                ToastUtils.showShort(comment.getMessage());
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                // The dialog is dismissed in this finish hook; the response handler above does not
                // dismiss it itself.
                super.onFinish2(response, e);
                dismissLoadingProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests in this class are issued with TAG, the same tag passed to cancel when the
        // screen is destroyed.
        HttpUtil.cancel(TAG);
    }
}
