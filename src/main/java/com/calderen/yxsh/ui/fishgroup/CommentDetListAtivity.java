/*
 * Shows one fish-group comment received in the intent under "commentbean", lists its replies page
 * by page, and lets the user post a reply and toggle likes on the main comment or on any reply.
 * onCreate calls initView, which fills the header from the DataBean and wires the refresh layout
 * and the adapter, and then requests page 1. getData posts the comment id, page and size 10, then
 * replaces or appends the adapter data. The field page is shared by refresh, load-more, the
 * failure rollback in getData and addComment. onDestroy cancels using the same TAG that is passed
 * to every HttpUtil.post call.
 */
package com.calderen.yxsh.ui.fishgroup;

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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.calderen.yxsh.entity.FishGroupComment;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.PhotoInfo;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.adapter.Comment2ListAdapter;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.JsonUtil;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.utils.ToastUtils;
import com.calderen.yxsh.widget.CircleImageView;
import com.calderen.yxsh.widget.MultiImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetListAtivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_commitcomment)
    TextView tvCommitcomment;
    @BindView(R.id.smart_comment)
    SmartRefreshLayout smartComment;



    @BindView(R.id.iv_userimg)
    CircleImageView ivUserimg;
    @BindView(R.id.tv_usernikename)
    TextView tvUsernikename;
    @BindView(R.id.rb_det_pinfen)
    RatingBar rbDetPinfen;
    @BindView(R.id.tv_det_time)
    TextView tvDetTime;
    @BindView(R.id.tv_det_content)
    TextView tvDetContent;
    @BindView(R.id.muview_grid)
    MultiImageView muviewGrid;
    @BindView(R.id.tv_scannum)
    TextView tvScannum;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.tv_contenttary)
    TextView tvContenttary;
    @BindView(R.id.rv_comemntlist)
    RecyclerView rvComemntlist;


    /**
     * Used as the log tag and as the tag handed to HttpUtil.post and HttpUtil.cancel.
     */
    private String TAG = CommentDetListAtivity.class.getCanonicalName();

    Comment2ListAdapter commentAdapter;
    /**
     * Empty list handed to the adapter when it is built; later updates go through commentAdapter,
     * not through this field.
     */
    List<CommnetEntity> commentList=new ArrayList<>();
    /**
     * Page of replies last requested, starting at 1; load-more raises it before sending, and
     * getData's onAfter lowers it again when that request fails.
     */
    int page = 1;
    /**
     * Set in initView from the intent; getData, addComment and the like handler all dereference
     * it, so it must not be null.
     */
    FishGroupComment.DataBean comment;//传递参数 当前评论对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_det_list_ativity);
        ButterKnife.bind(this);
        // initView must run before getData because getData reads comment, and initView sets it.
        initView();
        getData(page);

    }

    private void initView() {

        titleTitle.setText("评论回复");
        comment = (FishGroupComment.DataBean) getIntent().getSerializableExtra("commentbean");
        // The "commentbean" extra must be present, since a missing extra leaves comment null and
        // this call throws.
        Log.e(TAG, comment.toString());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder);
        Glide.with(this).load(comment.getHeadimg()).apply(options).into(ivUserimg);
        tvUsernikename.setText(comment.getNickname());
        rbDetPinfen.setRating(comment.getAccountlevel());
        // createtime is divided by 1000, so it is treated as milliseconds and DateUtils.times
        // receives seconds; for example, 1500000000000 becomes "1500000000".
        String time = DateUtils.times(String.valueOf(comment.getCreatetime() / 1000));
        tvDetTime.setText(time);
        tvDetContent.setText(comment.getCommentbody());

        // Appending "" turns the int into a String, so the CharSequence overload of setText is
        // used and not the resource-id one.
        tvZannum.setText(comment.getLikenum() + "");
        tvScannum.setText("浏览" + comment.getBrowsingvolume());
        // Shows the reply count carried by the bean; getData overwrites it with the count the
        // server returns.
        tvContenttary.setText(comment.getReplynum() + "");

        setImage(muviewGrid, comment.getCommentimg());

        smartComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failed request steps it back in
                // onAfter.
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is turned back on so that, after a refresh, pages can be fetched again
                // once an earlier short page has ended them.
                smartComment.setEnableLoadMore(true);
                getData(1);
            }
        });
        commentAdapter = new Comment2ListAdapter(R.layout.item_commenttwo, commentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComemntlist.setLayoutManager(layoutManager);
        rvComemntlist.setAdapter(commentAdapter);

        rvComemntlist.setNestedScrollingEnabled(false);
        //点赞点击
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click the adapter reports is treated as a like toggle; the count is
                // read now, and the server's reply decides between adding and subtracting one.
                CommnetEntity commnetEntity = (CommnetEntity) adapter.getData().get(position);
                int like = commnetEntity.getLikenum();
                addCancelZan(commnetEntity.getCommentid(), position, like, view);
            }
        });
    }

    /**
     * Builds two parallel lists from the image URLs: PhotoInfo for the grid and LocalMedia for the
     * full-screen preview, so a grid position has the same index in localMedias. An empty list
     * leaves the grid unset, and a null list throws at list.size().
     */
    private void setImage(MultiImageView muviewGrid, List<String> list) {


        final List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        final List<LocalMedia> localMedias = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(list.get(i));
            photoInfo.setUrl(list.get(i));
            photoInfos.add(photoInfo);
            localMedias.add(localMedia);
        }

        // The grid only receives data when there is at least one image.
        if (photoInfos != null && photoInfos.size() > 0) {
            muviewGrid.setList(photoInfos);
        }
        muviewGrid.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview at the tapped index, over the same URLs in the same order.
                PictureSelector.create(CommentDetListAtivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMedias);

            }
        });


    }

    /**
     * Bound by the view-binding class to the back button, the send button and the main comment's
     * like count.
     */
    @OnClick({R.id.title_back, R.id.tv_commitcomment, R.id.tv_zannum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_commitcomment: {
                // This block declares its own local comment for the typed text; outside the
                // braces, as in the tv_zannum case, comment means the field.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                addComment(comment);
                break;
            }
            case R.id.tv_zannum:
                // Toggles the like on the main comment, starting from the count stored in the
                // DataBean.
                addZan(comment.getCommentid(), comment.getLikenum(), view);

                break;

        }
    }

    ///应该是二级评论
    private void getData(int page) {

        // Size 10 matches the length < 10 check in onSuccess that detects the last page.
        Map<String, Object> map = new HashMap<>();
        map.put("mycommentsid", comment.getCommentid());
        map.put("page", page);
        map.put("size", 10);
        JSONObject jsonobject = new JSONObject(map);
        Log.e(TAG, jsonobject.toString());

        HttpHeaders headers = new HttpHeaders();
        // The token goes into OkGo's common headers, so it is also sent on later OkGo requests,
        // not only on this one.
        headers.put("token", PreferencesUtil.getValue("token", ""));
        OkGo.getInstance().addCommonHeaders(headers);
        String url = "https://203.0.113.10:8080/app/information/getcommentincomment";
        OkGo.post(url).upJson(jsonobject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        //获取data
                        //集合格式解析
                        //根据data是否为空 判断是否有数据
                        //有数据就判断page 将解析的数据设置到adapter里 请求分页次数中返回条数<10 禁用加载更多 设置没数据 完成加载更多

                        try {

                            // The top-level count replaces the reply total shown in the header; if
                            // parsing fails, the error is only printed and the list is still
                            // handled.
                            JSONObject js= new JSONObject(body);
                            int count=js.getInt("count");
                            tvContenttary.setText(count+"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Replies are parsed from the string that JsonUtil.getData returns, as a
                        // list of CommnetEntity.
                        String data = JsonUtil.getData(body);
                        List<CommnetEntity> commentEntities = new Gson().fromJson(data, new TypeToken<ArrayList<CommnetEntity>>() {
                        }.getType());

                        if (commentEntities != null && !commentEntities.isEmpty()) {
                            int length = commentEntities.size();
                            if (length > 0) {
                                // page here is the method parameter: a request for page 1, as sent
                                // by refresh or after posting, replaces the list, and any other
                                // page appends to it.
                                if (page == 1) {
                                    commentAdapter.setNewData(commentEntities);
                                } else {
                                    commentAdapter.addData(commentEntities);
                                }
                            }
                            // A short page, for example 7 of 10, marks that there is no more data
                            // and stops load-more; a full page of 10 leaves it enabled.
                            if (length < 10) {
                                smartComment.finishLoadMoreWithNoMoreData();
                            }

                            smartComment.finishLoadMore();// 结束加载
                            smartComment.finishRefresh(); //结束刷新
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The check uses the requested page, while the decrement applies to the
                        // field; for example, load-more from 2 asks for 3, and a failure sets the
                        // field back to 2 so the next load-more asks for 3 again.
                        if (e != null && page > 1) {
                            CommentDetListAtivity.this.page--;
                        }
                        // Finishing here as well ends the spinners when onSuccess skipped them,
                        // such as on an empty list, or when the request failed.
                        smartComment.finishLoadMore();// 结束加载
                        smartComment.finishRefresh(); //结束刷新
                    }
                });

    }

    ////////////////////////////////////点击点赞
    private void addCancelZan(String commentid, int position, int like, View view) {


        // The clicked view stays unclickable until onFinish2 runs, so each view has at most one
        // like request in flight.
        view.setClickable(false);//禁止多次点击
        Map<String, Object> map = new HashMap<>();
        map.put("praiseid", commentid);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                super.onResponse2(data, body);
                // A data value of 0 means the like was removed, and any other value means it was
                // added; the new count is built from the like value captured at click time.
                Follow follow = new Gson().fromJson(data, Follow.class);
                if (follow.getData() == 0) {//取消赞
                    commentAdapter.getData().get(position).setLikenum(like - 1);
                } else {
                    commentAdapter.getData().get(position).setLikenum(like + 1);
                }
                // Redraws all rows so the changed count at position appears.
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);
            }

        });


    }
