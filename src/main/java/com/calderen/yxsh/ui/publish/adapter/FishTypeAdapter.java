/*
 * Binds each FishTypeEntity into a row, with its type name in a text view and its checked flag
 * setting both a checkbox and the text color. No listener is attached, so the row only shows the
 * flag and never changes it.
 */
package com.calderen.yxsh.ui.publish.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishTypeEntity;

import java.util.List;

public class FishTypeAdapter extends BaseQuickAdapter<FishTypeEntity, BaseViewHolder> {
    public FishTypeAdapter(int layoutResId, @Nullable List<FishTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishTypeEntity item) {
        CheckBox checkBox = helper.getView(R.id.cb_ispress);
        TextView textView = helper.getView(R.id.tv_typename);
        textView.setText(item.getTypeName());
        // Both states are set explicitly so a recycled row drops the previous item's checkbox
        // state and color.
        if (item.isChecked()) {
            checkBox.setChecked(true);
            textView.setTextColor(Color.parseColor("#3aa5ff"));
        } else {
            checkBox.setChecked(false);
            textView.setTextColor(Color.parseColor("#585858"));
        }
    }

}
