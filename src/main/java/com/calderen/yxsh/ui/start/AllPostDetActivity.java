/*
 * Shows one post's detail screen as a single multi-type list. The first item is a FragmentData
 * header that hosts AllPostFragment for the post, and pages of comments fetched from the server
 * follow it. onResume, pull-to-refresh and a successful comment submission all reset to page 1 and
 * reload, while load-more advances the page. The fields page, items and lists are shared by these
 * paths: items always starts with the contents of lists and then holds comments in arrival order.
 * Tapping a comment opens ReplyActivity with that entity, and the share button builds share links
 * from the post id.
 */
package com.calderen.yxsh.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shizhefei.view.multitype.ItemBinderFactory;
import com.shizhefei.view.multitype.MultiTypeAdapter;
import com.shizhefei.view.multitype.MultiTypeView;
import com.shizhefei.view.multitype.provider.FragmentData;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.CommentListAdapter;
import com.calderen.yxsh.ui.video.ReplyActivity;
import com.calderen.yxsh.utils.Base64;
import com.calderen.yxsh.utils.FileUtils;
import com.calderen.yxsh.utils.JsonUtil;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AllPostDetActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_share)
    ImageView titleShare;

    private String TAG = AllPostDetActivity.class.getName();

    @BindView(R.id.recyclerView)
    MultiTypeView recyclerView;

    @BindView(R.id.sf_det)
    SmartRefreshLayout sfDet;
    @BindView(R.id.det_comment)
    EditText detComment;
    @BindView(R.id.det_commit)
    TextView detCommit;

    List<LocalMedia> mediaList = new ArrayList<>();


    /**
     * Current comment page, starting at 1. It is reset to 1 on resume, on refresh and after
     * posting a comment, incremented on load-more, and decremented in onAfter when a request for a
     * later page fails.
     */
    int page = 1;
    CommentListAdapter commentAdapter;

    List<CommnetEntity> commentList = new ArrayList<>();

    private ItemBinderFactory itemBinderFactory;
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Holds only the header FragmentData. It is kept apart from items so that a page-1 reload can
     * rebuild items with the header first.
     */
    private List<FragmentData> lists = new ArrayList<>();

    /**
     * Backing list of multiTypeAdapter, mixing the FragmentData header with CommnetEntity rows.
     */
    List<Object> items = new ArrayList<>();

    /**
     * Read from the "informationid" intent extra in initView and used for the header fragment, the
     * comment requests and sharing.
     */
    String informationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_post_det);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch and again on every return to this screen, for example coming back
        // from ReplyActivity. Clearing no-more-data re-enables load-more after an earlier short
        // page disabled it.
        page = 1;
        sfDet.setNoMoreData(false);
        // The first comment load happens here rather than in initView.
        initComnet(1);
    }

    private void initView() {
        commentAdapter = new CommentListAdapter(R.layout.item_commentone, commentList);

        // Must be read before the FragmentData is built, because the header fragment receives it
        // as its "id" argument.
        informationId = getIntent().getStringExtra("informationid");
        titleTitle.setText("详情");

        itemBinderFactory = new ItemBinderFactory(getSupportFragmentManager());

        // AllPostFragment.initview reads this "id" argument in preference to its own ARG_PARAM1
        // key.
        FragmentData fragmentData = new FragmentData(AllPostFragment.class, "AllPostFragment" + 0);
        fragmentData.putString("id",informationId);
        lists.add(fragmentData);
        items.addAll(lists);
        // Comment rows are rendered by CommentProvider.
        itemBinderFactory.registerProvider(CommnetEntity.class, new CommentProvider(AllPostDetActivity.this));


        multiTypeAdapter = new MultiTypeAdapter<>(items, itemBinderFactory);
        recyclerView.setAdapter(multiTypeAdapter);


        sfDet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                sfDet.setNoMoreData(false);
                initComnet(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request, and onAfter rolls it back if that request
                // fails.
                page++;
                initComnet(page);
            }
        });

        multiTypeAdapter.setOnItemClickListener(new MultiTypeAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                // The header item is a FragmentData, so taps on it fall through this check and do
                // nothing.
                if (object instanceof CommnetEntity) {
                    CommnetEntity commnetEntity = (CommnetEntity) object;
                    Log.e(TAG, commnetEntity.toString());
                    Intent intent = new Intent(AllPostDetActivity.this, ReplyActivity.class);
                    // putExtra with an entity object only compiles if CommnetEntity is
                    // Serializable or Parcelable.
                    intent.putExtra("comEntity", commnetEntity);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Posts informationId, page as a string, size 10 and sort 1 as JSON. For example, page 3 sends
     * "page":"3". A full page of 10 comments keeps load-more enabled, and fewer than 10 disables
     * it.
     */
    private void initComnet(int page) {

        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("informationId", informationId);
        hashMap.put("page", page + "");
        hashMap.put("size", 10);
        hashMap.put("sort", 1);

        JSONObject jsonObject = new JSONObject(hashMap);

        HttpHeaders headers = new HttpHeaders();

        // The token is read from preferences with an empty-string default. It is added to the OkGo
        // singleton's common headers, so it also rides on later OkGo requests.
        headers.put("token", PreferencesUtil.getValue("token", ""));

        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.post("https://203.0.113.10:8080/app/information/getcommentininformation").upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e(TAG, s);
                String data = JsonUtil.getData(s);
                Gson gson = new Gson();
                // The string that JsonUtil.getData returns is parsed as a list of comments.
                List<CommnetEntity> commnetEntityLIst = gson.fromJson(data, new TypeToken<ArrayList<CommnetEntity>>() {
                }.getType());
                int size = commnetEntityLIst.size();
                // An empty result leaves items untouched, so a refresh that returns no comments
                // keeps the old rows on screen.
                if (size > 0) {
                    // page here is the method parameter captured by the callback, not the field,
                    // so it is the page this request asked for.
                    if (page == 1) {
                        items.clear();
                        items.addAll(lists);
                    }
                    items.addAll(commnetEntityLIst);
                    multiTypeAdapter.notifyDataChanged(items, true);
                }
                // For example, 7 comments marks no more data, while 10 leaves load-more on even if
                // the next page turns out empty.
                if (size < 10) {
                    sfDet.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onAfter(String o, Exception e) {
                super.onAfter(o, e);
                // A non-null exception means the request failed. Stepping the field back makes the
                // next load-more ask for the same page again, and a failed page-1 request leaves
                // the page at 1.
                if (e != null && page > 1) {
                    AllPostDetActivity.this.page--;
                }
                // Both spinners are finished whichever gesture started the request.
                sfDet.finishRefresh();
                sfDet.finishLoadMore();

            }
        });
    }


    @OnClick({R.id.title_back, R.id.title_share, R.id.det_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_share:
                showShare(informationId);
                break;
            case R.id.det_commit:
                // Trimming makes whitespace-only input show the toast and send nothing.
                String commnet = detComment.getText().toString().trim();
                if (TextUtils.isEmpty(commnet)) {
                    ToastUtils.showShort("请输入评论类容");
                    return;
                }
                addComment(commnet);
                break;
        }
    }

    /**
     * Shows a non-cancelable loading dialog and posts informationid and commentbody through
     * HttpUtil under TAG. On state 1 it clears the input and reloads page 1 so the new comment
     * appears, and the server's message is toasted in every response case. The dialog is dismissed
     * in onFinish2.
     */
    private void addComment(String commnet) {
        showLoadingProgress(TAG, "加载中", false, false);
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("informationid", informationId);
        hashMap.put("commentbody", commnet);

        JSONObject jsonObject = new JSONObject(hashMap);

        Log.e(TAG, jsonObject.toString());
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addcomment", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String s, @Nullable String body) {
                Log.e(TAG, s);
                Gson gson = new Gson();
                // The whole response body, not a data field, is parsed as a Comment.
                Comment comment = gson.fromJson(s, Comment.class);
                if (comment.getState() == 1) {
                    detComment.setText("");
                    page = 1;
                    sfDet.setNoMoreData(false);
                    initComnet(1);
                }
                ToastUtils.showShort(comment.getMessage());
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Builds the query "informationId=<id>" and passes it through the project's Base64.encode. The
     * same link is used for both the title URL and the content URL, with the app logo file as the
     * image.
     */
    private void showShare(String informationId) {


        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("帖子详情");


        String url = "informationId=" + informationId;
        oks.setTitleUrl("http://share.example/staticFile/skill_.html?" + Base64.encode(url.trim().getBytes()));
        oks.setText("");
        oks.setImagePath(FileUtils.getLogoPicFile(this));
        oks.setUrl("http://share.example/staticFile/skill_.html?" + Base64.encode(url.trim().getBytes()));
        oks.setComment("我是测试评论文本");

        oks.show(AllPostDetActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels HttpUtil requests tagged with TAG, as started by addComment.
        HttpUtil.cancel(TAG);
    }
}
