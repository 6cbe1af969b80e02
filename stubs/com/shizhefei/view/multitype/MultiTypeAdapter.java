// Stand-in for MultiTypeView's MultiTypeAdapter (com.shizhefei.view.multitype): rows of mixed item classes, each through its provider.
package com.shizhefei.view.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MultiTypeAdapter<ITEM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ITEM> data;
    private final ItemBinderFactory factory;
    private ItemOnClickListener onItemClickListener;

    public MultiTypeAdapter(List<ITEM> data, ItemBinderFactory factory) {
        this.data = new ArrayList<>(data);
        this.factory = factory;
    }

    public void notifyDataChanged(List<ITEM> data, boolean isRefresh) {
        if (isRefresh) this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemOnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getViewType(data.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = factory.getProvider(viewType)
                .onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onClick(v, position, data.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        factory.getProvider(holder.getItemViewType()).onBindViewHolder(holder, data.get(position));
    }

    public interface ItemOnClickListener {
        void onClick(View view, int position, Object object);
    }
}
