package com.calderen.yxsh.ui.home.back;

/**
 * Fragment返回键接口
 */
public interface FragmentBackHandler {
    /**
     * 返回是否消耗事件
     */
    public boolean onBackPressed();
}
