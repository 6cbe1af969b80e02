/*
 * Drives the location tab: a weather panel for the stored city, shortcut buttons to nearby
 * friends, angling sites and tackle shops, and a paged feed of posts that switches between a local
 * and a selected list. Weather is fetched only when the fragment becomes visible through
 * onHiddenChanged. The feed reloads page 1 on every onResume and on each tab switch, using the
 * shared page and showLocal fields. Load-more advances page, and getDynamicsData steps it back on
 * failure. Every request is posted under one TAG, which onDestroyView and onDestroy pass to
 * HttpUtil.cancel.
 */
package com.calderen.yxsh.ui.location;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.base.Post;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.WeatherEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.luya.Postdapter;
import com.calderen.yxsh.ui.me.NearbyFriendsActivity;
import com.calderen.yxsh.ui.start.AllPostDetActivity;
import com.calderen.yxsh.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LocationFragment extends BaseFragment {

    /*天气*/
    @BindView(R.id.location_address)
    TextView locationAddress;
    @BindView(R.id.location_nowweather)
    TextView locationNowweather;
    @BindView(R.id.location_notice)
    TextView locationNotice;
    @BindView(R.id.location_nowtemperature)
    TextView locationNowtemperature;
    @BindView(R.id.nextday1)
    TextView nextday1;
    @BindView(R.id.nextday1_weather)
    TextView nextday1Weather;
    @BindView(R.id.nextday1_maxmin)
    TextView nextday1Maxmin;
    @BindView(R.id.nextday1_img)
    ImageView nextday1Img;
    @BindView(R.id.nextday2)
    TextView nextday2;
    @BindView(R.id.nextday2_weather)
    TextView nextday2Weather;
    @BindView(R.id.nextday2_maxmin)
    TextView nextday2Maxmin;
    @BindView(R.id.nextday2_img)
    ImageView nextday2Img;
    @BindView(R.id.nextday3)
    TextView nextday3;
    @BindView(R.id.nextday3_weather)
    TextView nextday3Weather;
    @BindView(R.id.nextday3_maxmin)
    TextView nextday3Maxmin;
    @BindView(R.id.nextday3_img)
    ImageView nextday3Img;
    @BindView(R.id.location_friend)
    TextView locationFriend;
    @BindView(R.id.location_fishgroup)
    TextView locationFishgroup;
    @BindView(R.id.location_fishshop)
    TextView locationFishshop;
    @BindView(R.id.location_localdynamics)
    TextView locationLocaldynamics;
    @BindView(R.id.location_essencedynamic)
    TextView locationEssencedynamic;
    @BindView(R.id.rc_location)
    RecyclerView rcLocation;
    @BindView(R.id.sf_location)
    SmartRefreshLayout sfLocation;
    Unbinder unbinder;
    /**
     * Used both to tag each HttpUtil.post here and to cancel them, so all of this fragment's
     * requests share it.
     */
    private String TAG = LocationFragment.class.getCanonicalName();
    private boolean isOne = false;
    List<InfomationIdList.ListData> postList = new ArrayList<>();
    Postdapter postAdapter;
    int page = 1;
    /**
     * Filled from the "address" preference each time the fragment is shown; getWeather sends
     * nothing while it is null or empty.
     */
    String city ;
    /**
     * true selects the local feed (selected 0) and false the selected feed (selected 1); tab
     * clicks flip it and every reload passes it on.
     */
    boolean showLocal = true;

    public static LocationFragment newInstance() {
        LocationFragment fragment = new LocationFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void initData() {
        // Only the feed list is prepared here; the weather panel waits for onHiddenChanged.
        initDynamics();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground restarts the feed at page 1 and clears any no-more-data
        // state left by an earlier short page, so load-more works again; the current tab is kept.
        page = 1;
        sfLocation.setNoMoreData(false);
        getDynamicsData(1,showLocal);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts on show only; it rereads the city every time so a changed address preference is
        // used by the weather request.
        if (!hidden) {
            this.city =PreferencesUtil.getValue("address","");
            getWeather();
        }
    }

    @Override
    public void initView() {

    }



    private void initDynamics() {
        postAdapter = new Postdapter(R.layout.item_post, postList,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcLocation.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with its enclosing container instead
        // of on its own.
        rcLocation.setNestedScrollingEnabled(false);
        rcLocation.setAdapter(postAdapter);
        sfLocation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before the request; getDynamicsData's onFinish2 steps it back if
                // that request fails.
                page++;
                getDynamicsData(page,showLocal);
            }
        });
        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast back to InfomationIdList.ListData, the type the adapter was built
                // with, and the post's informationid keys the detail screen.
                InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AllPostDetActivity.class);
                intent.putExtra("informationid", data.getInformationid());
                startActivity(intent);
            }
        });
        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationIdList.ListData data = (InfomationIdList.ListData) adapter.getData().get(position);
                // Only the share and praise children are handled; clicks on any other child view
                // fall through the switch with no effect.
                switch (view.getId()){
                    case R.id.rl_location_share:
                        String url = "http://app.example/staticFile/skill_.html?";
                        Post.showShare(getActivity(),data,url);
                        break;
                    case R.id.rl_location_zan:
                        addCancelZan(data,position,view);
                        break;
                }
            }
        });
    }


    /**
     * Toggles praise on a post. The tapped view is disabled until the request finishes so repeated
     * taps cannot send overlapping toggles, and the row's count is adjusted from the server's
     * answer.
     */
    private void addCancelZan(final InfomationIdList.ListData data, final int position, final View view) {
        view.setClickable(false);
        HashMap<String,Object> map = new HashMap<>();
        map.put("praiseid",data.getInformationid());
        JSONObject jsonObject = new JSONObject(map);
        // Called before the post for this request only; the feed and weather requests do not call
        // it.
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.1:8080/app/information/addordeletepraise", jsonObject.toString(),
                null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);

                        Follow follow = new Gson().fromJson(response,Follow.class);
                        // A data value of 0 is treated as praise removed and anything else as
                        // praise added; e.g. a count of 5 becomes 4 on 0 and 6 on 1. Only the
                        // changed row is redrawn.
                        if (follow.getData() ==0){
                            data.setPraisenum(data.getPraisenum()-1);
                        }else {
                            data.setPraisenum(data.getPraisenum()+1);
                        }
                        postAdapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                        super.onFinish2(response, e);
                        // Restored here rather than in onResponse2, so the button comes back even
                        // when the callback reports an exception.
                        view.setClickable(true);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class's onCreateView; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released first, then HttpUtil.cancel is given the same TAG every request
        // here was posted with.
        unbinder.unbind();
        HttpUtil.cancel(TAG);
    }

    /**
     * The two feed tabs restyle themselves as a pair, set showLocal, clear the no-more-data state
     * and reload page 1. The three shortcut buttons only start other screens.
     */
    @OnClick({R.id.location_localdynamics, R.id.location_essencedynamic,
            R.id.location_friend, R.id.location_fishgroup, R.id.location_fishshop,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_localdynamics:
                locationLocaldynamics.setBackgroundResource(R.drawable.shape_home_press);
                locationLocaldynamics.setTextColor(Color.parseColor("#FFffff"));
                locationEssencedynamic.setBackgroundResource(R.drawable.shape_home_nopress);
                locationEssencedynamic.setTextColor(Color.parseColor("#a9a9a9"));
                showLocal = true;
                page = 1;
                sfLocation.setNoMoreData(false);
                getDynamicsData(page,showLocal);
                break;
            //精华动态
            case R.id.location_essencedynamic:
                locationEssencedynamic.setBackgroundResource(R.drawable.shape_home_press);
                locationEssencedynamic.setTextColor(Color.parseColor("#FFffff"));
                locationLocaldynamics.setBackgroundResource(R.drawable.shape_home_nopress);
                locationLocaldynamics.setTextColor(Color.parseColor("#a9a9a9"));
                showLocal =false;
                page =1;
                sfLocation.setNoMoreData(false);
                getDynamicsData(page,showLocal);
                break;
            //附近的朋友
            case R.id.location_friend:
                // Goes through the base class's startActivityAfterLogin rather than startActivity,
                // unlike the two shortcuts below.
                startActivityAfterLogin(new Intent(getActivity(), NearbyFriendsActivity.class));
                break;
            //附近的钓场
            case R.id.location_fishgroup:
                Intent intent = new Intent(getActivity(), LocationFishActivity.class);
                // The boolean "location" extra tells LocationFishActivity which list to show: true
                // gives angling sites (dataType 1) and false gives tackle shops (dataType 2).
                intent.putExtra("location",true);
                startActivity(intent);
                break;
            //附近的渔具店
            case R.id.location_fishshop:
                Intent intent1 = new Intent(getActivity(), LocationFishActivity.class);
                intent1.putExtra("location",false);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Posts the city, then fills the current conditions and three forecast rows from the reply; a
     * null or empty city sends nothing.
     */
    private void getWeather() {
        HashMap<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(city)){
            map.put("city",city);
            JSONObject jsonObject = new JSONObject(map);
            Log.e(TAG,jsonObject.toString());
            HttpUtil.post(getContext(), TAG, "https://203.0.113.1:8080/app//weather", jsonObject.toString(),
                    null, new Callback<String>() {
                        @Override
                        protected void onResponse2(String result, @Nullable String body) {
                            super.onResponse2(result, body);
                            WeatherEntity entity = new Gson().fromJson(result,WeatherEntity.class);
                            WeatherEntity.DataBean data = entity.getData();
                            // If the state is anything but 1 or data is null, the panel keeps
                            // whatever text it showed before.
                            if (entity .getState() ==1 && data !=null){
                                //城市
                                locationAddress.setText(data.getCityname());
                                //天气
                                locationNowweather.setText(data.getType());
                                locationNotice.setText(data.getNotice());
                                locationNowtemperature.setText(data.getWendu());
                                // Exactly the first three getCast() entries are shown, so the list
                                // must hold at least three; setWeather uses index i to pick the
                                // matching row.
                                for (int i =0;i<3;i++){
                                    WeatherEntity.DataBean.CastBean castBean = data.getCast().get(i);
                                    setWeather(i,castBean);
                                }
                            }
                        }
                    });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpUtil.cancel(TAG);
    }

    /**
     * Maps a forecast index to its row of views: 0 to the first, 1 to the second and anything else
     * to the third. The max/min text joins the two temperatures with a slash, e.g. 28 and 19 give
     * "28/19".
     */
    private void setWeather(int i, WeatherEntity.DataBean.CastBean castBean) {
        if (i ==0){
            nextday1.setText(castBean.getDate());
            nextday1Weather.setText(castBean.getType());
            nextday1Maxmin.setText(castBean.getMaxwendu()+"/"+castBean.getMixwendu());
            setWeatherImgByType(nextday1Img,castBean.getState());
        }else if (i ==1){
            nextday2.setText(castBean.getDate());
            nextday2Weather.setText(castBean.getType());
            nextday2Maxmin.setText(castBean.getMaxwendu()+"/"+castBean.getMixwendu());
            setWeatherImgByType(nextday2Img,castBean.getState());
        }else {
            nextday3.setText(castBean.getDate());
            nextday3Weather.setText(castBean.getType());
            nextday3Maxmin.setText(castBean.getMaxwendu()+"/"+castBean.getMixwendu());
            setWeatherImgByType(nextday3Img,castBean.getState());
        }
    }


    /**
     * The parameters shadow the fields, so the callback tests the page this request asked for.
     * showLocal becomes selected 0 for the local feed and 1 otherwise, with informationType fixed
     * at 3 and 10 posts per page.
     */
    private void getDynamicsData(final int page, boolean showLocal) {
        HashMap<String,Object> map = new HashMap<>();
        if (showLocal){
            map.put("selected",0);
        }else {
            map.put("selected",1);
        }
        map.put("informationType",3);
        map.put("page",page);
        map.put("size",10);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.1:8080/app/information/getlist", jsonObject.toString(), null, new Callback<String>() {

            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                InfomationIdList informationIdList = new Gson().fromJson(response, InfomationIdList.class);
                List<InfomationIdList.ListData> listData = informationIdList.getData();
                int size = listData.size();
                // Unlike LocationFishActivity, an empty reply installs the empty-state view on any
                // page, but only an empty first page also clears the current rows.
                if (size > 0) {
                    if (page == 1) {
                        postAdapter.setNewData(listData);
                    } else {
                        postAdapter.addData(listData);
                    }
                } else {
                    View view = getLayoutInflater().inflate(R.layout.enpty_layou, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    postAdapter.setEmptyView(view);
                    if (page == 1) {
                        // Clearing the adapter's own list and notifying removes rows left over
                        // from the other tab or an earlier load.
                        postAdapter.getData().clear();
                        postAdapter.notifyDataSetChanged();
                    }
                }
                // Fewer than 10 posts marks the end; e.g. a third page of 4 stops load-more until
                // onResume or a tab click clears the state.
                if (size < 10) {
                    sfLocation.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {
                super.onFinish2(response, e);
                // A failed page 2 or later undoes the increment from onLoadMore. Only load-more is
                // finished because this fragment registers no refresh listener.
                if (e != null && page > 1) {
                    LocationFragment.this.page--;
                }
                sfLocation.finishLoadMore();
            }
        });
    }
    /**
     * 根据类型，设置天气的图片
     */
    private void setWeatherImgByType(ImageView imageView, int type) {
        // Codes 1 to 9 and 11 to 22 each select their own drawable. Any other code, including 10,
        // sets background resource 0, which removes an image left by an earlier forecast.
        switch (type){
            case 1:
                imageView.setBackgroundResource(R.drawable.weather_qin);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.weather_sy);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.weather_duoyun);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.weather_yin);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.weather_zy);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.weather_lzy);
                break;
            case 7:
                imageView.setBackgroundResource(R.drawable.weather_bb);
                break;
            case 8:
                imageView.setBackgroundResource(R.drawable.weather_xy);
                break;
            case 9:
                imageView.setBackgroundResource(R.drawable.weather_zhongy);
                break;
            case 11:
                imageView.setBackgroundResource(R.drawable.weather_by);
                break;
            case 12:
                imageView.setBackgroundResource(R.drawable.weather_dby);
                break;
            case 13:

                imageView.setBackgroundResource(R.drawable.weather_zx);
                break;
            case 14:
                imageView.setBackgroundResource(R.drawable.weather_xx);
                break;
            case 15:
                imageView.setBackgroundResource(R.drawable.weather_zhongx);
                break;
            case 16:
                imageView.setBackgroundResource(R.drawable.weather_dx);
                break;
            case 17:
                imageView.setBackgroundResource(R.drawable.weather_bx);
                break;
            case 18:
                imageView.setBackgroundResource(R.drawable.weather_wu);
                break;
            case 19:
                imageView.setBackgroundResource(R.drawable.weather_mai);
                break;
            case 20:
                imageView.setBackgroundResource(R.drawable.weather_fc);
                break;
            case 21:
                imageView.setBackgroundResource(R.drawable.weather_yc);
                break;
            case 22:
                imageView.setBackgroundResource(R.drawable.weather_scb);
                break;
            default:
                imageView.setBackgroundResource(0);
                break;
        }
    }
}
