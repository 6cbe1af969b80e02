/*
 * Loads release modules from the server with a GET request and lists them one per row. onCreate
 * binds the views, creates the empty list and adapter, then sends the request; the callback
 * appends the parsed rows. This screen has no per-row selection: confirming returns whatever the
 * flates field refers to at that moment.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Flate;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.publish.adapter.FlateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlateActivity extends AppCompatActivity {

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
    private String TAG = FlateActivity.class.getName();
    FlateAdapter adapter;
    /**
     * Starts as the empty list handed to the adapter; the response callback later points it at the
     * list parsed from the server.
     */
    List<Flate.FlateData> flates=new ArrayList<>();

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
        // No item click listener is attached, so rows here are display only.
        adapter = new FlateAdapter(R.layout.item_filter, flates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFlate.setLayoutManager(linearLayoutManager);
        recyclerViewFlate.setAdapter(adapter);
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                    Intent intent = new Intent();
                    // Before the response this is the empty starting list; after it, the
                    // Gson-built list, which Gson creates as an ArrayList, so the cast holds.
                    intent.putParcelableArrayListExtra("flate",(ArrayList<? extends Parcelable>) flates);
                    setResult(RESULT_OK, intent);
                    finish();
                break;
        }
    }

    private void initData() {
        // A plain GET with no request body.
        HttpUtil.get(this, TAG, "https://203.0.113.10:8080/app/information/getreleasetype", null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Flate flate = new Gson().fromJson(response, Flate.class);
                if (flate.getData() != null && flate.getData().size() > 0) {
                    // Reassigning the field does not change the adapter's list; addData copies
                    // these rows into the list the adapter already holds.
                    flates = flate.getData();
                    adapter.addData(flates);
                }
            }
        });


    }

}
