/*
 * Binds each nearby-friend entry to a list row: it sets the follow button image from the follow
 * type, loads the avatar with a fallback image, and writes the nickname and a line with distance
 * and relative time. The follow button is registered for child clicks in each row, so the hosting
 * screen handles those taps through the adapter's child-click listener.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.NearbyFriends;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<NearbyFriends.Friend, BaseViewHolder> {

    public FriendAdapter(int layoutResId, @Nullable List<NearbyFriends.Friend> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyFriends.Friend item) {
        CircleImageView iv_friend_img = helper.getView(R.id.iv_friend_img);
        ImageView iv_friend_attention = helper.getView(R.id.iv_friend_attention);
        // Only a follow type of 0 shows the add-follow image; every other value shows the
        // already-followed image.
        if (item.getFollowtype() == 0){
            iv_friend_attention.setBackgroundResource(R.drawable.friend_addactention);
        } else {
            iv_friend_attention.setBackgroundResource(R.drawable.friend_isactention);
        }
        helper.addOnClickListener(R.id.iv_friend_attention);
        RequestOptions options = new RequestOptions();
        // The same user_head image serves as placeholder while loading and as the result when
        // loading fails, such as a null or broken URL.
        options.placeholder(R.drawable.user_head).error(R.drawable.user_head);
        Glide.with(mContext).load(item.getHeadimg()).apply(options).into(iv_friend_img);
        helper.setText(R.id.tv_friend_name,item.getNickname());
        // Location time is treated as milliseconds and cut to whole seconds before formatting,
        // e.g. 1500000000999 becomes the string "1500000000".
        String standardDate = DateUtils.getStandardDate(String.valueOf(item.getLocationtime() / 1000));
        // Three spaces separate the distance text from the formatted time.
        helper.setText(R.id.tv_friend_dis,item.getDistancetostring()+"   "+standardDate);
    }
}
