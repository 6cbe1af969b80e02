package com.calderen.yxsh.constant;

/**
 * 缓存常量
 */

public interface CacheConstants {

    /**
     * 秒
     */
    int SEC = 1;

    /**
     * 分
     */
    int MIN = SEC * 60;

    /**
     * 时
     */
    int HOUR = MIN * 60;

    /**
     * 天
     */
    int DAY = HOUR * 24;

}
