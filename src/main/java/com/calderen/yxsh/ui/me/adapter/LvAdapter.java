/*
 * Fills each level-rule row with the rule's explanation text only.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.GoldSoreRuleLv;

import java.util.List;

/**
 * 等级规则说明列表适配器
 */
public class LvAdapter extends BaseQuickAdapter<GoldSoreRuleLv.LVBean, BaseViewHolder> {

    public LvAdapter(int layoutResId, @Nullable List<GoldSoreRuleLv.LVBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldSoreRuleLv.LVBean item) {
        // The row layout given to the constructor must contain tv_description.
        helper.setText(R.id.tv_description, item.getLevelRuleExplain());
    }
}
