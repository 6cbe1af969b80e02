/*
 * Shows one comment, passed in through the intent, at the top of the screen and pages its replies
 * underneath in a pull-to-refresh list. The user can like the comment, like a reply, or post a new
 * reply. The parent comment held in commentEntity supplies the id for every request, so initView
 * must run before any of them. The paging state in page is shared by the refresh listener, getData
 * and its callback, and the callback steps page back when a later page fails. Posting a reply or
 * refreshing resets page to 1 and reloads, so the first page replaces the list instead of
 * appending to it.
 */
package com.calderen.yxsh.ui.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.Comment2ListAdapter;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.JsonUtil;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyActivity extends BaseActivity {

    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    private String TAG = ReplyActivity.class.getName();
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_userimg)
    CircleImageView ivUserimg;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_timeaddress)
    TextView tvTimeaddress;
    @BindView(R.id.iv_iszan)
    ImageView ivIszan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.rv_comemntlist)
    RecyclerView rvComemntlist;
    @BindView(R.id.smart_comment)
    SmartRefreshLayout smartComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_commitcomment)
    TextView tvCommitcomment;
    /**
     * Last page requested, counted from 1; load-more increments it before the request is sent.
     */
    int page = 1;
    CommnetEntity commentEntity;
    Comment2ListAdapter commentAdapter;
    /**
     * Backing list handed to the adapter; refresh clears it before page 1 is reloaded.
     */
    List<CommnetEntity> commentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);

        // initView reads the intent's comment, and getData needs that comment's id, so this order
        // matters.
        initView();

        getData(page);
    }

    private void initView() {
        // Requires a "comEntity" extra; every later request reads the comment id from this object.
        commentEntity = (CommnetEntity) getIntent().getSerializableExtra("comEntity");
        titleTitle.setText("评论回复");

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.placeholder).placeholder(R.drawable.placeholder);
        Glide.with(this).load(commentEntity.getUser().getHeadImg()).apply(requestOptions).into(ivUserimg);
        tvNikename.setText(commentEntity.getUser().getNickName());
        tvZanNum.setText(commentEntity.getLikenum() + "");
        // createtime is divided by 1000 before formatting, so DateUtils receives seconds as a
        // string; for example, 86400000 becomes "86400".
        String date = DateUtils.getStandardDate(String.valueOf((commentEntity.getCreatetime()) / 1000));
        tvTimeaddress.setText(date + "   " + commentEntity.getSendcity());
        tvCommentContent.setText(commentEntity.getCommentbody());
        tvReplyNum.setText(commentEntity.getReplynum() + "");

        commentAdapter = new Comment2ListAdapter(R.layout.item_commenttwo, commentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComemntlist.setLayoutManager(linearLayoutManager);
        rvComemntlist.setAdapter(commentAdapter);
        rvComemntlist.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped reply from the adapter's current data and passes its like count
                // as it is now, so the callback can adjust from that value.
                CommnetEntity commnetEntity = (CommnetEntity) adapter.getData().get(position);
                int likeNum = commnetEntity.getLikenum();
                addCancelZan(commnetEntity.getCommentid(), position, likeNum);
            }
        });

        smartComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; if the request fails, onAfter steps it back
                // so the next load-more asks for the same page again.
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the list and the no-more-data flag lets load-more work again after an
                // earlier page came back short.
                commentList.clear();
                smartComment.setNoMoreData(false);
                getData(page);
            }
        });
    }

    @OnClick({R.id.ll_zan, R.id.title_back, R.id.tv_commitcomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zan:
                addZan(commentEntity.getCommentid(), commentEntity.getLikenum());
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_commitcomment:
                String content = etComment.getText().toString().trim();
                // The input is trimmed first, so text made only of spaces counts as empty and
                // nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                addComment(content);
                break;
        }
    }

    /***
     * 获取数据
     */
    private void getData(int pageNum) {
        // The body is JSON with the parent comment id, the 1-based page and a fixed page size of
        // 10; that size also decides below when paging stops.
        final Map<String, Object> paramsDatamap = new HashMap<String, Object>();
        paramsDatamap.put("mycommentsid", commentEntity.getCommentid());
        paramsDatamap.put("page", pageNum);
        paramsDatamap.put("size", 10);
        JSONObject paramsDatajsonObject = new JSONObject(paramsDatamap);

        HttpHeaders headers = new HttpHeaders();// 此处统一添加消息头token
        // The token is added to OkGo's common headers, so it goes with this and later OkGo
        // requests, not only this one.
        headers.put("token", PreferencesUtil.getValue("token", ""));
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://203.0.113.10:8080/app/information/getcommentincomment")
                .upJson(paramsDatajsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        int count = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The total reply count comes from the response's "count" field; if it
                            // cannot be read, the old number stays on screen.
                            count = jsonObject.getInt("count");
                            tvReplyNum.setText("" + count);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Replies are parsed as a list of CommnetEntity from the part of the
                        // response that JsonUtil.getData returns.
                        List<CommnetEntity> comments = new Gson().fromJson(JsonUtil.getData(json),
                                new TypeToken<ArrayList<CommnetEntity>>() {
                                }.getType());
                        int size = comments.size();
                        if (size > 0) {
                            // Page 1 replaces the adapter's data and later pages are appended; an
                            // empty page changes nothing.
                            if (pageNum == 1) {
                                commentAdapter.setNewData(comments);
                            } else {
                                commentAdapter.addData(comments);
                            }
                        }

                        // A page shorter than the page size is treated as the last one; for
                        // example, 7 replies on page 3 mark no more data, while exactly 10 leave
                        // load-more on.
                        if (size < 10) {
                            smartComment.finishLoadMoreWithNoMoreData();
                        } else {
                            smartComment.finishLoadMore();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Runs after success or failure; on a failed later page the counter goes
                        // back, so a failed page 3 leaves page at 2. Both indicators are finished
                        // so neither keeps spinning.
                        if (e != null && pageNum > 1) {
                            page--;
                        }
                        smartComment.finishLoadMore();
                        smartComment.finishRefresh();
                    }
                });
    }

    /***
     * (token加在头部)
     * 添加评论
     */
    private void addComment(String content) {
        // The loading dialog is closed in onFinish2, which runs whether the post succeeds or
        // fails.
        showLoadingProgress(TAG, "加载中", false, false);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mycommentsid", commentEntity.getCommentid());
        paramsMap.put("commentbody", content);
        JSONObject comjsonObject = new JSONObject(paramsMap);
        Log.e(TAG, comjsonObject.toString());
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addcomment", comjsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                Log.e(TAG, data);
                Comment comment = new Gson().fromJson(data, Comment.class);
                // Only state 1 clears the input and reloads page 1 so the new reply appears; the
                // returned message is shown either way.
                if (comment.getState() == 1) {
                    etComment.setText("");
                    page = 1;
                    smartComment.setNoMoreData(false);
                    getData(1);
                }
                ToastUtils.showShort(comment.getMessage());
            }

            @Override
            protected void onFinish2(String data, @Nullable Exception e) {
                super.onFinish2(data, e);
                dismissLoadingProgress();
            }
        });
    }

    /***
     * 点赞 取消点赞
     */
    private void addZan(String praiseid, int num) {
        // Toggles the like on the parent comment; the response decides whether the shown count
        // goes down or up.
        Map<String, Object> paramsDataMap = new HashMap<String, Object>();
        paramsDataMap.put("praiseid", praiseid);
        JSONObject paramsDataJsonObject = new JSONObject(paramsDataMap);

        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", paramsDataJsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                // A data value of 0 gives num - 1 and any other value gives num + 1; with num 5, 0
                // gives 4 and 1 gives 6. Both the label and commentEntity are updated.
                if (follow.getData() == 0) {
                    tvZanNum.setText(String.valueOf(num - 1));
                    commentEntity.setLikenum(num - 1);

                } else {
                    tvZanNum.setText(String.valueOf(num + 1));
                    commentEntity.setLikenum(num + 1);
                }
            }
        });
    }

    /***
     * 点赞 取消点赞
     */
    private void addCancelZan(String praiseid, final int position, int num) {
        // The same toggle for one reply in the list, identified by its adapter position.
        Map<String, Object> paramsDataMap = new HashMap<String, Object>();
        paramsDataMap.put("praiseid", praiseid);
        JSONObject paramsDataJsonObject = new JSONObject(paramsDataMap);

        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", paramsDataJsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Follow follow = new Gson().fromJson(response, Follow.class);
                if (follow.getData() == 0) {
                    // The count is adjusted from num, the value read at tap time, in the same way
                    // as addZan: data 0 subtracts one, otherwise one is added.
                    commentAdapter.getData().get(position).setLikenum(num - 1);
                } else {
                    commentAdapter.getData().get(position).setLikenum(num + 1);
                }
                // Only the touched row is redrawn, so the new count appears without rebinding the
                // whole list.
                commentAdapter.notifyItemChanged(position);
            }
        });
    }


}
