/*
 * Binds top-level comment entries to rows. It differs from the reply adapter only in showing a
 * reply count and making the whole like area clickable.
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
 * 评论列表
 */

public class CommentListAdapter extends BaseQuickAdapter<CommnetEntity, BaseViewHolder> {


    public CommentListAdapter(int layoutResId, @Nullable List<CommnetEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommnetEntity item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        CircleImageView imageView = helper.getView(R.id.iv_userimg);
        // Milliseconds are turned into whole seconds by integer division before formatting, e.g.
        // 1650000000999 becomes "1650000000".
        String userTime = DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000));
        Glide.with(mContext).load(item.getUser().getHeadImg()).apply(options).into(imageView);
        // The like area ll_zan, not just its icon, is the child click target here.
        helper.addOnClickListener(R.id.ll_zan);
        helper.setText(R.id.tv_nikename, item.getUser().getNickName());
        helper.setText(R.id.tv_zan_num, item.getLikenum() + "");
        helper.setText(R.id.tv_comment_content, item.getCommentbody());
        helper.setText(R.id.tv_timeaddress, userTime + "   " + item.getSendcity());
        // Reply and like counts are turned to text by appending an empty string, so 0 shows as
        // "0".
        helper.setText(R.id.tv_reply_num, item.getReplynum() + "");
    }
}
