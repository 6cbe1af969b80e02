/*
 * Shows "my tackle shops" as three tabs (added, followed, reviewed) by passing showTabs a title,
 * the labels and one new fragment per label, in matching order.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;

import com.calderen.yxsh.ui.me.fragment.FishShopAddFragment;
import com.calderen.yxsh.ui.me.fragment.FishShopAttentionFragment;
import com.calderen.yxsh.ui.me.fragment.FishShopCommentFragment;

public class MyFishShopActivity extends MyTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("我的钓具店", new String[]{"我添加的", "我关注的", "我评价的"},
                FishShopAddFragment.newInstance(),
                FishShopAttentionFragment.newInstance(),
                FishShopCommentFragment.newInstance());
    }
}
