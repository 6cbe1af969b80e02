/*
 * Renders each post as a list row with an avatar loaded through Glide, the nickname, a formatted
 * time with the city, the text, the comment, like and share counts, a post type label and a grid
 * of images. Tapping an image opens PictureSelector's external preview over all of that post's
 * images, starting at the tapped one. The like and share areas are registered as child click
 * targets.
 */
package com.calderen.yxsh.ui.luya;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.entity.PhotoInfo;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.PostType;
import com.calderen.yxsh.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓者圈帖子列表
 */


public class Postdapter extends BaseQuickAdapter<InfomationIdList.ListData, BaseViewHolder> {

    Activity activity;

    public Postdapter(int layoutResId, @Nullable List<InfomationIdList.ListData> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationIdList.ListData item) {

        RequestOptions options = new RequestOptions();
        helper.setText(R.id.tv_send_type, "" + PostType.GetType(item.getSendtype()));
        // The same banner drawable shows while the avatar loads and when it fails; the image is
        // center-cropped.
        options.error(R.drawable.home_error_banner).centerCrop().placeholder(R.drawable.home_error_banner);
        ImageView imageView = helper.getView(R.id.ch1_userimage);

        // Taps on these two views go to the adapter's item-child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.rl_location_zan);
        helper.addOnClickListener(R.id.rl_location_share);

        GlideApp.with(mContext).load(item.getUser().getHeadImg()).apply(options).into(imageView);//头像

        setImg(helper.getView(R.id.post_gv), item.getImg());//图片

        helper.setText(R.id.ch1_nikename, item.getUser().getNickName());//名字

        // createtime is divided by 1000 before formatting, so 1500000000123 is passed as
        // "1500000000", then three spaces and the send city follow.
        helper.setText(R.id.tv_time, DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000L)) + "   " + item.getSendcity());

        helper.setText(R.id.tv_content1, item.getIllustrate());//文字描述

        helper.setText(R.id.tv_commentnum, "" + item.getCommentnum());//评论

        helper.setText(R.id.tv_zannum, "" + item.getPraisenum());//赞

        helper.setText(R.id.tv_sharenum, "" + item.getSharenum());//分享
    }

    /**
     * Builds two parallel lists from the URLs, PhotoInfo for the grid and LocalMedia for the
     * preview, so index i in both is the same image.
     */
    private void setImg(MultiImageView multiImageView, List<String> img) {
        List<PhotoInfo> info = new ArrayList<>();
        final List<LocalMedia> localMediaList = new ArrayList<>();
        for (String url : img) {
            PhotoInfo photoInfo = new PhotoInfo();
            LocalMedia localMedia = new LocalMedia();
            photoInfo.setUrl(url);
            localMedia.setPath(url);
            info.add(photoInfo);
            localMediaList.add(localMedia);
        }

        if (info != null && info.size() > 0) {
            multiImageView.setList(info);
        } else {
            multiImageView.setList(new ArrayList<PhotoInfo>());
        }

        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid position indexes localMediaList directly, which works because both
                // lists were filled in the same order.
                PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position, localMediaList);
            }
        });
    }
}
