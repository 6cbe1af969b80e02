// Stand-in for MultiTypeView's ItemViewProvider (com.shizhefei.view.multitype): makes and binds the rows of one item class.
package com.shizhefei.view.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemViewProvider<T> {
    public abstract RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, T t);
}
