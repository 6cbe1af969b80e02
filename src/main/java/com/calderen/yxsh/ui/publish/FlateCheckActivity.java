/*
 * Loads release modules from the server and lets the user choose one before returning its name and
 * id. onCreate binds the views, builds the adapter with a single-choice click listener, then sends
 * a GET request whose callback appends the rows. Selection state lives in two places that the
 * listener keeps in step: each entity's checked flag and the listener's selectedPosition.
 * Confirming scans the checked flags and only finishes with a result once a module is chosen.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.publish.adapter.FlateCheckAdapter;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FlateCheckActivity extends AppCompatActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.recyclerView_flate)
    RecyclerView recyclerViewFlate;
    private String TAG = FlateCheckActivity.class.getName();

    /**
     * Initial list handed to the adapter; rows from the server are appended to it through addData.
     */
    List<Flate.FlateData> flates = new ArrayList<>();
    FlateCheckAdapter adapter;
    /**
     * Set only at confirm time from the checked entity; while typeName stays null the screen
     * refuses to close with a result.
     */
    private String typeName;
    private String reId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flate);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        titleTitle.setText("选择模块");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        // Uses the checkable row layout, unlike FlateActivity, so the checked flag is visible per
        // row.
        adapter = new FlateCheckAdapter(R.layout.item_checkfilter, flates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFlate.setLayoutManager(linearLayoutManager);
        recyclerViewFlate.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Kept in the anonymous listener so it persists across taps; -1 means no row is
            // selected.
            int selectedPosition = -1;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same list as the adapter's data, so flags changed here are read by
                // onViewClicked.
                List<Flate.FlateData> data = adapter.getData();
                for (Flate.FlateData entity : data) {
                    entity.setChecked(false);
                }
                // With nothing selected, tapping row 1 checks it; tapping 1 again unchecks all and
                // resets to -1; tapping 3 afterwards checks only 3.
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
                // Redraws every row so the old and new check marks both update.
                FlateCheckActivity.this.adapter.notifyDataSetChanged();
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
                // Takes the name and id of the checked entity; the listener allows at most one.
                for (Flate.FlateData entity : adapter.getData()) {
                    if (entity.isChecked()) {
                        typeName = entity.getTypeName();
                        reId = entity.getReleaseId();
                    }
                }
                // With no module checked, typeName is still null, so a toast is shown instead of
                // returning.
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showShort("请选择模块");
                } else {
                    Intent intent = new Intent();
                    // The caller reads the extras "typeName" and "reId".
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("reId", reId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    private void initData() {
        // GET with no body; the response is parsed into Flate and its getData() rows.
        HttpUtil.get(this, TAG, "https://203.0.113.10:8080/app/information/getreleasetype", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Flate flate = new Gson().fromJson(response, Flate.class);
                if (flate.getData() != null && flate.getData().size() > 0) {
                    // Reassigning the field leaves the adapter's list unchanged; the rows reach it
                    // only through addData.
                    flates = flate.getData();
                    adapter.addData(flates);
                }
            }
        });
    }

}
