/*
 * Fills each video card with a thumbnail, title and description from a
 * VideoFourEntity.VedioFourBean, using the layout id given to the constructor.
 */
package com.calderen.yxsh.ui.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.VideoFourEntity;
import com.calderen.yxsh.image.GlideApp;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoFourEntity.VedioFourBean, BaseViewHolder> {

    public VideoAdapter(@LayoutRes int layoutResId, @Nullable List<VideoFourEntity.VedioFourBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoFourEntity.VedioFourBean item) {
        RequestOptions options = new RequestOptions();
        // The same placeholder drawable covers both the wait while loading and a failed load.
        options.error(R.drawable.placeholder).placeholder(R.drawable.placeholder);
        ImageView mImageView = helper.getView(R.id.video_img);
        // getVideoimage is treated as a video URL; the appended processing query makes the request
        // return a still frame that Glide can decode.
        GlideApp.with(mContext).load(item.getVideoimage()+"?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast").apply(options).into(mImageView);
        helper.setText(R.id.video_title,item.getTitle());
        helper.setText(R.id.vidoe_content,item.getIllustrate());
    }
}
