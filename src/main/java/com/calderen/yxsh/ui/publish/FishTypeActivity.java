/*
 * Lets the user pick exactly one fishing-spot type from a fixed local list of seven and returns it
 * to the caller. initView fills the list, attaches a single-choice click listener, and nothing is
 * fetched from the network. The click listener keeps the checked flags on the entities and its own
 * selectedPosition in step. The confirm button reads back whichever entity is checked and only
 * finishes with a result when one exists.
 */
package com.calderen.yxsh.ui.publish;

import android.content.Intent;
import android.os.Bundle;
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
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.FishTypeEntity;
import com.calderen.yxsh.ui.publish.adapter.FishTypeAdapter;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FishTypeActivity extends BaseActivity {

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
    /**
     * Backing list shared with the adapter, so checked flags set through adapter.getData() are the
     * flags read at confirm time.
     */
    List<FishTypeEntity> types = new ArrayList<>();
    FishTypeAdapter adapter;
    private String TAG = FishTypeActivity.class.getName();
    /**
     * Filled only when confirming; they stay null while nothing is checked, which drives the empty
     * check below.
     */
    String selectedTypeId;
    String selectedTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleRight.setText("确定");
        titleRight.setVisibility(View.VISIBLE);
        titleTitle.setText("选择钓场类型");
        // Each entry pairs a display name with an id, t1 to t7 in list order; the id is what the
        // caller receives.
        FishTypeEntity fishTypeEntity1 = new FishTypeEntity("野河", "t1");
        FishTypeEntity fishTypeEntity2 = new FishTypeEntity("水库", "t2");
        FishTypeEntity fishTypeEntity3 = new FishTypeEntity("欢乐塘", "t3");
        FishTypeEntity fishTypeEntity4 = new FishTypeEntity("斤斤塘", "t4");
        FishTypeEntity fishTypeEntity5 = new FishTypeEntity("竞技塘", "t5");
        FishTypeEntity fishTypeEntity6 = new FishTypeEntity("黑坑", "t6");
        FishTypeEntity fishTypeEntity7 = new FishTypeEntity("其他", "t7");
        types.add(fishTypeEntity1);
        types.add(fishTypeEntity2);
        types.add(fishTypeEntity3);
        types.add(fishTypeEntity4);
        types.add(fishTypeEntity5);
        types.add(fishTypeEntity6);
        types.add(fishTypeEntity7);
        adapter = new FishTypeAdapter(R.layout.item_checkfilter, types);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcFilter.setLayoutManager(linearLayoutManager);
        rcFilter.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Lives inside the listener, so it survives between taps; -1 means nothing is
            // selected.
            int selectedPosition = -1;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter shadows the field, but both refer to the same adapter, so this
                // list is types.
                List<FishTypeEntity> data = adapter.getData();
                for (FishTypeEntity entity : data) {
                    entity.setChecked(false);
                }
                // Tapping position 2 with nothing selected checks it; tapping 2 again clears
                // everything and resets to -1; tapping 5 after 2 leaves only 5 checked.
                if (selectedPosition == -1) {
                    data.get(position).setChecked(true);
                    selectedPosition = position;
                } else if (selectedPosition == position) {
                    for (FishTypeEntity entity : data) {
                        entity.setChecked(false);
                    }
                    selectedPosition = -1;
                } else if (selectedPosition != position) {
                    for (FishTypeEntity entity : data) {
                        entity.setChecked(false);
                    }
                    data.get(position).setChecked(true);
                    selectedPosition = position;
                }
                // Goes through the outer field because the parameter adapter is the raw
                // BaseQuickAdapter type; the redraw shows the new checked flags.
                FishTypeActivity.this.adapter.notifyDataSetChanged();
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
                // The listener leaves at most one entity checked, so this loop picks up that one
                // or leaves both fields as they were.
                for (FishTypeEntity entity : adapter.getData()) {
                    if (entity.isChecked()) {
                        selectedTypeName = entity.getTypeName();
                        selectedTypeId = entity.getTypeId();
                    }
                }
                // An unchecked list leaves selectedTypeName null, so a toast is shown and the
                // screen stays open.
                if (TextUtils.isEmpty(selectedTypeName)) {
                    ToastUtils.showShort("请选择分类");
                } else {
                    Intent intent = new Intent();
                    // The caller reads the result from the extras "name" and "id".
                    intent.putExtra("name", selectedTypeName);
                    intent.putExtra("id", selectedTypeId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
