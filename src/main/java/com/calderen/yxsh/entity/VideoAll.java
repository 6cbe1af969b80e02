/*
 * Wraps the single VideoData object taken from a reply's data field.
 */
package com.calderen.yxsh.entity;

public class VideoAll {
    private VideoData data;

    public VideoData getData() {
        return data;
    }
}