////////////////////////////////////点击点赞

    //////&&&&&&&&&&&&&点赞点击事件
    private void addZan(String commentid, int likenum, View view) {
        // Same toggle as addCancelZan, but for the main comment, updating the header label in
        // place of an adapter row.
        view.setClickable(false);//禁止多次点击
        Map<String, Object> map = new HashMap<>();
        map.put("praiseid", commentid);
        JSONObject jsonObject = new JSONObject(map);
        addHttpheader();
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                super.onResponse2(data, body);
                Follow follow = new Gson().fromJson(data, Follow.class);
                if (follow.getData() == 0) {//取消赞
                    tvZannum.setText(String.valueOf(likenum - 1));
                    // Keeping the DataBean in step means the next tap on tv_zannum starts from the
                    // updated count.
                    comment.setLikenum(likenum - 1);
                } else {
                    tvZannum.setText(String.valueOf(likenum + 1));
                    comment.setLikenum(likenum + 1);
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                view.setClickable(true);

            }
        });

    }
    ///////&&&&&&&&&&&&点赞点击事件
    ///////////////////&&&&&&&&&&&&评论发布
    private void addComment(String comment) {
        // The dialog is dismissed in onFinish2 whatever the outcome.
        showLoadingProgress(TAG, "加载中", false, false);
        Map<String, Object> map = new HashMap<>();
        // this.comment is needed because the parameter comment, the reply text, hides the field.
        map.put("mycommentsid", this.comment.getCommentid());
        map.put("commentbody", comment);
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, jsonObject.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/addcomment", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String data, @Nullable String body) {
                Log.e(TAG, data);
                Comment result = new Gson().fromJson(data, Comment.class);
                // State 1 means the reply was posted: the input is cleared, paging and the
                // no-more-data flag are reset, and page 1 is reloaded so the new reply appears;
                // the server message is shown either way.
                if (result.getState() == 1) {
                    etComment.setText("");
                    page = 1;
                    smartComment.setNoMoreData(false);
                    getData(1);
                }
                ToastUtils.showShort(result.getMessage());
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                dismissLoadingProgress();
            }
        });

    }

    //&&&&&&&&&&&&评论发布
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending HttpUtil requests sent with this TAG so their callbacks do not touch
        // this finished activity.
        HttpUtil.cancel(TAG);

    }
}
