/*
 * Contract for classes that set up their data and their views as separate steps.
 */
package com.calderen.yxsh.base;

/**
 * 接口规范
 */

public interface InitListener {
    void initData();
    void initView();
}
