/*
 * Binds each FlateData to a row with a checkbox and a type name. Toggling the box writes the state
 * back onto the item and colours the name blue when checked or grey when not.
 */
package com.calderen.yxsh.ui.skill;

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

public class FilterTypeAdapter extends BaseQuickAdapter<Flate.FlateData, BaseViewHolder> {


    public FilterTypeAdapter(int layoutResId, @Nullable List<Flate.FlateData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Flate.FlateData item) {
        final CheckBox checkBox = helper.getView(R.id.cb_ispress);
        final TextView tvTypeName = helper.getView(R.id.tv_typename);

        tvTypeName.setText(item.getTypeName());
        helper.setOnCheckedChangeListener(R.id.cb_ispress, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setChecked(isChecked);
                item.setChecked(isChecked);
                if (isChecked) {
                    tvTypeName.setTextColor(Color.parseColor("#3aa5ff"));
                } else {
                    tvTypeName.setTextColor(Color.parseColor("#585858"));
                }
            }
        });
        // Restores the item's own flag, so a recycled row does not keep the tick of the item it
        // showed before.
        checkBox.setChecked(item.isChecked());

    }
}
