/*
 * Shows a checkable list of types fetched from the server and returns the ones the user ticks. The
 * list starts empty, is handed to FilterTypeAdapter in initView, and is filled by the response in
 * initData. The adapter stores each tick on its FlateData item, and the confirm handler reads
 * those flags back. The confirm handler joins the checked release ids with commas and returns them
 * under "skillid" with result code 2.
 */
package com.calderen.yxsh.ui.skill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FilterTypeActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rc_filter)
    RecyclerView rcFilter;
    private String TAG = FilterTypeActivity.class.getName();
    /**
     * Starts empty and is passed to the adapter at construction; rows only appear once the request
     * in initData answers.
     */
    List<Flate.FlateData> flateDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_type);
        ButterKnife.bind(this);
        // initView must run first because the response callback in initData calls adapter.addData,
        // and adapter is only assigned in initView.
        initView();
        initData();
    }

    private void initView() {
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        titleTitle.setText("技巧分类");
        adapter = new FilterTypeAdapter(R.layout.item_skill_filter, flateDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcFilter.setLayoutManager(layoutManager);
        rcFilter.setAdapter(adapter);


    }

    FilterTypeAdapter adapter;

    private void initData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sendtype", 2);
        JSONObject json = new JSONObject(stringObjectMap);
        HttpUtil.post(this, TAG, "https://203.0.113.1:8080/app/information/getreleasetype", json.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Flate flate = new Gson().fromJson(response, Flate.class);
                // A null or empty type list leaves the screen with no rows and shows no message.
                if (flate.getData() == null || flate.getData().isEmpty()) return;
                adapter.addData(flate.getData());
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // collect the checked type ids as a comma-separated list
                StringBuffer stringBuffer = new StringBuffer();
                // The checked flags read here are set by the row listener in FilterTypeAdapter.
                for (Flate.FlateData data : adapter.getData()) {
                    if (data.isChecked()) {
                        stringBuffer.append(data.getReleaseId() + ",");
                    }

                }

                // When nothing is ticked, the buffer is empty, so the activity shows a toast and
                // stays open without setting a result.
                if(TextUtils.isEmpty(stringBuffer)){
                    ToastUtils.showShort("请选择技巧分类");
                    return;
                }
                // Drops the trailing comma, for example "3,7," becomes "3,7"; the emptiness check
                // above guarantees there is a last character to remove.
                String skillIds = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();

                Intent intent = new Intent();
                intent.putExtra("skillid", skillIds);
                // Result code 2 is one of the two values SkillActivity.onActivityResult checks
                // before applying the filter.
                setResult(2, intent);
                finish();
                break;
        }
    }
}
