/*
 * Shows "my collection" as three tabs (posts, tips, videos) by passing MyTabsActivity.showTabs a
 * title, the tab labels and one new fragment per label, in label order.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;

import com.calderen.yxsh.ui.me.fragment.CollectionPostFragment;
import com.calderen.yxsh.ui.me.fragment.CollectionSkillFragment;
import com.calderen.yxsh.ui.me.fragment.CollectionVideoFragment;

public class MyCollectionActivity extends MyTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("我的收藏", new String[]{"帖子", "技巧", "视频"},
                CollectionPostFragment.newInstance(),
                CollectionSkillFragment.newInstance(),
                CollectionVideoFragment.newInstance());
    }
}
