/*
 * A mutable holder for one photo URL, set after construction.
 */
package com.calderen.yxsh.entity;

public class PhotoInfo {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
