/*
 * Binds each Fishflist item into a row with three parts: its fish name as text, its image path
 * loaded through Glide, and a checkbox that both shows and writes the item's checked flag. Because
 * the listener changes the item itself, the adapter's data list holds the live selection, and
 * callers can read it back from there.
 */
package com.calderen.yxsh.ui.publish.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishFType;

import java.util.List;

public class FishTypeTAdapter extends BaseQuickAdapter<FishFType.Fishflist, BaseViewHolder> {
    public FishTypeTAdapter(int layoutResId, @Nullable List<FishFType.Fishflist> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FishFType.Fishflist item) {
        ImageView imageView = helper.getView(R.id.iv_fish_name);
        helper.setText(R.id.tv_fish_name, item.getFishName());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder)
                .centerCrop();
        // The placeholder fills the view while the image loads, and centerCrop scales the image to
        // fill the view, trimming whatever overflows.
        Glide.with(mContext).load(item.getImgPath()).apply(options).into(imageView);
        // The checkbox writes back to this item; set after the listener, it shows the item's own
        // value even on a recycled row.
        helper.setOnCheckedChangeListener(R.id.cb_ischeck, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        ((CompoundButton) helper.getView(R.id.cb_ischeck)).setChecked(item.isChecked());
    }
}
