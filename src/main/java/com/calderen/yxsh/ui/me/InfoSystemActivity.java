/*
 * Shows a paged, pull-to-refresh list of InfoSystem.InfoSys items through MyInfoSysadapter. It
 * reuses the comment screen's layout, so the same view ids bind. onCreate binds the views,
 * initView sets up the adapter and refresh listeners, and then page 1 loads. The listeners move
 * the shared pageIndex field and call initData, whose callback replaces rows for page 1 and
 * appends them otherwise. Rows have no tap handling here.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.InfoSystem;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.MyInfoSysadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InfoSystemActivity extends BaseActivity {

    private String TAG = InfoSystemActivity.class.getName();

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
     * Page to request next. Load-more raises it, refresh resets it to 1, and a failed later page
     * lowers it again.
     */
    int pageIndex = 1;
    MyInfoSysadapter adapter;
    List<InfoSystem.InfoSys> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with InfoCommentActivity, which is why the bound ids read
        // sf_info_comment and rc_commnet.
        setContentView(R.layout.activity_info_comment);
        ButterKnife.bind(this);
        initView();
        initData(pageIndex);
    }

    private void initView() {
        titleTitle.setText("系统消息");
        adapter = new MyInfoSysadapter(R.layout.item_info_sys,infoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcCommnet.setLayoutManager(linearLayoutManager);
        rcCommnet.setAdapter(adapter);

        sfInfoComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before fetching so the request asks for the following page.
                pageIndex++;
                initData(pageIndex);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                // Reopens load-more after a short page closed it, then refetches from page 1.
                sfInfoComment.setEnableLoadMore(true);
                initData(pageIndex);
            }
        });
    }

    /**
     * Sends size 10, the page and type 2 as JSON. The parameter shadows the field, so both
     * callbacks test the page this request was made for.
     */
    private void initData(final int pageIndex) {

        addHttpheader();
        Map<String, Object> params = new HashMap<>();
        params.put("size",10);
        params.put("page",pageIndex);
        params.put("type",2);
        JSONObject json = new JSONObject(params);
        HttpUtil.post(InfoSystemActivity.this, TAG, "https://203.0.113.1:8080/app/msg/getsessionmsgbody", json.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfoSystem ans =  new Gson().fromJson(response, InfoSystem.class);
                // An unparseable or data-less response leaves the rows as they are.
                if (ans == null || ans.getData() == null) {
                    return;
                }
                List<InfoSystem.InfoSys> dataList = ans.getData();
                int listsize = dataList.size();
                // An empty page is ignored, so a refresh with no results keeps the previous rows.
                if(listsize>0){
                    if(pageIndex==1){
                        adapter.setNewData(dataList);
                    }else {
                        adapter.addData(dataList);
                    }
                }
                // Fewer than the requested 10 items means the last page; 4 items end load-more.
                // Exactly 10 needs one further, empty request before it ends.
                if(listsize<10){
                    sfInfoComment.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception error) {
                super.onFinish2(response, error);
                // Rollback for a failed load-more only: a failed page 2 puts the field back to 1,
                // so the next swipe retries page 2.
                if (error != null && pageIndex > 1) {
                    InfoSystemActivity.this.pageIndex--;
                }
                // Stops whichever indicator is running, since refresh and load-more share this
                // callback.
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
