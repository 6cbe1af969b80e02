/*
 * Lists replies addressed to the current user in a pull-to-refresh, paged list, and opens a
 * reply's comment thread when it is tapped. initData posts the page number to the server, and its
 * callback either replaces the adapter's rows (page 1) or appends them, then tells the refresh
 * layout whether more pages exist. pageIndex is shared between the refresh/load-more listener and
 * the callback: the listeners move it before each request, and the callback moves it back when a
 * later page fails.
 */
package com.calderen.yxsh.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.FishGroupComment;
import com.calderen.yxsh.entity.InfoReply;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.CommentDetListAtivity;
import com.calderen.yxsh.ui.me.adapter.MyInfoReplyadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InforReplyActivity  extends BaseActivity {

    private String TAG =  InforReplyActivity.class.getName();
    @BindView(R.id.sf_info_comment)
    SmartRefreshLayout sfInfoComment;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.rc_commnet)
    RecyclerView rcCommnet;

    /**
     * Number of the last requested page, starting at 1; onRefresh resets it and onLoadMore
     * advances it before calling initData.
     */
    int pageIndex = 1;
    MyInfoReplyadapter adapter;
    /**
     * Initially empty backing list for the adapter; the callback changes the rows through
     * setNewData and addData.
     */
    List<InfoReply.InfoReplyData> replyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_comment);
        ButterKnife.bind(this);
        initView();
        // The first page is fetched only after the views are bound, because the callback writes to
        // adapter and sfInfoComment.
        initData(pageIndex);

    }

    private void initView() {
        titleTitle.setText("回复消息");
        adapter = new MyInfoReplyadapter(R.layout.item_info_comment,replyList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcCommnet.setLayoutManager(manager);
        rcCommnet.setAdapter(adapter);

        sfInfoComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request is sent. If the request for page 3 fails,
                // onFinish2 drops it back to 2, so the next load-more asks for page 3 again.
                pageIndex++;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Load-more is switched back on before page 1 is fetched again, since an earlier
                // short page may have ended loading with no more data.
                sfInfoComment.setEnableLoadMore(true);
                initData(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reply is copied into a FishGroupComment.DataBean for
                // CommentDetListAtivity. The reply body becomes the comment body, the reply time
                // becomes the creation time, and the replying user supplies the nickname, avatar
                // and level.
                InfoReply.InfoReplyData replyData = (InfoReply.InfoReplyData)  adapter.getData().get(position);
                List<String> images = new ArrayList<>();
                for(String image : replyData.getCommentimg()){
                    images.add(image);
                }
                FishGroupComment.DataBean commentdata = new FishGroupComment.DataBean();
                commentdata.setCommentid(replyData.getCommentid());
                commentdata.setCommentbody(replyData.getReplybody());
                commentdata.setNickname(replyData.getReplyuser().getNickName());
                commentdata.setHeadimg(replyData.getReplyuser().getHeadImg());
                commentdata.setCreatetime(replyData.getReplytime());
                commentdata.setAccountlevel(replyData.getReplyuser().getAccountlevel());
                commentdata.setCommentimg(images);
                commentdata.setLikenum(replyData.getLikenum());
                commentdata.setReplynum(replyData.getReplynum());

                Intent intent = new Intent(InforReplyActivity.this, CommentDetListAtivity.class);
                intent.putExtra("commentbean", commentdata);
                startActivity(intent);
            }
        });

    }


    private void initData(final int page) {

        addHttpheader();

        // Request body: 10 rows per page, the requested page and a fixed type of 2. The size must
        // stay in step with the size < 10 check in the callback.
        Map map = new HashMap();
        map.put("size", 10);
        map.put("page", page);
        map.put("type", 2);
        JSONObject jsonObject = new JSONObject(map);

        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/msg/getreply", jsonObject.toString(),
                null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                       super.onResponse2(response, body);
                       // Gson returns null for an empty body, so the null checks below end the
                       // callback without touching the list.
                       InfoReply infoReply = new Gson().fromJson(response, InfoReply.class);
                       if (infoReply == null || infoReply.getData() == null) {
                           return;
                       }
                       List<InfoReply.InfoReplyData> dataList = infoReply.getData();
                       int size = dataList.size();
                       // An empty page changes no rows, so an empty page 1 keeps whatever rows
                       // were shown before.
                       if(size > 0){
                           if(page == 1){
                               adapter.setNewData(dataList);
                           }else {
                               adapter.addData(dataList);
                           }
                       }
                       // Fewer rows than the page size marks the last page. With 7 rows back,
                       // load-more ends in the no-more-data state. Exactly 10 rows leave it
                       // enabled, and a later load-more that returns 0 rows ends it.
                       if(size < 10){
                           sfInfoComment.finishLoadMoreWithNoMoreData();
                       }
                    }

                    @Override
                    protected void onFinish2( @Nullable String response, @Nullable Exception e) {
                        super.onFinish2(response, e);
                        // Only a failed later page rolls the counter back; a failed page 1 keeps
                        // pageIndex at 1.
                        if (e != null && page > 1) {
                            pageIndex--;
                        }
                        // Both spinners are stopped whichever gesture started the request, so
                        // neither stays visible after a success or a failure.
                        sfInfoComment.finishLoadMore();
                        sfInfoComment.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
