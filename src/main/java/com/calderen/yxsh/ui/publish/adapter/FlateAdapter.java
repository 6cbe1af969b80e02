package com.calderen.yxsh.ui.publish.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Flate;

import java.util.List;

/**
 * The checkbox shows the item's value when bound, and the user's taps drive the item.
 */
public class FlateAdapter extends BaseQuickAdapter<Flate.FlateData, BaseViewHolder> {
    int selectedIndex = 0;

    public FlateAdapter(int layoutResId, @Nullable List<Flate.FlateData> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final Flate.FlateData item) {
        CheckBox checkBox = helper.getView(R.id.cb_ispress);
        final TextView textView=helper.getView(R.id.tv_typename);
        textView.setText(item.getTypeName());

        // Text color changes when the checkbox fires a change, from a tap or from binding the
        // item's stored value below.
        helper.setOnCheckedChangeListener(R.id.cb_ispress, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the item in step with the checkbox so callers reading the list see the
                // user's choice.
                item.setChecked(isChecked);
                if (isChecked) {
                    textView.setTextColor(Color.parseColor("#3aa5ff"));
                } else {
                    textView.setTextColor(Color.parseColor("#585858"));
                }
            }
        });
        checkBox.setChecked(item.isChecked());
    }
}
