/*
 * Callback that reports a selected menu view, its position and class_id.
 */
package com.calderen.yxsh.ui.fishgroup.DownMenu;

import android.view.View;

/**
 * 说明：菜单状态回调监听器
 */

public interface OnMenuSelectedListener {
    public void onSelected(View selectedView, int position, int class_id);
}
