/*
 * Shows a paged list of nearby places, either angling sites or tackle shops depending on the
 * boolean "location" extra, and opens a detail screen when a row is tapped. initView picks the
 * title and dataType, then wires the RecyclerView, adapter and refresh layout. onCreate then
 * fetches page 1. initData posts the stored location, dataType and page, and merges the reply into
 * the adapter. Pull-to-refresh restarts at page 1, load-more advances the shared page field, and a
 * failed later page steps that field back.
 */
package com.calderen.yxsh.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.calderen.yxsh.entity.FishGroupList;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.fishgroup.FishGroupDetActivity;
import com.calderen.yxsh.ui.fishgroup.adapter.FishGroupListAdapter;
import com.calderen.yxsh.ui.fishshop.FishShopDetActivity;
import com.calderen.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LocationFishActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.rc_fish)
    RecyclerView rcFish;
    @BindView(R.id.sf_location)
    SmartRefreshLayout sfLocation;
    private String TAG = LocationFishActivity.class.getName();
    /**
     * Read from the "location" extra in initView; after that only dataType drives behaviour.
     */
    boolean isFishGroup = true;
    FishGroupListAdapter fishGroupAdapter;
    /**
     * Next page to request: onLoadMore increments it before fetching, onRefresh resets it to 1,
     * and onFinish2 decrements it when a later page fails.
     */
    int page = 1;
    //1为钓场，2为渔具店
    int dataType = 1;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    List<FishGroupList.FishlistBean> fishList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_fish);
        ButterKnife.bind(this);
        initView();
        initData(1);
    }

    private void initView() {
        // Defaults to true when the extra is absent, so a bare launch shows angling sites;
        // LocationFragment passes true for sites and false for shops.
        isFishGroup = getIntent().getBooleanExtra("location",true);
        if (isFishGroup){
            titleTitle.setText("钓场");
            dataType =1;
        }else {
            titleTitle.setText("渔具店");
            dataType = 2;
        }
        fishGroupAdapter = new FishGroupListAdapter(R.layout.item_fishgroup,fishList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_recycleview_fish));
        rcFish.addItemDecoration(itemDecoration);
        rcFish.setLayoutManager(linearLayoutManager);
        rcFish.setAdapter(fishGroupAdapter);
        fishGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches pass the row's getAnglingsiteid as "id"; only the target screen
                // differs. dataType 1 opens FishGroupDetActivity and any other value opens
                // FishShopDetActivity.
                if (dataType ==1) {
                    Intent intent = new Intent(LocationFishActivity.this, FishGroupDetActivity.class);
                    intent.putExtra("id", fishGroupAdapter.getData().get(position).getAnglingsiteid());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(LocationFishActivity.this, FishShopDetActivity.class);
                    intent.putExtra("id", fishGroupAdapter.getData().get(position).getAnglingsiteid());
                    startActivity(intent);
                }
            }
        });
        sfLocation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is advanced before the request, so if page 2 fails, onFinish2 winds it
                // back to 1 and the next pull asks for page 2 again.
                page++;
                initData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which onResponse2 uses to replace
                // the adapter's data rather than append to it.
                page =1;
                sfLocation.setEnableLoadMore(true);
                initData(page);
            }
        });
    }

    /**
     * The parameter shadows the page field, so inside the callback page means the page this
     * request asked for, not whatever the field holds when the reply arrives.
     */
    private void initData(final int page) {
        HashMap<String,Object> map = new HashMap<>();
        // gps is the stored longitude and latitude joined by a comma, read from PreferencesUtil
        // with empty-string defaults.
        map.put("gps",PreferencesUtil.getValue("longitude", "")
                +","+PreferencesUtil.getValue("latitude", ""));
        map.put("datatype",dataType);
        map.put("sort",1);
        map.put("page",page);
        // A page holds up to 10 items; onResponse2 compares against the same 10 to decide that no
        // further pages exist.
        map.put("size",10);
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG,jsonObject.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/anglingsiteandshop/getnearbyanglingsite", jsonObject.toString(),
                null, new Callback<String>() {

                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        int newSize =0;
                        FishGroupList groupList = new Gson().fromJson(response,FishGroupList.class);
                        List<FishGroupList.FishlistBean> beans = groupList.getData();
                        newSize =beans.size();
                        // Page 1 replaces the list and later pages append; an empty later page
                        // leaves the adapter untouched.
                        if (newSize >0){
                            if (page ==1){
                                fishGroupAdapter.setNewData(beans);
                            }else {
                                fishGroupAdapter.addData(beans);
                            }
                        }else if (page ==1){
                            // Only an empty first page installs the empty-state layout and swaps
                            // in the empty result, so rows from before a refresh disappear.
                            View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            fishGroupAdapter.setEmptyView(view);
                            fishGroupAdapter.setNewData(beans);
                        }
                        // A page shorter than 10 is taken as the last one; e.g. 7 rows returned
                        // puts the layout into its no-more-data state.
                        if (newSize <10){
                            sfLocation.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                        super.onFinish2(response, e);
                        // Only a failed request for page 2 or later rolls the field back, undoing
                        // the increment from onLoadMore; a failed first page leaves it at 1.
                        if (e != null && page > 1) {
                            LocationFishActivity.this.page--;
                        }
                        // Both indicators are finished because this one callback serves refresh
                        // and load-more requests alike.
                        sfLocation.finishLoadMore();
                        sfLocation.finishRefresh();
                    }
                });

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
