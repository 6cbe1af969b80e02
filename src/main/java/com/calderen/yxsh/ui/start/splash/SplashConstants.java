/*
 * Holds shared keys and the on-disk folder for downloaded splash resources. SPLASH_PATH reads
 * MyApplication's files directory on first use, so the application instance must exist by then.
 */
package com.calderen.yxsh.ui.start.splash;

import com.calderen.yxsh.MyApplication;

import java.io.File;

/**
 * 闪屏页面常量
 */

public interface SplashConstants {

    //下载过的闪屏资源路径
    String SPLASH_PATH = MyApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "alpha" +
            File.separator + "splash";

    String EXTRA_DOWNLOAD = "extra_download";

    String DOWNLOAD_SPLASH = "download_splash";

    String SPLASH_FILE_NAME = "splash.srr";
}
