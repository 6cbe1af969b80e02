/*
 * Shows each like on the user's content as a row with the liker's avatar, nickname, a text for the
 * like type and a formatted time. The avatar is loaded through GlideApp with a placeholder. Each
 * entry must carry a user object, because getUser() is dereferenced without a check.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfoZan;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.List;

/**
 * 评论我的---赞过我的
 */
public class MyInfoZanAdapter extends BaseQuickAdapter<InfoZan.InfoZanData,BaseViewHolder>{


    public MyInfoZanAdapter(int layoutResId, @Nullable List<InfoZan.InfoZanData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoZan.InfoZanData item) {
        CircleImageView  userimg=helper.getView(R.id.iv_userimg);
        // Milliseconds are cut to a seconds string, e.g. 1650000000123 becomes "1650000000",
        // before formatting.
        String standardDate = DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000));
        GlideApp.with(mContext).load(item.getUser().getHeadImg()).placeholder(R.drawable.placeholder).into(userimg);
        helper.setText(R.id.tv_nikename,item.getUser().getNickName());
        // The content view shows the like type's text instead of a comment body.
        helper.setText(R.id.tv_comment_content,item.getTypetostring());
        helper.setText(R.id.tv_timeaddress,standardDate);

    }
}
