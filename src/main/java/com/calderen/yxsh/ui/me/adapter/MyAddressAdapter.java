/*
 * Shows each saved address as a row with the contact name, the phone and a joined region line. A
 * delete icon is shown or hidden from the item's visible flag. Taps on the icon reach the host
 * through child clicks registered here.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.MyAddress;

import java.util.List;

/**
 * 我的地址列表适配器
 */

public class MyAddressAdapter extends BaseQuickAdapter<MyAddress.AddressList, BaseViewHolder> {


    public MyAddressAdapter(int layoutResId, @Nullable List<MyAddress.AddressList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddress.AddressList item) {
        ImageView iv_address_delete = helper.getView(R.id.iv_address_delete);
        helper.setText(R.id.tv_address_name, item.getContactsName());
        helper.setText(R.id.tv_address_phone, item.getTel());
        // The parts are joined with no separator, and a null part would appear as the text "null".
        String address = item.getProvince() + item.getCityLevel() + item.getCounty();
        helper.addOnClickListener(R.id.iv_address_delete);
        helper.setText(R.id.tv_address_address, address);
        // Both branches set visibility because rows are recycled; without the else, a reused row
        // would keep an icon shown for an earlier item.
        if (item.isVisible()) {
            iv_address_delete.setVisibility(View.VISIBLE);
        }else {
            iv_address_delete.setVisibility(View.GONE);
        }
    }
}
