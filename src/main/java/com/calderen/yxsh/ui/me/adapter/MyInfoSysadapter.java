/*
 * Fills each system-message row with the message name, its body and a formatted creation time. It
 * reuses the view ids of the comment rows but loads no avatar.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfoSystem;
import com.calderen.yxsh.utils.DateUtils;

import java.util.List;

/**
 * 评论我的---系统消息
 */
public class MyInfoSysadapter extends BaseQuickAdapter<InfoSystem.InfoSys,BaseViewHolder>{


    public MyInfoSysadapter(int layoutResId, @Nullable List<InfoSystem.InfoSys> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoSystem.InfoSys item) {
        // Integer division by 1000 turns the millisecond time into seconds, e.g. 1700000000999
        // becomes "1700000000".
        String standardDate = DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000));
        helper.setText(R.id.tv_nikename,item.getMsgname());
        helper.setText(R.id.tv_comment_content,item.getMsgbody());
        helper.setText(R.id.tv_timeaddress,standardDate);

    }
}
