/*
 * Binds reply entries to rows, showing avatar, nickname, like count, text, and relative time plus
 * city, with the like icon clickable.
 */
package com.calderen.yxsh.ui.fishgroup.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.List;

/**
 * 回复列表
 */

public class Comment2ListAdapter extends BaseQuickAdapter<CommnetEntity, BaseViewHolder> {


    public Comment2ListAdapter(int layoutResId, @Nullable List<CommnetEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommnetEntity item) {
        RequestOptions options = new RequestOptions();
        helper.addOnClickListener(R.id.iv_iszan);
        options.placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        CircleImageView imageView = helper.getView(R.id.iv_userimg);
        // createtime is divided by 1000 before formatting, e.g. 1700000000123 becomes
        // "1700000000", so DateUtils.getStandardDate receives whole seconds and the leftover
        // milliseconds are dropped.
        String userTime = DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000));
        Glide.with(mContext).load(item.getUser().getHeadImg()).apply(options).into(imageView);
        helper.setText(R.id.tv_nikename, item.getUser().getNickName());
        helper.setText(R.id.tv_zan_num, item.getLikenum() + "");
        helper.setText(R.id.tv_comment_content, item.getCommentbody());
        // Time and sending city are joined with three spaces into one text view.
        helper.setText(R.id.tv_timeaddress, userTime + "   " + item.getSendcity());
    }
}
