/*
 * Hosts five tab fragments in one container and switches between them by hiding and showing, so
 * none is recreated on a switch. onCreate adds all five hidden in one transaction and then shows
 * tab 0. TAB_IDS and fragments share indexes, and current records which one is shown. The publish
 * tab never shows its fragment; a tap opens a dialog whose buttons start the matching publish
 * screen. Back presses are offered to the fragments before the activity handles them.
 */
package com.calderen.yxsh.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.ui.find.FindFragment;
import com.calderen.yxsh.ui.home.HomeFragment;
import com.calderen.yxsh.ui.home.back.FragmentBackHandler;
import com.calderen.yxsh.ui.location.LocationFragment;
import com.calderen.yxsh.ui.me.MeFragment;
import com.calderen.yxsh.ui.publish.AddFishGroupActivity;
import com.calderen.yxsh.ui.publish.AddFishShopActivity;
import com.calderen.yxsh.ui.publish.AddPostActivity;
import com.calderen.yxsh.ui.publish.AddVideoActivity;
import com.calderen.yxsh.ui.publish.PublishFragment;
import com.calderen.yxsh.utils.PublishDialog;

/**
 * 主页：首页、发现、发布、附近、我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order must match fragments in onCreate, since one index addresses both arrays.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_find, R.id.main_tab_publish,
            R.id.main_tab_location, R.id.main_tab_me};
    /**
     * Index of the publish tab in TAB_IDS; its click opens the dialog instead of calling showTab.
     */
    private static final int PUBLISH = 2;
    private Fragment[] fragments;
    /**
     * -1 means nothing is shown yet, so the first showTab has no tab to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{HomeFragment.newInstance(), FindFragment.newInstance(),
                PublishFragment.newInstance(), LocationFragment.newInstance(), MeFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Adding every fragment up front, hidden, lets showTab switch with hide and show alone
            // instead of replacing fragments.
            transaction.add(R.id.main_container, fragment).hide(fragment);
        }
        transaction.commit();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Maps the tapped view to its tab index; a tap on main_tab_location matches i = 3 and
            // shows fragments[3], the LocationFragment.
            if (TAB_IDS[i] == view.getId()) {
                if (i == PUBLISH) {
                    showPublishDialog();
                } else {
                    showTab(i);
                }
            }
        }
    }

    private void showTab(int index) {
        // Re-tapping the current tab returns early, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        transaction.show(fragments[index]).commit();
        findViewById(TAB_IDS[index]).setSelected(true);
        current = index;
    }

    private void showPublishDialog() {
        final PublishDialog dialog = new PublishDialog(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent;
                switch (view.getId()) {
                    case R.id.push_lpost:
                        // The same AddPostActivity screen is started with type 1, 2 or 3,
                        // depending on which button was tapped.
                        intent = new Intent(MainActivity.this, AddPostActivity.class).putExtra("type", 1);
                        break;
                    case R.id.push_skill:
                        intent = new Intent(MainActivity.this, AddPostActivity.class).putExtra("type", 2);
                        break;
                    case R.id.push_moving:
                        intent = new Intent(MainActivity.this, AddPostActivity.class).putExtra("type", 3);
                        break;
                    case R.id.push_video:
                        intent = new Intent(MainActivity.this, AddVideoActivity.class);
                        break;
                    case R.id.push_fishshop:
                        intent = new Intent(MainActivity.this, AddFishShopActivity.class);
                        break;
                    // The default branch serves the listener registered through
                    // setPushAddfishgroupClickListener and any other id.
                    default:
                        intent = new Intent(MainActivity.this, AddFishGroupActivity.class);
                        break;
                }
                startActivity(intent);
            }
        };
        dialog.setPushLpostClickListener(listener).setPushSkillClickListener(listener)
                .setPushMovingClickListener(listener).setPushVedioClickListener(listener)
                .setPushFishShopClickListener(listener).setPushAddfishgroupClickListener(listener);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : fragments) {
            // The first fragment whose onBackPressed returns true consumes the press. Hidden
            // fragments are asked too, in tab order.
            if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
