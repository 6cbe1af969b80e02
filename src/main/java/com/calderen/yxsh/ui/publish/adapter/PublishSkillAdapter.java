/*
 * Binds each Flate.FlateData into a row, with its type name as text and its checked flag setting a
 * checkbox and the text color. Nothing here listens to the checkbox, so the flag changes only
 * through the item and a rebind.
 */
package com.calderen.yxsh.ui.publish.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Flate;

import java.util.List;

public class PublishSkillAdapter extends BaseQuickAdapter<Flate.FlateData, BaseViewHolder> {
    public PublishSkillAdapter(int layoutResId, @Nullable List<Flate.FlateData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Flate.FlateData item) {
        CheckBox checkBox = helper.getView(R.id.cb_ispress);
        TextView textView = helper.getView(R.id.tv_typename);
        textView.setText(item.getTypeName());
        // The checkbox and the color are both set in each branch so a recycled row shows only this
        // item's state.
        if (item.isChecked()) {
            checkBox.setChecked(true);
            textView.setTextColor(Color.parseColor("#3aa5ff"));
        } else {
            checkBox.setChecked(false);
            textView.setTextColor(Color.parseColor("#585858"));
        }
    }
}
