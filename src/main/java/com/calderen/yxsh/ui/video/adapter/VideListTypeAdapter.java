/*
 * Fills each video row with a thumbnail cut from the video itself, plus its title and illustrate
 * text, using the same row view ids as the video type list.
 */
package com.calderen.yxsh.ui.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.image.GlideApp;

import java.util.List;

public class VideListTypeAdapter extends BaseQuickAdapter<VideoFourEntity.VedioFourBean, BaseViewHolder> {


    public VideListTypeAdapter(int layoutResId, @Nullable List<VideoFourEntity.VedioFourBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoFourEntity.VedioFourBean item) {


        // The row shows the placeholder both while the snapshot loads and if it fails.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder);
        ImageView iView = helper.getView(R.id.video_img);
        // the OSS snapshot parameter turns the video address into a thumbnail image
        GlideApp.with(mContext).load(item.getVideoimage() + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast").apply(options).into(iView);
        // The title view gets the entry's title and the content view its illustrate field,
        // matching the ids VideAdapter binds.
        helper.setText(R.id.video_title, item.getTitle());
        helper.setText(R.id.vidoe_content, item.getIllustrate());
    }
}
