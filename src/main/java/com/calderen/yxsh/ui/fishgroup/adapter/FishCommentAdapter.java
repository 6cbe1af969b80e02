/*
 * Binds catch-post comments to rows: author avatar, name and rating, text, relative time, view,
 * reply and like counts, and an image grid. The Activity passed in is kept only to open the
 * full-screen image preview. For each row, setCommentImages builds two lists from the same URLs,
 * one for the grid and one for the preview, so a tapped grid position indexes the same image in
 * both.
 */
package com.calderen.yxsh.ui.fishgroup.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupComment;
import com.calderen.yxsh.entity.PhotoInfo;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 渔获评论列表
 */

public class FishCommentAdapter extends BaseQuickAdapter<FishGroupComment.DataBean, BaseViewHolder> {

    /**
     * Needed because PictureSelector.create is given an Activity to start the preview from; the
     * adapter's own mContext is not used for that.
     */
    Activity activity;

    public FishCommentAdapter(int layoutResId, @Nullable List<FishGroupComment.DataBean> data,Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FishGroupComment.DataBean item) {
        MultiImageView multiImageView = helper.getView(R.id.muview_grid);
        // The like count text itself is the child click target for likes.
        helper.addOnClickListener(R.id.tv_zannum);
        helper.setText(R.id.tv_det_content, item.getCommentbody());
        ImageView imageView = helper.getView(R.id.iv_userimg);
        //头像
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.home_error_banner);
        Glide.with(mContext).load(item.getHeadimg()).apply(options).into(imageView);
        // createtime is converted from milliseconds to a seconds string before DateUtils.times
        // formats it, e.g. 1600000000500 becomes "1600000000".
        helper.setText(R.id.tv_det_time, DateUtils.times(String.valueOf(item.getCreatetime() / 1000)));
        helper.setText(R.id.tv_scannum, "浏览" + item.getBrowsingvolume());

        // The author's account level is used directly as the star rating.
        helper.setRating(R.id.rb_det_pinfen, item.getAccountlevel());
        helper.setText(R.id.tv_contenttary, item.getReplynum() + "");
        helper.setText(R.id.tv_zannum, item.getLikenum() + "");
        helper.setText(R.id.tv_usernikename, item.getNickname());

        setCommentImages(multiImageView, item.getCommentimg());
    }

    /**
     * imageUrls must not be null, because size() is called on it before any check.
     */
    private void setCommentImages(MultiImageView multiImageView, List<String> imageUrls) {
        List<PhotoInfo> images = new ArrayList<>();
        // Final so the click listener below can capture it; each row gets its own list, so a
        // listener always previews the images of the row it was bound with.
        final List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            final LocalMedia media = new LocalMedia();
            media.setPath(imageUrls.get(i));
            photoInfo.setUrl(imageUrls.get(i));
            images.add(photoInfo);
            selectList.add(media);
        }
        // The grid is given a list in both branches, so a comment without images leaves the grid
        // with an empty list.
        if (images != null && images.size() > 0) {
            multiImageView.setList(images);
        } else {
            multiImageView.setList(new ArrayList<PhotoInfo>());
        }
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview at the tapped position over all of this row's images, e.g.
                // tapping the third cell of four starts at index 2.
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList);
            }

        });
    }

}
