/*
 * setList rebuilds the whole grid on every call. It stacks horizontal LinearLayout rows, gives
 * each cell an equal weight, loads each picture with Glide, and reports a tapped picture's index
 * in the list.
 */
package com.calderen.yxsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calderen.yxsh.entity.PhotoInfo;

import java.util.List;

/**
 * Shows the photos as a grid of square cells, three to a row.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<PhotoInfo> list) {
        removeAllViews();
        // A null list leaves the grid empty. An empty list gives zero rows and also leaves it
        // empty.
        if (list == null) {
            return;
        }
        // A 3 dp margin on every side of every cell, converted to pixels.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        // Rounds up: 4 photos give 2 rows and 6 cells. Cells 4 and 5 become blank Views, so the
        // last row's photo keeps a third of the width.
        int rows = (list.size() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < rows * COLUMNS; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Zero width with weight 1 splits each row equally among its three cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(gap, gap, gap, gap);
            if (i >= list.size()) {
                row.addView(new View(getContext()), params);
                continue;
            }
            ImageView imageView = new SquareImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A final copy of i, so each listener keeps its own index.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setList still receives
                    // clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(imageView, params);
            Glide.with(getContext()).load(list.get(i).getUrl()).into(imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec, so each cell is as tall as it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
