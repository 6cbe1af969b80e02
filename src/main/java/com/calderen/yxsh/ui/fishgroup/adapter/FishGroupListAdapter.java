/*
 * Binds first-level category entries to rows. It matches FishGroupAdapter except that the address
 * line shows the full address instead of county and type. The "official" tag appears only for
 * audit state 1, and the price line is cleared when there is no reference price.
 */
package com.calderen.yxsh.ui.fishgroup.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.FishGroupList;

import java.util.List;

/**
 * 一级分类列表
 */

public class FishGroupListAdapter extends BaseQuickAdapter<FishGroupList.FishlistBean, BaseViewHolder> {


    public FishGroupListAdapter(int layoutResId, @Nullable List<FishGroupList.FishlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishGroupList.FishlistBean item) {
        ImageView imageView = helper.getView(R.id.iv_group_img);
        // This county-and-type string is built but never shown; the address view gets getAddress
        // below.
        String state = item.getCounty() + "   " + item.getType_name();
        TextView tv_official=helper.getView(R.id.tv_official);
        // Only audit state 1 makes the tag visible; every other value sets GONE, so reused rows do
        // not keep a stale tag.
        if (item.getAuditstate()==1){
            tv_official.setVisibility(View.VISIBLE);
        }else{
            tv_official.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder);

        Glide.with(mContext).load(item.getImgpath()).apply(options).into(imageView);
        helper.setRating(R.id.rb_pinfen, item.getAnglingsitelevel());
        helper.setText(R.id.tv_fishname, item.getAnglingsitename());
        helper.setText(R.id.tv_fishaddress, item.getAddress());
        // TextUtils.isEmpty treats null and "" alike, so either clears the price text instead of
        // printing the prefix alone.
        if (!TextUtils.isEmpty(item.getReferenceprice())) {
            helper.setText(R.id.tv_fishprice, "参考价格: " + item.getReferenceprice());
        } else {
            helper.setText(R.id.tv_fishprice, "");
        }
        // The distance string comes from the entry as is; this adapter does not compute or round
        // it.
        helper.setText(R.id.tv_fishdis, item.getDistancetostring());
    }
}
