/*
 * Lists FishGroupList entries near the stored position in a RecyclerView with pull-to-refresh and
 * load-more, and opens FishGroupDetActivity for a tapped entry. onCreate binds the views,
 * initSmart sets up the title, listener, adapter, divider and empty view, and then page 1 is
 * requested. getList posts one page request; its callback replaces the rows on page 1, appends
 * them on later pages, and ends loading after a short page. The page field is shared by the
 * listener and the callbacks, and a failed request above page 1 rolls it back.
 */
package com.calderen.yxsh.ui.luya;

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
import com.calderen.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LuyaFishActivity extends BaseActivity {

  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_title)
  TextView titleTitle;
  @BindView(R.id.title_right)
  TextView titleRight;
  @BindView(R.id.title_rgihtimg)
  ImageView titleRgihtimg;
  @BindView(R.id.recyclerView_luya)
  RecyclerView recyclerViewLuya;
  @BindView(R.id.luya_smart)
  SmartRefreshLayout luyaSmart;
  /**
   * Number of the last page requested, starting at 1.
   */
  int page = 1;
  private String TAG = LuyaFishActivity.class.getName();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_luya_fish);
    // Must come before initSmart, which uses the bound views.
    ButterKnife.bind(this);
    initSmart();
    getList(1);
  }

  private void initSmart() {
    titleTitle.setText("路亚钓场");
    luyaSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout layout) {
        // The page is raised before the request; onFinish2 lowers it again if the request fails.
        page = page + 1;
        getList(page);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout layout) {
        // Does not clear fishList: the page-1 reply replaces the rows through setNewData.
        // Load-more is turned on again in case a short page had ended it.
        page = 1;
        luyaSmart.setEnableLoadMore(true);
        getList(page);
      }
    });
    adapter = new FishGroupListAdapter(R.layout.item_fishgroup, fishList);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_fish));
    recyclerViewLuya.addItemDecoration(itemDecoration);
    // The adapter shows this view when it has no rows. It is inflated without a parent, so its
    // layout params are set here to fill the list.
    View emptyView = getLayoutInflater().inflate(R.layout.enpty_layou, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    adapter.setEmptyView(emptyView);
    recyclerViewLuya.setLayoutManager(manager);
    recyclerViewLuya.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is looked up in the adapter's current data, and its site id is passed as the
        // "id" extra.
        List<FishGroupList.FishlistBean> beans = adapter.getData();
        Intent intent = new Intent(LuyaFishActivity.this, FishGroupDetActivity.class);
        intent.putExtra("id", beans.get(position).getAnglingsiteid());
        startActivity(intent);
      }
    });
  }

  /**
   * These are set when the object is built, before onCreate, so initSmart finds fishList ready
   * even though it is declared below.
   */
  List<FishGroupList.FishlistBean> fishList = new ArrayList<>();
  FishGroupListAdapter adapter;

  private void getList(final int page) {
    Map<String, Object> map = new HashMap<>();
    // Sent as "longitude,latitude", for example "120.1,30.2"; when nothing is stored, both default
    // to empty and the value is just ",".
    map.put("gps", PreferencesUtil.getValue("longitude", "") + "," + PreferencesUtil.getValue("latitude", ""));
    map.put("datatype", 1);
    map.put("typeid", "t7");
    map.put("page", page);
    map.put("size", 10);
    JSONObject params = new JSONObject(map);
    // Logs the request body at error level under TAG.
    Log.e(TAG, params.toString());
    HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/getnearbyanglingsite", params.toString(), null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        FishGroupList groupList = new Gson().fromJson(response, FishGroupList.class);
        List<FishGroupList.FishlistBean> beans = groupList.getData();
        // A missing or empty list leaves the rows as they are; the indicators are stopped only in
        // onFinish2.
        if (beans == null || beans.isEmpty()) {
          return;
        }
        final int size = beans.size();
        if (size > 0) {
          if (page == 1) {
            adapter.setNewData(beans);
          } else {
            adapter.addData(beans);
          }
          // With a requested size of 10, a reply of fewer rows is treated as the last page.
          if (size < 10) {
            luyaSmart.finishLoadMoreWithNoMoreData();
          }
        }
      }

      @Override
      protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
        super.onFinish2(response, exception);
        // Only pages above 1 are rolled back, so page never drops below 1.
        if (exception != null && page > 1) {
          LuyaFishActivity.this.page--;
        }
        // Guards the finish calls in case luyaSmart is null when the callback arrives.
        if (luyaSmart != null) {
          luyaSmart.finishLoadMore();
          luyaSmart.finishRefresh();
        }
      }
    });
  }

  /**
   * Bound by the generated binding to the back view.
   */
  @OnClick(R.id.title_back)
  public void onViewClicked() {
    finish();
  }
}
