/*
 * Binds rows of a multi-type list of HomeItemEntity items. The constructor links each of the three
 * view-type constants to its own row layout, and convert switches on the row's view type to fill
 * that layout from the item's text.
 */
package com.calderen.yxsh.ui.location.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.HomeItemEntity;
import com.calderen.yxsh.entity.PhotoInfo;
import com.calderen.yxsh.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 渔获
 */

public class LocationAdapter extends BaseMultiItemQuickAdapter<HomeItemEntity, BaseViewHolder> {

    /**
     * The adapter uses the given list as its data. Each addItemType call maps one view-type
     * constant to the layout inflated for rows of that type.
     */
    public LocationAdapter(Context context, List data) {
        super(data);
        addItemType(HomeItemEntity.YUHUO, R.layout.item_chonse1);
        addItemType(HomeItemEntity.WENDA, R.layout.item_chonse2);
        addItemType(HomeItemEntity.JIQIAO, R.layout.item_chonse3);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemEntity item) {
        // The branch is chosen by the holder's view type, so it always matches the layout that was
        // registered for that type in the constructor.
        switch (helper.getItemViewType()) {
            case HomeItemEntity.YUHUO:
                helper.setText(R.id.tv_content1, item.getCotent());
                break;
            case HomeItemEntity.WENDA:
                break;
            case HomeItemEntity.JIQIAO:
                TextView textView = helper.getView(R.id.tv_content);
                textView.setText("1235");
                helper.setText(R.id.tv_content, item.getCotent() + "aa");
                break;

        }
    }



    private void setYuhoData(MultiImageView multiImageView) {
        List<PhotoInfo> dataList = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl("fdsdfsa" + i);
            dataList.add(photoInfo);
        }
        if (null != dataList && dataList.size() > 0) {
            multiImageView.setList(dataList);
        }
    }
}
