/*
 * Holds the banner list from a reply; each entry carries only the image path that is shown for it.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class BannerEntity {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    public static class BannerBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
