/*
 * Groups three lists of video data: `classify` and `hot` both hold `VideoType` items, while
 * `topvideo` holds `VideoBanner` items. Each list is null until set.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class VideoData {
    private List<VideoType> classify;
    /**
     * Uses the same element type as `classify`, so both lists can feed the same item handling.
     */
    private List<VideoType> hot;
    private List<VideoBanner> topvideo;

    public List<VideoType> getClassify() {
        return classify;
    }

    public void setClassify(List<VideoType> classify) {
        this.classify = classify;
    }

    public List<VideoType> getHot() {
        return hot;
    }

    public void setHot(List<VideoType> hot) {
        this.hot = hot;
    }

    public List<VideoBanner> getTopvideo() {
        return topvideo;
    }

    public void setTopvideo(List<VideoBanner> topvideo) {
        this.topvideo = topvideo;
    }
}
