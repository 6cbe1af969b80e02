/*
 * Shows a weather screen for one city: the city name arrives in the launching intent's "city"
 * extra, is posted as JSON to a weather endpoint, and the JSON reply is parsed with Gson into a
 * WeatherEntity. A successful reply fills the header text views, picks a drawable for the current
 * condition through setWeatherImgByType, and fills the list with the forecast entries. The request
 * is tagged with TAG so onDestroy can cancel it, and the back icon finishes the activity.
 */
package com.calderen.yxsh.ui.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.WeatherEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.location.adapter.WeatherAdapter;
import com.calderen.yxsh.utils.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WeatherActivity extends BaseActivity {
    @BindView(R.id.tv_weather_address)
    TextView tvWeatherAddress;
    @BindView(R.id.tv_weather_air)
    TextView tvWeatherAir;
    @BindView(R.id.iv_now_weather)
    ImageView ivNowWeather;
    @BindView(R.id.tv_weather_now)
    TextView tvWeatherNow;
    @BindView(R.id.tv_now_des)
    TextView tvNowDes;
    @BindView(R.id.recyclerView_weather)
    RecyclerView recyclerViewWeather;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    String cityName;
    /**
     * Tag shared by the post in initData and the cancel in onDestroy; it is also the log tag.
     */
    private String TAG = WeatherActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // setContentView must come first because binding looks the views up in the window's decor
        // view, and initData comes after binding because its callback writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // getStringExtra returns null when the extra is missing; the value is put into the request
        // map as it is.
        cityName = getIntent().getStringExtra("city");

        HashMap<String, String> map = new HashMap<>();
        map.put("city", cityName);
        // For a city extra of Hangzhou the body sent is {"city":"Hangzhou"}.
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG,""+jsonObject.toString());
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app//weather", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                // The raw response string is what gets parsed here; the body argument is not used.
                WeatherEntity weatherEntity = gson.fromJson(response, WeatherEntity.class);
                WeatherEntity.DataBean data = weatherEntity.getData();
                // Views are updated only when state equals 1 and data is present; any other reply
                // leaves them as the layout defined them.
                if (weatherEntity.getState() == 1) {
                    if (data != null) {
                        //地址
                        tvWeatherAddress.setText(data.getCityname());
                        //当前天气
                        tvWeatherNow.setText(data.getType());
                        //天气描述
                        tvNowDes.setText(data.getNotice());
                        tvWeatherAir.setText(data.getWendu());
                        //天气图片
                        setWeatherImgByType(ivNowWeather, data.getState());
                        // The forecast list is built only when the cast list has entries, so an
                        // empty forecast leaves the RecyclerView without an adapter.
                        List<WeatherEntity.DataBean.CastBean> weatherDetails = data.getCast();
                        if (weatherDetails.size() > 0) {
                            WeatherAdapter mWeatherAdapter = new WeatherAdapter(R.layout.item_weather, weatherDetails);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WeatherActivity.this);
                            // A spacing of 20 is passed to SpaceItemDecoration; addItemDecoration
                            // appends rather than replaces, so each call adds another decoration.
                            recyclerViewWeather.addItemDecoration(new SpaceItemDecoration(20));
                            recyclerViewWeather.setLayoutManager(linearLayoutManager);
                            recyclerViewWeather.setAdapter(mWeatherAdapter);
                        }
                    }
                }
            }
        });

    }

    /**
     * 根据天气类型去设置图片
     *
     * @param view         控件
     * @param weatherState 天气类型
     */
    private void setWeatherImgByType(ImageView view, int weatherState) {
        // Maps the numeric state from the reply to a background drawable; for example state 3
        // selects weather_duoyun, while a state with no case, such as 10 or 23, leaves the current
        // background unchanged.
        switch (weatherState) {
            case 1:
                view.setBackgroundResource(R.drawable.weather_qin);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.weather_sy);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.weather_duoyun);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.weather_yin);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.weather_zy);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.weather_lzy);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.weather_bb);
                break;
            case 8:
                view.setBackgroundResource(R.drawable.weather_xy);
                break;
            case 9:
                view.setBackgroundResource(R.drawable.weather_zhongy);
                break;
            case 11:
                view.setBackgroundResource(R.drawable.weather_by);
                break;
            case 12:
                view.setBackgroundResource(R.drawable.weather_dby);
                break;
            case 13:
                view.setBackgroundResource(R.drawable.weather_zx);
                break;
            case 14:
                view.setBackgroundResource(R.drawable.weather_xx);
                break;
            case 15:
                view.setBackgroundResource(R.drawable.weather_zhongx);
                break;
            case 16:
                view.setBackgroundResource(R.drawable.weather_dx);
                break;
            case 17:
                view.setBackgroundResource(R.drawable.weather_bx);
                break;
            case 18:
                view.setBackgroundResource(R.drawable.weather_wu);
                break;
            case 19:
                view.setBackgroundResource(R.drawable.weather_mai);
                break;
            case 20:
                view.setBackgroundResource(R.drawable.weather_fc);
                break;
            case 21:
                view.setBackgroundResource(R.drawable.weather_yc);
                break;
            case 22:
                view.setBackgroundResource(R.drawable.weather_scb);
                break;

            default:
                break;
        }
    }

    /**
     * Bound by the view binding to clicks on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the TAG used when posting, so the cancel targets this screen's request.
        HttpUtil.cancel(TAG);
    }
}
