/*
 * Binds a mixed list of detail entries, showing type-3 rows as text and type-1 rows as images
 * loaded by Glide. As image rows are bound, their addresses are gathered into a shared media list.
 * Tapping any image opens PictureSelector's external preview over that whole list.
 */
package com.calderen.yxsh.ui.video.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.AllDetList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DetTypedapter extends BaseMultiItemQuickAdapter<AllDetList.AllDetListBean.ListBean, BaseViewHolder> {
    private Activity activity;

    /**
     * Preview source shared by every image row; it grows in the order image rows are first bound
     * and is never cleared here.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Items whose image is already in mediaList; add returns false for an item seen before, so
     * rebinding a recycled row adds no second entry.
     */
    Set<AllDetList.AllDetListBean.ListBean> collected = new HashSet<>();


    /**
     * Maps each item's type to a layout: 3 to the text row, 1 to the image row.
     */
    public DetTypedapter(List data,
                         Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(3, R.layout.add_text);
        addItemType(1, R.layout.add_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllDetList.AllDetListBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 3:

                // Text rows reuse the file address field as the text they display.
                helper.setText(R.id.tv_add, item.getFileAddress());
                break;
            case 1:

                ImageView imageView = helper.getView(R.id.iv_addimg);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .error(R.drawable.placeholder);

                Glide.with(mContext).load(item.getFileAddress()).apply(options).into(imageView);
                // every bound image is collected once so the preview can page through them
                LocalMedia media = new LocalMedia();
                media.setPath(item.getFileAddress());
                if (collected.add(item)) {
                    mediaList.add(media);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(0, mediaList);
                    }
                });

                break;
        }
    }

}
