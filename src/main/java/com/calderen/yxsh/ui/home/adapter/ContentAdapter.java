/*
 * Binds InfomationIdList.ListData posts in two ways: item type 1 uses item_video with an embedded
 * video player, and any other type takes the picture-post branch with item_yuhuo's MultiImageView.
 * Both branches fill the same author, time and city, title and counter fields. Both also register
 * child ids, so taps on share and like reach the adapter's item-child click callback. Tapping a
 * picture opens a full-screen preview of that post's images through PictureSelector, which uses
 * the Activity passed to the constructor.
 */
package com.calderen.yxsh.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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

public class ContentAdapter extends BaseMultiItemQuickAdapter<InfomationIdList.ListData, BaseViewHolder> {
    /**
     * Needed because PictureSelector.create takes an Activity, while the base adapter's mContext
     * is only a Context.
     */
    Activity activity;

    public ContentAdapter(List data, Activity activity) {
        super(data);
        this.activity = activity;
        // Registers a layout for each item type; the base adapter inflates the one that matches
        // each item's getItemType.
        addItemType(1, R.layout.item_video);
        addItemType(0, R.layout.item_yuhuo);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationIdList.ListData item) {
        if (item.getItemType() == 1) {
            TextView tvOfficial = helper.getView(R.id.tv_official);
            // The official badge shows only when auditstate equals 1 and is hidden otherwise,
            // since a recycled view may still show it from an earlier item.
            if (item.getAuditstate() == 1) {
                tvOfficial.setVisibility(View.VISIBLE);
            } else {
                tvOfficial.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_send_type, "" + PostType.GetType(item.getSendtype()));
            JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.iv_video);
            // The first entry of the image list serves as the video URL, so a video item needs at
            // least one entry there.
            String imageUrl = item.getImg().get(0);
            jzVideoPlayerStandard.setUp(imageUrl, 0, "");
            // The thumbnail comes from the same video URL with a processing query appended, and it
            // is drawn into the player's own thumbnail view.
            GlideApp.with(mContext).load(imageUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast").into(jzVideoPlayerStandard.thumbImageView);
            ImageView iv_headimg = helper.getView(R.id.iv_yhheadimg);
            GlideApp.with(mContext).load(item.getUser().getHeadImg()).placeholder(R.drawable.placeholder).into(iv_headimg);
            helper.setText(R.id.tv_yhname, item.getUser().getNickName());
            // createtime is divided by 1000 with integer division before formatting, so 1234567
            // becomes "1234"; the city follows after three spaces.
            helper.setText(R.id.tv_yhtimeaddress, DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000L)) + "   " + item.getSendcity());
            helper.setText(R.id.tv_yh_content, item.getTitle());
            helper.setText(R.id.tv_commentnum, item.getCommentnum() + "");
            helper.setText(R.id.tv_sharenum, item.getSharenum() + "");
            helper.setText(R.id.tv_zannum, item.getPraisenum() + "");
            helper.addOnClickListener(R.id.rl_video_share);
            helper.addOnClickListener(R.id.rl_video_zan);
        } else {
            TextView tvOfficial = helper.getView(R.id.tv_official);
            if (item.getAuditstate() == 1) {
                tvOfficial.setVisibility(View.VISIBLE);
            } else {
                tvOfficial.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_send_type, "" + PostType.GetType(item.getSendtype()));
            helper.addOnClickListener(R.id.rl_zan);
            helper.addOnClickListener(R.id.rl_post_share);
            ImageView iv_headimg = helper.getView(R.id.iv_yhheadimg);
            GlideApp.with(mContext).load(item.getUser().getHeadImg()).into(iv_headimg);
            helper.setText(R.id.tv_yhname, item.getUser().getNickName());
            helper.setText(R.id.tv_yhtimeaddress, DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000L)) + "   " + item.getSendcity());
            helper.setText(R.id.tv_yh_content, item.getTitle());
            helper.setText(R.id.tv_commentnum, item.getCommentnum() + "");
            helper.setText(R.id.tv_sharenum, item.getSharenum() + "");
            helper.setText(R.id.tv_zannum, item.getPraisenum() + "");
            MultiImageView contentimage = helper.getView(R.id.iv_yhimages);
            final List<PhotoInfo> postphotos = new ArrayList<>();
            final List<LocalMedia> medias = new ArrayList<>();
            // Builds two parallel lists from the same URLs, PhotoInfo for the grid and LocalMedia
            // for the preview, so a tapped grid position indexes the same picture in both.
            for (String url : item.getImg()
                    ) {
                PhotoInfo photoInfo = new PhotoInfo();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                photoInfo.setUrl(url);
                postphotos.add(photoInfo);
                medias.add(localMedia);
            }
            if (postphotos != null && postphotos.size() > 0) {
                contentimage.setList(postphotos);
            } else {
                // An empty list is still set, so a recycled grid drops the previous post's
                // pictures.
                contentimage.setList(new ArrayList<>());
            }
            contentimage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position, medias);
                }
            });
        }
    }
}
