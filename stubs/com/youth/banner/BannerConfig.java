// Stand-in for Banner's BannerConfig (com.youth.banner): indicator gravities.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
