/*
 * Lets the user choose one skill category from a server-provided list filtered by a type the
 * caller passes in. initView reads the "type" and "name" extras, sets the title from the name, and
 * attaches a single-choice click listener. initData must run after initView because it sends the
 * type as "sendtype" in a POST body and its callback appends rows to the adapter initView created.
 * Confirming returns the checked row's release id and name under "skillid" and "skillname", or
 * shows a toast if none is checked.
 */
package com.calderen.yxsh.ui.publish;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.publish.adapter.PublishSkillAdapter;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PublishSkillActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.title_right)
    TextView titleRight;

    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;

    @BindView(R.id.rc_filter)
    RecyclerView rcFilter;

    private String TAG = PublishSkillActivity.class.getName();
    /**
     * Read from the starting intent in initView and used as the server filter in initData; 0 when
     * the caller sent no "type".
     */
    int type;

    List<Flate.FlateData> flates = new ArrayList<>();
    PublishSkillAdapter adapter;
    /**
     * Filled only when confirming; while still null the screen does not return a result.
     */
    String selectedTypeName;
    String selectedReleaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_type);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // initView must run before initData so this value is set before the request body is built.
        type = getIntent().getIntExtra("type", 0);
        String name = getIntent().getStringExtra("name");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        // The caller decides the title through the "name" extra.
        titleTitle.setText(name);
        // Shares flates with the adapter, so rows appended by addData and flags set by the
        // listener live in this list.
        adapter = new PublishSkillAdapter(R.layout.item_checkfilter, flates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcFilter.setLayoutManager(linearLayoutManager);
        rcFilter.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Kept inside the listener across taps; -1 means no row is selected.
            int selectedPosition = -1;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the adapter's shared list, the same one onViewClicked scans.
                List<Flate.FlateData> data = adapter.getData();
                for (Flate.FlateData entity : data) {
                    entity.setChecked(false);
                }
                // Tapping row 0 with nothing selected checks it; tapping 0 again unchecks all and
                // resets to -1; tapping 4 next leaves only 4 checked.
                if (selectedPosition == -1) {
                    data.get(position).setChecked(true);
                    selectedPosition = position;
                } else if (selectedPosition == position) {
                    for (Flate.FlateData entity : data) {
                        entity.setChecked(false);
                    }
                    selectedPosition = -1;
                } else if (selectedPosition != position) {
                    for (Flate.FlateData entity : data) {
                        entity.setChecked(false);
                    }
                    data.get(position).setChecked(true);
                    selectedPosition = position;
                }
                // Uses the outer field because the parameter is the raw BaseQuickAdapter; the full
                // redraw shows the moved check mark.
                PublishSkillActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // Request body is {"sendtype": type}, for example {"sendtype":0} when no type extra was
        // given.
        map.put("sendtype", type);
        JSONObject jsonObject = new JSONObject(map);
        // POST with the JSON body; the response is parsed into Flate and its rows appended.
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/information/getreleasetype", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Flate flate = new Gson().fromJson(response, Flate.class);
                // A null or empty list leaves the screen with no rows, so confirming can only show
                // the toast.
                if (flate.getData() != null && !flate.getData().isEmpty()) {
                    adapter.addData(flate.getData());
                }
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
                // The listener leaves at most one row checked, so this picks that row or changes
                // nothing.
                for (Flate.FlateData entity : adapter.getData()) {
                    if (entity.isChecked()) {
                        selectedTypeName = entity.getTypeName();
                        selectedReleaseId = entity.getReleaseId();
                    }
                }
                if (TextUtils.isEmpty(selectedTypeName)) {
                    ToastUtils.showShort("请选择分类");
                } else {
                    Intent intent = new Intent();
                    // The caller reads the chosen category from "skillid" and "skillname".
                    intent.putExtra("skillid", selectedReleaseId);
                    intent.putExtra("skillname", selectedTypeName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

}
