/*
 * Shows each reward rule as a row with a plus-prefixed amount and the rule's explanation. Whether
 * the amount comes from the gold-coin reward or from the points reward depends on a flag set when
 * the adapter is built.
 */
package com.calderen.yxsh.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.GoldSoreRule;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<GoldSoreRule.Rule, BaseViewHolder> {

    /**
     * Set only in the constructor, so every row of one adapter shows the same kind of reward.
     */
    boolean useGoldCoin; //显示金币奖励还是积分奖励

    public TestAdapter(int layoutResId, @Nullable List<GoldSoreRule.Rule> data, boolean useGoldCoin) {
        super(layoutResId, data);
        this.useGoldCoin = useGoldCoin;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldSoreRule.Rule item) {
        if (useGoldCoin) {
            // A reward of 5 shows as "+5"; the value is written as returned, with no formatting.
            helper.setText(R.id.tv_add_num,"+" +item.getRewardGoldCoin());
        }else {
            helper.setText(R.id.tv_add_num,"+" +item.getRewardsPoints());
        }
        helper.setText(R.id.tv_description,item.getRuleExplain());
    }
}
