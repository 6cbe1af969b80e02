/*
 * Shows picked media as a grid of Glide-loaded thumbnails, followed by one add cell while fewer
 * than selectMax items are picked. The add cell only calls onAddPicClick. Refilling the list
 * through setList and refreshing are left to the owner. Thumbnail taps go to the optional item
 * listener with the position at tap time.
 */
package com.calderen.yxsh.ui.fishgroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calderen.yxsh.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频网格，未选满时末尾显示添加格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so changes to it appear after
     * notifyDataSetChanged.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap stays at 9 until setSelectMax changes it.
     */
    private int selectMax = 9;
    private onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 3: two items give three cells, the last being the add cell, while
        // three items give three cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Index list.size() exists only when the add cell is shown, so this test picks out that
        // cell.
        if (position == list.size()) {
            //添加
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(android.R.drawable.ic_menu_add);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
        } else {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder).centerCrop();
            Glide.with(context).load(list.get(position).getPath()).apply(options).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the position at tap time, which can differ from
                        // the bound position after the list changes. It can be
                        // RecyclerView.NO_POSITION (-1) during a layout change.
                        itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
