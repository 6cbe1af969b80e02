/*
 * Shows each reply to the user as a row with the replier's avatar, nickname, reply text and a
 * formatted time. The avatar is loaded through GlideApp with a placeholder image. Each entry must
 * carry a user object, because getUser() is dereferenced without a check.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfoReply;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.List;

/**
 * 评论我的----评论我的
 */
public class MyInfoReplyadapter extends BaseQuickAdapter<InfoReply.InfoReplyData,BaseViewHolder>{


    public MyInfoReplyadapter(int layoutResId,  @Nullable List<InfoReply.InfoReplyData> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InfoReply.InfoReplyData item) {
        CircleImageView  userimg=helper.getView(R.id.iv_userimg);
        // Creation time is taken as milliseconds and cut to whole seconds, e.g. 1600000000500
        // becomes "1600000000", before DateUtils formats it.
        String standardDate = DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000));
            // The placeholder shows only until the load finishes; no error image is set.
            GlideApp.with(mContext).load(item.getUser().getHeadImg()).placeholder(R.drawable.placeholder).into(userimg);
            helper.setText(R.id.tv_nikename,item.getUser().getNickName());
            helper.setText(R.id.tv_comment_content,item.getCommentbody());
            helper.setText(R.id.tv_timeaddress,standardDate);

    }



}
