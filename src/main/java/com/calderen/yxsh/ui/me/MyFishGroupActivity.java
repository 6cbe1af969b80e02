/*
 * Shows "my fishing spots" as three tabs (added, followed, reviewed) by passing showTabs a title,
 * the labels and one new fragment per label, in matching order.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;

import com.calderen.yxsh.ui.me.fragment.FishAddFragment;
import com.calderen.yxsh.ui.me.fragment.FishAttentionFragment;
import com.calderen.yxsh.ui.me.fragment.FishCommentFragment;

public class MyFishGroupActivity extends MyTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("我的钓点", new String[]{"我添加的", "我关注的", "我评价的"},
                FishAddFragment.newInstance(),
                FishAttentionFragment.newInstance(),
                FishCommentFragment.newInstance());
    }
}
