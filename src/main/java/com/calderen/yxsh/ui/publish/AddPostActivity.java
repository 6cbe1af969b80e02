/*
 * Builds a post out of an ordered list of text and image blocks, lets the user move or delete
 * blocks and choose a category, then publishes it. Publishing first validates the title, category
 * and every block. If there are image blocks, it fetches temporary storage credentials from the
 * server and uploads each image asynchronously, then sends the post as JSON. Before that send, the
 * local path of each image block is swapped for the URL it was uploaded to. postList,
 * localFilePaths, uploadedUrls and urlByPath are shared across these steps. localFilePaths must be
 * cleared before pulish refills it, and addPost runs only once every upload has reported success.
 */
package com.calderen.yxsh.ui.publish;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.entity.OssEntity;
import com.calderen.yxsh.entity.Post;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.publish.adapter.PostAdapter;
import com.calderen.yxsh.utils.BitTest;
import com.calderen.yxsh.utils.SpaceItemDecoration;
import com.calderen.yxsh.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发贴
 */

public class AddPostActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the request tag handed to HttpUtil and showLoadingProgress.
     */
    private String TAG = AddPostActivity.class.getName();
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_post_title)
    EditText etPostTitle;
    @BindView(R.id.iv_add_img)
    TextView ivAddImg;
    @BindView(R.id.iv_add_text)
    TextView ivAddText;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_skill_type)
    TextView tvSkillType;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.recyclerView_det)
    RecyclerView recyclerViewDet;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Zero means not yet measured. The first move caches one item's height plus the 10 px gap that
     * SpaceItemDecoration(10) adds, so a 200 px row gives 210.
     */
    private float translateDistance = 0;
    /**
     * Holds only the most recent gallery result and is replaced on each pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    List<Flate.FlateData> flateDataList = new ArrayList<>();
    List<String> tagList = new ArrayList<>();
    /**
     * Holds at most one category id, because each category result clears it first. addPost sends
     * it as "releaseid".
     */
    List<String> releaseIds = new ArrayList<>();
    /**
     * The post body in display order, passed to PostAdapter at construction. Filetype "3" is a
     * text block; "1" is an image block whose address is a local compressed file path.
     */
    List<Post> postList = new ArrayList<>();
    /**
     * Filled by pulish with the path of each image block in order. Its size is the number of
     * upload successes to wait for.
     */
    List<String> localFilePaths = new ArrayList<>();
    /**
     * Grows by one per successful upload. When its size reaches localFilePaths.size(), the post is
     * sent.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL. If the same image appears twice, both uploads write
     * the same key, the last one wins, and both blocks get that URL.
     */
    HashMap<String, String> urlByPath = new HashMap<>();
    LinearLayoutManager layoutManager;
    PostAdapter postAdapter;
    /**
     * Read from the "type" extra with a default of 1. It picks the screen labels, is passed to the
     * category picker, and is sent as "sendtype".
     */
    int postType = 1;
    String skillName;
    String skillId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Only 1, 2, 3, 5, 6 and 12 change the title and category labels; any other value keeps
        // the layout's own text.
        postType = intent.getIntExtra("type", 1);
        titleRight.setText("发布");
        titleRight.setVisibility(View.VISIBLE);
        if (postType == 1) {
            titleTitle.setText("发长贴");
            tvType.setText("长贴分类");
            tvSkillType.setHint("请选择长贴分类");
        } else if (postType == 2) {
            titleTitle.setText("发技巧");
            tvType.setText("技巧分类");
            tvSkillType.setHint("请选择技巧分类");
        } else if (postType == 3) {
            titleTitle.setText("发动态");
            tvType.setText("动态分类");
            tvSkillType.setHint("请选择动态分类");
        } else if (postType == 5) {
            titleTitle.setText("发问答");
            tvType.setText("问答分类");
            tvSkillType.setHint("请选择问答分类");
        } else if (postType == 6) {
            titleTitle.setText("发鱼获");
            tvType.setText("鱼获分类");
            tvSkillType.setHint("请选择鱼获分类");
        } else if (postType == 12) {
            titleTitle.setText("发竞赛");
            tvType.setText("竞赛分类");
            tvSkillType.setHint("请选择竞赛分类");
        }
        postAdapter = new PostAdapter(postList, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewDet.setLayoutManager(layoutManager);
        // Scrolling is left to the outer NestedScrollView, so the page scrolls as one piece.
        recyclerViewDet.setNestedScrollingEnabled(false);
        recyclerViewDet.addItemDecoration(new SpaceItemDecoration(10));
        recyclerViewDet.setAdapter(postAdapter);
        //上下移动及删除事件
        postAdapter.setOnDownUpChangeListener(new PostAdapter.OnDownUpChangeListener() {
            @Override
            public void onDown(View view, int position) {
                swapDown(position);
            }

            @Override
            public void onUp(View view, int position) {
                swapUp(position);
            }

            @Override
            public void onDrop(View view, int position) {
                dropItem(position);
            }
        });
        postAdapter.setOnTextChangeListener(new PostAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String content) {
                // Edits are only logged here.
                Log.e(String.format("%d is ---->", position), content);
            }
        });
        //默认添加文本框
        Post postTxt = new Post("3", "");
        postList.add(postTxt);
        postAdapter.notifyDataSetChanged();
    }

    //上移动
    private void swapUp(final int position) {
        // The first block cannot move up.
        if (position != 0) {
            if (translateDistance == 0) {
                // The measured height is computed once here and reused by both swap methods.
                translateDistance = postAdapter.getItemHight(layoutManager) + 10;//recyclerView间距
            }

            // The tapped row slides up one slot while the row above slides down one slot.
            final ObjectAnimator itemAnimator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position), "TranslationY", 0, -translateDistance);
            itemAnimator.setDuration(2);
            itemAnimator.start();

            itemAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float distance = (float) animation.getAnimatedValue();

                    // Once the animation reaches its end value, the data is swapped and the
                    // adapter is reset so rows rebind in the new order. For example, position 2
                    // swaps with 1.
                    if (distance == -translateDistance) {
                        Collections.swap(postList, position, position - 1);
                        postAdapter.notifyDataSetChanged();
                        recyclerViewDet.setAdapter(postAdapter);
                    }

                }
            });
            ObjectAnimator aboveAnimator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position - 1), "TranslationY", 0, translateDistance);
            aboveAnimator.setDuration(2);
            aboveAnimator.start();
        }
    }

    //下移动
    private void swapDown(final int position) {
        // A single block has nowhere to move.
        if (postList.size() == 1) {
            return;
        }
        // The last block cannot move down.
        if (position != postList.size() - 1) {

            if (translateDistance == 0) {
                translateDistance = postAdapter.getItemHight(layoutManager) + 10;//recyclerView间距
            }

            final ObjectAnimator itemAnimator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position), "TranslationY", 0, translateDistance);
            itemAnimator.setDuration(2);
            itemAnimator.start();

            itemAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float distance = (float) animation.getAnimatedValue();

                    if (distance == translateDistance) {
                        // Mirrors swapUp: position 2 swaps with 3, and the row below slides up
                        // into place.
                        Collections.swap(postList, position, position + 1);
                        postAdapter.notifyDataSetChanged();
                        recyclerViewDet.setAdapter(postAdapter);
                    }
                }
            });

            final ObjectAnimator downAnimator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position + 1), "TranslationY", 0, -translateDistance);
            downAnimator.setDuration(2);
            downAnimator.start();
        }

    }

    //删除
    private void dropItem(int position) {
        // Any block can be removed, including the last one, which leaves an empty body.
        postList.remove(position);
        postAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_add_img, R.id.iv_add_text, R.id.title_right, R.id.tv_skill_type, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img:
                //添加图片
                openCarmer();
                break;
            case R.id.iv_add_text:
                //添加文本框
                Post postTxt = new Post("3", "");
                postList.add(postTxt);
                // Both the list and the outer scroll view move to the bottom so the new empty
                // block is in view.
                recyclerViewDet.scrollToPosition(postAdapter.getItemCount() - 1);
                postAdapter.notifyDataSetChanged();
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                break;
            case R.id.title_back:
                //返回
                finish();
                break;
            case R.id.title_right:
                //发布
                localFilePaths.clear();
                pulish();
                break;
            case R.id.tv_skill_type:
                //分类
                Intent intent = new Intent(this, PublishSkillActivity.class);
                intent.putExtra("type", postType);
                intent.putExtra("name", tvType.getText().toString());
                // Request code 102 is handled in onActivityResult, which stores the chosen id and
                // shows its name.
                startActivityForResult(intent, 102);

                break;
        }
    }

    private void pulish() {
        if (TextUtils.isEmpty(etPostTitle.getText().toString())) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        // The field holds only a hint until a category is chosen, so it reads as empty until then.
        if (TextUtils.isEmpty(tvSkillType.getText().toString())) {
            ToastUtils.showShort("请选择分类");
            return;
        }

        // Image paths are gathered before the empty check, so a rejected attempt can leave some in
        // localFilePaths. The next publish tap clears them.
        for (Post post : postList) {
            if (post.getFiletype().equals("1")) {
                localFilePaths.add(post.getFileaddress());
            }
            if (TextUtils.isEmpty(post.getFileaddress())) {
                ToastUtils.showShort("输入类容不能为空");
                return;
            }
        }
        userPost();
    }


    private void userPost() {
        // The spinner stays up across the whole chain. It is dismissed by a failure path or by
        // addPost's onFinish2.
        showLoadingProgress(TAG, "", false, false);
        // With no image blocks, the credential fetch and uploads are skipped and the post is sent
        // directly.
        if (localFilePaths.size() > 0) {
            upImageToali();
        } else {
            addPost();
        }
    }

    /**
     * Opens the gallery for up to nine images with compression on. onActivityResult reads the
     * compressed path of each image.
     */
    private void openCarmer() {
        // 进入相册
        PictureSelector.create(AddPostActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so data is read only from successful results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked image becomes an image block holding its compressed path, and
                    // the adapter appends them after the existing blocks.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<Post> temList = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        Log.e("图片-----》", localMedia.getCompressPath());
                        Post postImg = new Post("1", localMedia.getCompressPath());
                        temList.add(postImg);
                    }
                    postAdapter.AddData(temList);
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);


                    break;
                case 102:
                    // Only one category is kept; a new choice replaces the earlier id.
                    releaseIds.clear();
                    skillName = data.getStringExtra("skillname");
                    skillId = data.getStringExtra("skillid");
                    releaseIds.add(skillId);
                    tvSkillType.setText(skillName);
                    break;

            }
        }
    }

    //图片上传到aliyun
    private void upImageToali() {

        //获取oss上传凭证
        HttpUtil.get(this, TAG, "https://203.0.113.1:8080/app/getaliossbulid", null, new com.calderen.yxsh.http.Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Log.e(TAG, "oss response received");
                // State 1 carries the credentials and starts the uploads. Any other state, or an
                // unparsable response, hides the spinner and shows the server message.
                OssEntity ossEntity = new Gson().fromJson(response, OssEntity.class);
                if (ossEntity != null && ossEntity.getState() == 1) {
                    initOSSClient(ossEntity.getData());
                } else {
                    dismissLoadingProgress();
                    ToastUtils.showShort(ossEntity == null ? null : ossEntity.getMessage());
                }
            }

            @Override
            protected void onFinish2(@Nullable String body, @Nullable Exception e) {
                super.onFinish2(body, e);
                // The spinner is hidden here only on an exception, because on success the uploads
                // still have to run.
                if (e != null) {
                    dismissLoadingProgress();
                }
            }
        });
    }

    //初始化阿里云oss
    private void initOSSClient(OssEntity.OssBean ossBean) {
        // The server provides temporary credentials: an access key id, a secret and a security
        // token, used together by the STS provider.
        String endpoint = ossBean.getEndpoint();
        String accessKeyId = ossBean.getAccessKeyId();
        String accessKeySecret = ossBean.getAccessKeySecret();
        String securityToken = ossBean.getSecurityToken();

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSS osClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // Resetting the success count keeps uploads from an earlier attempt from ending this one
        // early. urlByPath is not cleared; its entries are overwritten path by path.
        uploadedUrls.clear();

        // Every upload starts at once, so successes can arrive in any order.
        for (String filePath : localFilePaths) {
            upFile(osClient, ossBean, filePath);
        }
    }

    private void upFile(OSS oss, final OssEntity.OssBean ossBean, String filepath) {
        // The key is a fixed prefix, the current millis, an 8-length BitTest.getStrNumRandom value
        // and ".jpg". The random part keeps two files started in the same millisecond apart.
        final String objectKey = "filepath/image/" + System.currentTimeMillis() + BitTest.getStrNumRandom(8) + ".jpg";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ossBean.getBucketName(), objectKey, filepath);
        // 异步上传时可以设置进度回调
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
                // The SDK calls back off the main thread. Posting to the UI thread handles each
                // success one at a time on the main thread, so the count check sees every add in
                // order.
                runOnUiThread(() -> {
                uploadedUrls.add("http://oss-bucket.example/" + objectKey);
                urlByPath.put(filepath, "http://oss-bucket.example/" + objectKey);
                // With three paths, the third success, in whatever order it arrives, is the one
                // that sends the post.
                if (localFilePaths.size() == uploadedUrls.size()) {
                    //发贴
                    addPost();
                }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed upload keeps uploadedUrls short of localFilePaths, so this attempt
                // never sends the post. The next publish tap restarts from pulish.
                dismissLoadingProgress();

            }
        });
    }

    private void addPost() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", etPostTitle.getText().toString().trim());
        hashMap.put("sendtype", postType);
        // The category id goes as a one-element string array.
        if (releaseIds.size() > 0) {
            hashMap.put("releaseid", releaseIds.toArray(new String[]{}));
        }
        JSONArray jsonArray = new JSONArray();
        for (Post post : postList) {
            // 图片块发送上传后的地址，本地路径留在块里，发布失败后可重新上传
            String address = post.getFiletype().equals("1") ? urlByPath.get(post.getFileaddress()) : post.getFileaddress();
            // A block with an empty or unmapped address is left out of the body.
            if (!TextUtils.isEmpty(address)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("filetype", post.getFiletype());
                    jsonObject.put("fileaddress", address);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        hashMap.put("body", jsonArray);
        // The map becomes a JSON object, with the String[] and the JSONArray written as JSON
        // arrays.
        String json = new JSONObject(hashMap).toString();
        // toString writes each "/" as "\/". This turns the URLs back into plain form before
        // sending.
        String replace = json.replace("\\/", "/");
        Log.e(TAG, "json==" + replace);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/information/save", replace, null, new com.calderen.yxsh.http.Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Comment comment = new Gson().fromJson(response, Comment.class);
                // On state 1, it clears the upload list, deletes the picker's cache and closes the
                // screen. The server message is shown whether or not it succeeded.
                if (comment.getState() == 1) {
                    uploadedUrls.clear();
                    deleteCache();

                    finish();
                }
                ToastUtils.showShort(comment.getMessage());

            }

            @Override
            protected void onFinish2(@Nullable String body, @Nullable Exception e) {
                super.onFinish2(body, e);
                // Runs after every save attempt, so the spinner raised in userPost is always taken
                // down here.
                dismissLoadingProgress();
            }
        });
    }

    /**
     * 清除缓存
     */
    private void deleteCache() {
        // Storage write permission is needed to delete the picker's cache directory. If it is
        // refused, only a toast is shown and the files stay.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AddPostActivity.this);
                        } else {
                            Toast.makeText(AddPostActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }
}
