/*
 * Binds each followed user to a row with a follow button, an avatar, the nickname and a stats
 * line. The button image comes from the follow type. The avatar uses user_head as both placeholder
 * and error image. The button is registered for child clicks, so the host screen gets those taps
 * and can react to them.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.MyFollow;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.List;

public class MyFolllowAdapter extends BaseQuickAdapter<MyFollow.MyFollowList, BaseViewHolder> {
    public MyFolllowAdapter(int layoutResId, @Nullable List<MyFollow.MyFollowList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollow.MyFollowList item) {
        CircleImageView iv_follow_img = helper.getView(R.id.iv_follow_img);
        ImageView iv_follow_attention = helper.getView(R.id.iv_follow_attention);
        // Only 0 shows the add-follow image; any other follow type shows the followed image.
        if (item.getFollowtype() == 0){
            iv_follow_attention.setBackgroundResource(R.drawable.friend_addactention);
        } else {
            iv_follow_attention.setBackgroundResource(R.drawable.friend_isactention);
        }
        helper.addOnClickListener(R.id.iv_follow_attention);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user_head).error(R.drawable.user_head);
        Glide.with(mContext).load(item.getHeadimg()).apply(options).into(iv_follow_img);
        helper.setText(R.id.tv_follow_name,item.getNickname());
        // The labels read follows, fans and posts; e.g. counts 3, 10 and 2 give "关注3  粉丝10  发帖2".
        helper.setText(R.id.tv_follow_dis,"关注"+item.getFollownum()+"  粉丝"+item.getFollowernum()+"  发帖"+item.getNotenum());
    }
}
