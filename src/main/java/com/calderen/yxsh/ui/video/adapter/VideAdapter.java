/*
 * Fills each video type row with a cover image loaded through GlideApp, the type name as title and
 * the entry's title as the content line.
 */
package com.calderen.yxsh.ui.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.VideoType;
import com.calderen.yxsh.image.GlideApp;

import java.util.List;

public class VideAdapter extends BaseQuickAdapter<VideoType, BaseViewHolder> {


    /**
     * The layout passed in must contain video_img, video_title and vidoe_content, since convert
     * looks them up on every row.
     */
    public VideAdapter(int layoutResId, @Nullable List<VideoType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoType item) {

        // The placeholder drawable stands in both while the cover loads and when loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder);
        ImageView iView = helper.getView(R.id.video_img);
        GlideApp.with(mContext).load(item.getReleaseimg()).apply(options).into(iView);
        helper.setText(R.id.video_title, item.getTypeName());
        helper.setText(R.id.vidoe_content, item.getTitle());
    }
}
