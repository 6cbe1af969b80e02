/*
 * Shows a list of HomeItemEntity rows in three layouts, chosen by each entity's getTpye value.
 * getItemViewType reads that value, and onCreateViewHolder inflates the matching layout into one
 * of three holder classes. onBindViewHolder then casts the holder back using the same value. For
 * type 0, the holder's MultiImageView receives a photo list built by setYuhoData.
 */
package com.calderen.yxsh.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.HomeItemEntity;
import com.calderen.yxsh.entity.PhotoInfo;
import com.calderen.yxsh.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ChosenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeItemEntity> datalist;
    private Context context;
    private LayoutInflater layoutInflater;

    public ChosenAdapter(List<HomeItemEntity> datalist, Context context) {
        this.context = context;
        this.datalist = datalist;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets item_chonse1 and type 1 gets item_chonse2; any other value, not just 2,
        // falls through to item_chonse3.
        if (viewType == 0) {
            return new YuHuoViewHolder(layoutInflater.inflate(R.layout.item_chonse1, null, false));
        } else if (viewType == 1) {
            return new WendaViewHolder(layoutInflater.inflate(R.layout.item_chonse2, null, false));
        } else {
            return new JiQiaoViewHolder(layoutInflater.inflate(R.layout.item_chonse3, null, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the position's type rather than the holder's class, so each cast matches
        // the holder that onCreateViewHolder built for that same type.
        switch (getItemViewType(position)) {
            case 0:
                YuHuoViewHolder yuHuoViewHolder = (YuHuoViewHolder) holder;
                setYuhoData(yuHuoViewHolder.gridView);
                break;

            case 1:
                WendaViewHolder wendaViewHolder = (WendaViewHolder) holder;

                break;
            case 2:
                JiQiaoViewHolder jiQiaoViewHolder = (JiQiaoViewHolder) holder;
                break;
        }
    }

    /**
     * Builds a new list of three PhotoInfo objects on every bind, one each for i = 1, 2 and 3, and
     * hands it to the grid.
     */
    private void setYuhoData(MultiImageView gridView) {
        List<PhotoInfo> postphotos = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setUrl("fdsdfsa" + i);
            postphotos.add(photoInfo);
        }
        if (postphotos != null && postphotos.size() > 0) {
            gridView.setList(postphotos);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter reads the caller's datalist directly, so later changes to that list appear
        // only after a RecyclerView notify call.
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datalist.get(position).getTpye();
    }

    /**
     * Holder for type 0; of its views, only the MultiImageView with id gv_ch1 is looked up.
     */
    public class YuHuoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOneCategory;
        private MultiImageView gridView;

        public YuHuoViewHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.gv_ch1);
        }
    }

    public class WendaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTwoCategory;
        private MultiImageView gridView2;

        public WendaViewHolder(View view) {
            super(view);
            gridView2 = view.findViewById(R.id.gv_ch2);
        }
    }

    public class JiQiaoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTwoCategory;

        public JiQiaoViewHolder(View view) {
            super(view);

        }
    }
}
