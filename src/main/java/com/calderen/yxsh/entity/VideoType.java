/*
 * A release type with its releaseimg, typeName and title. It is Serializable so it can travel in
 * an Intent, and its four String fields are read-only.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;

public class VideoType implements Serializable {
    private String releaseId;
    private String releaseimg;
    private String typeName;
    private String title;

    public String getReleaseId() {
        return releaseId;
    }

    public String getReleaseimg() {
        return releaseimg;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }
}
