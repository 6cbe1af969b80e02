/*
 * Shows a four-column grid of fish types fetched from the server and hands them back to the
 * calling screen. onCreate binds the views, builds the empty grid, then starts a POST request
 * whose callback appends the parsed list to the adapter. The grid must exist before the request
 * runs, because the callback writes into its adapter. Tapping the right title button returns every
 * entry in the adapter as a parcelable list, not a filtered subset.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.FishFType;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.publish.adapter.FishTypeTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FishFActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.recyclerView_fish)
    RecyclerView recyclerViewFish;
    private String TAG = FishFActivity.class.getName();
    FishTypeTAdapter fishTypeAdapter;
    /**
     * Backing list handed to the adapter; BaseQuickAdapter.addData appends to this same ArrayList,
     * so it fills when the response arrives.
     */
    List<FishFType.Fishflist> fishTypes=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_f);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleTitle.setText("选择鱼类");
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        // The adapter shares fishTypes rather than copying it, which is why onViewClicked can cast
        // getData() back to ArrayList.
        fishTypeAdapter=new FishTypeTAdapter(R.layout.item_fisf_type,fishTypes);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewFish.setLayoutManager(gridLayoutManager);
        // Four columns with 10 px spacing; the column count must match the GridLayoutManager's
        // span count above.
        recyclerViewFish.addItemDecoration(new GridSpacingItemDecoration(4, 10, true));
        recyclerViewFish.setAdapter(fishTypeAdapter);

    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                Intent intent = new Intent();
                // Sends the whole adapter list under "fishtype"; Fishflist must be Parcelable for
                // this extra, and an empty list is sent if the request has not answered yet.
                intent.putParcelableArrayListExtra("fishtype", (ArrayList<? extends Parcelable>) fishTypeAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // Request body is the JSON object {"sort":1}.
        map.put("sort", 1);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.post(this, TAG, "https://203.0.113.10:8080/app/anglingsiteandshop/getfishtypelist", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // The raw response string is parsed with Gson into the FishFType wrapper whose
                // getData() holds the rows.
                FishFType fishFType = new Gson().fromJson(response, FishFType.class);
                // A null or empty list leaves the grid as it is.
                if (fishFType.getData() != null && fishFType.getData().size() > 0) {
                    fishTypeAdapter.addData(fishFType.getData());
                }
            }
        });
    }
}
