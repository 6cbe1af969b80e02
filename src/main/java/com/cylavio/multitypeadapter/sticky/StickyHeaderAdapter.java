/*
 * Contract for an adapter that reports which positions are headers and creates and binds header
 * view holders of type T.
 */
package com.cylavio.multitypeadapter.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    boolean isHeader(int itempostion);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
