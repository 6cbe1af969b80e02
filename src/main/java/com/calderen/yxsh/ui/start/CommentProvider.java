/*
 * Binds comment entities to rows of a multi-type RecyclerView list. onCreateViewHolder inflates
 * the item_commentone layout into an ItemViewHolder, which looks up its child views once.
 * onBindViewHolder then fills those views from one CommnetEntity and loads the author's avatar
 * through Glide, using the context passed to the constructor.
 */
package com.calderen.yxsh.ui.start;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.multitype.ItemViewProvider;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.CommnetEntity;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.widget.CircleImageView;

public class CommentProvider extends ItemViewProvider<CommnetEntity> {
    /**
     * Context handed to Glide.with for every avatar load; the provider keeps it for its whole
     * lifetime.
     */
    private Context context;

    public CommentProvider(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_commentone, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, CommnetEntity entity) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // One drawable serves as the placeholder while loading and as the error image, so a slow
        // or failed avatar load still shows the placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        // The creation time is divided by 1000 and passed as a string to
        // DateUtils.getStandardDate. The formatted result is shown before the sending city on the
        // address line.
        String time=DateUtils.getStandardDate(String.valueOf(entity.getCreatetime()/1000));

        Glide.with(context).load(entity.getUser().getHeadImg()).apply(options).into(holder.avatarView);
        holder.tvNikename.setText(entity.getUser().getNickName());
        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would be read as a string resource id instead.
        holder.tvZanNum.setText(entity.getLikenum() + "");
        holder.tvComment.setText(entity.getCommentbody());
        holder.tvAddress.setText(time + "   " + entity.getSendcity());
        holder.tvReply.setText(entity.getReplynum() + "");
    }

    /**
     * Caches the row's child views so binding a recycled row does not repeat the findViewById
     * lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        private TextView tvNikename;
        private TextView tvZanNum;
        private TextView tvComment;
        private TextView tvAddress;
        private TextView tvReply;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvNikename = itemView.findViewById(R.id.tv_nikename);
            tvZanNum = itemView.findViewById(R.id.tv_zan_num);
            tvComment = itemView.findViewById(R.id.tv_comment_content);
            tvAddress = itemView.findViewById(R.id.tv_timeaddress);
            tvReply = itemView.findViewById(R.id.tv_reply_num);
            avatarView = itemView.findViewById(R.id.iv_userimg);
        }
    }
}
