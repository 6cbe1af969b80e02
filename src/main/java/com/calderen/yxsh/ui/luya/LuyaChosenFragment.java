/*
 * Shows a paged list of information items in a RecyclerView inside a SmartRefreshLayout, fetched
 * by POST with a "selected" flag in the request body. initData wires the adapter, the refresh and
 * load-more listener and the click handlers, then asks for page 1. initListData posts the request
 * for one page; its callback replaces the rows on page 1, appends them on later pages, and ends
 * loading when a page comes back short. The page field is shared by the listeners and callbacks:
 * load-more raises it before asking, and a failed request above page 1 lowers it again. Tapping a
 * row opens AllPostDetActivity, and the child views either toggle praise through addCancelZan or
 * open sharing.
 */
package com.calderen.yxsh.ui.luya;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.base.Post;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.ui.yuhuo.YuHuoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LuyaChosenFragment extends BaseFragment {
  @BindView(R.id.rc_yuhuo)
  RecyclerView rcYuhuo;
  @BindView(R.id.sf_yuhuo)
  SmartRefreshLayout sfYuhuo;
  /**
   * Number of the last page requested, starting at 1; onLoadMore raises it and onFinish2 lowers it
   * after a failed request.
   */
  int page = 1;
  String tag = LuyaChosenFragment.class.getName();
  /**
   * Handed to the adapter when it is built; onRefresh clears it before reloading.
   */
  List<InfomationIdList.ListData> dataList = new ArrayList<InfomationIdList.ListData>();
  YuHuoAdapter adapter;
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  public static LuyaChosenFragment newInstance() {
    return new LuyaChosenFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_newest;
  }


  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void initData() {
    // Uses rcYuhuo and sfYuhuo, which ButterKnife binds in onCreateView.
    adapter = new YuHuoAdapter(R.layout.item_yuhuo, dataList, getActivity());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rcYuhuo.setLayoutManager(layoutManager);
    rcYuhuo.setAdapter(adapter);
    sfYuhuo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is raised before the request, so a failure must roll it back: from page 2,
        // load-more asks for 3, and an error in onFinish2 brings it back to 2, so the next
        // load-more asks for 3 again.
        page++;
        initListData(page);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        // Resets to the first page and re-enables load-more, which finishLoadMoreWithNoMoreData
        // turns off after a short page.
        dataList.clear();
        sfYuhuo.setNoMoreData(false);
        initListData(1);
      }
    });
    // First load; later loads come only from the refresh and load-more gestures.
    initListData(1);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up in the adapter's current data at the clicked position.
        InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
        intent.putExtra("informationid", data.getInformationid());
        startActivity(intent);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
        // Only the praise and share child views act; any other ID does nothing.
        switch (view.getId()) {
          case R.id.rl_zan:
            addCancelZan(data, position, view);
            break;
          case R.id.rl_post_share:
            Post.showShare(getActivity(), data, "http://share.example/staticFile/skill_.html?");
            break;
        }
      }
    });
  }

  @Override
  public void initView() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * The parameter hides the field. The callbacks read the parameter to choose between replacing
   * and appending, and write the field through LuyaChosenFragment.this to roll it back.
   */
  private void initListData(int page) {
    Map<String, Object> map = new HashMap<>();
    map.put("page", page);
    map.put("size", 10);
    map.put("informationType", 7);
    map.put("selected", 1);
    // The body is the map as a JSON object, for example
    // {"page":2,"size":10,"informationType":7,"selected":1}, in no fixed key order.
    JSONObject params = new JSONObject(map);
    HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/getlist", params.toString(), null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        InfomationIdList infomationIdList = new Gson().fromJson(response, InfomationIdList.class);
        List<InfomationIdList.ListData> dataList = infomationIdList.getData();
        // An empty or missing list leaves the rows unchanged and does not end load-more; the
        // indicators are stopped only in onFinish2.
        if (dataList == null || dataList.isEmpty()) {
          return;
        }
        final int size = dataList.size();
        if (size > 0) {
          // Page 1 replaces whatever the adapter showed, so a refresh does not keep old rows;
          // later pages are appended after them.
          if (page == 1) {
            adapter.setNewData(dataList);
          } else {
            adapter.addData(dataList);
          }
          // Fewer rows than the requested size of 10 means the last page was reached. For example,
          // 7 rows turn load-more off until onRefresh turns it on again.
          if (size < 10) {
            sfYuhuo.finishLoadMoreWithNoMoreData();
          }
        }
      }

      @Override
      protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
        super.onFinish2(response, exception);
        // Page 1 is never rolled back, so page stays at 1 or more.
        if (exception != null && page > 1) {
          LuyaChosenFragment.this.page--;
        }
        // Both indicators are finished because the same request serves a refresh and a load-more.
        sfYuhuo.finishLoadMore();
        sfYuhuo.finishRefresh();
      }
    });
  }

  /**
   * 点赞
   *
   * @param data
   */
  private void addCancelZan(final InfomationIdList.ListData data, final int position, final View view) {
    // The praise view stays unclickable until onFinish2, so a second toggle cannot be sent while
    // one is pending.
    view.setClickable(false);
    Map<String, Object> map = new HashMap<>();
    map.put("praiseid", data.getInformationid());
    JSONObject params = new JSONObject(map);
    addHttpheader();
    HttpUtil.post(getActivity(), tag, "https://203.0.113.10:8080/app/information/addordeletepraise", params.toString(), null, new Callback<String>() {
      @Override
      protected void onResponse2(String response, @Nullable String body) {
        super.onResponse2(response, body);
        Follow follow = new Gson().fromJson(response, Follow.class);
        // The server's data value picks the direction: 0 lowers the count by one and anything else
        // raises it. For example, 5 praises and a reply of 0 give 4.
        if (follow.getData() == 0) {//取消赞
          adapter.getData().get(position).setPraisenum(data.getPraisenum() - 1);
        } else {//添加赞
          adapter.getData().get(position).setPraisenum(data.getPraisenum() + 1);
        }
        // Redraws only the changed row.
        adapter.notifyItemChanged(position);
      }

      @Override
      protected void onFinish2(@Nullable String response, @Nullable Exception exception) {
        super.onFinish2(response, exception);
        // Runs whether the request succeeded or failed, so the praise view is always made
        // clickable again.
        view.setClickable(true);
      }
    });
  }

}
