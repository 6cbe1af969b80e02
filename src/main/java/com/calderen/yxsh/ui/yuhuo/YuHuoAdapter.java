/*
 * Binds one post row: the author's avatar through Glide, the name, time and city, the title, the
 * comment, share and like counts, and a grid of post images. Tapping an image opens a full-screen
 * preview of the same row's images at the tapped index.
 */
package com.calderen.yxsh.ui.yuhuo;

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
 * Binds one post row. Like and share taps are only registered here; the host's child-click listener
 * acts on them by view id.
 */
public class YuHuoAdapter extends BaseQuickAdapter<InfomationIdList.ListData, BaseViewHolder> {

    /**
     * Used only to launch the image preview. The avatar load uses the adapter's own context.
     */
    Activity activity;
    public YuHuoAdapter(int layoutResId, @Nullable List<InfomationIdList.ListData> data,Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationIdList.ListData item) {
        RequestOptions options = new RequestOptions();
        // The placeholder shows while the avatar loads and stays if the load fails.
        options.error(R.drawable.placeholder).placeholder(R.drawable.placeholder);
        helper.setText(R.id.tv_send_type,""+ PostType.GetType(item.getSendtype()));
        ImageView view = helper.getView(R.id.iv_yhheadimg);
        // Registering these ids makes BaseQuickAdapter forward their taps to the host's
        // child-click listener.
        helper.addOnClickListener(R.id.rl_zan);
        helper.addOnClickListener(R.id.rl_post_share);
        GlideApp.with(mContext).load(item.getUser().getHeadImg()).apply(options).into(view);
        helper.setText(R.id.tv_yhname,item.getUser().getNickName());
        // createtime is divided by 1000 before formatting, so for example 90000 becomes the string
        // "90".
        helper.setText(R.id.tv_yhtimeaddress, DateUtils.getStandardDate(String.valueOf(item.getCreatetime()/1000))+"   "+item.getSendcity());
        helper.setText(R.id.tv_yh_content,item.getTitle());
        helper.setText(R.id.tv_commentnum,""+item.getCommentnum());
        helper.setText(R.id.tv_sharenum,""+item.getSharenum());
        helper.setText(R.id.tv_zannum,""+item.getPraisenum());
        final MultiImageView yhimages = helper.getView(R.id.iv_yhimages);
        // Two parallel lists are built fresh on each bind, so index i in the grid and index i in
        // the preview list name the same URL. That lets the grid's click position open the
        // matching picture.
        List<PhotoInfo> imgData = new ArrayList<>();
        if (item.getImg()!=null&&!item.getImg().isEmpty()){
            List<LocalMedia> selectList = new ArrayList<>();
            imgData.clear();
            selectList.clear();
            for (final String s:item.getImg()) {
                PhotoInfo photoInfo = new PhotoInfo();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                photoInfo.setUrl(s);
                imgData.add(photoInfo);
                selectList.add(localMedia);
            }
            if (imgData!=null&&imgData.size()>0){
                yhimages.setList(imgData);
                // The listener is replaced on each bind, so a recycled view previews the images of
                // the row it now shows.
                yhimages.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                });
            }
        }else {
            // Rows without images get an empty list, so a recycled view does not keep the previous
            // row's pictures.
            yhimages.setList(new ArrayList<PhotoInfo>());
        }

    }
}
