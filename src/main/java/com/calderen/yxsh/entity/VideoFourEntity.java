/*
 * Holds a video list response: an int state, a message, a count and a list of `VedioFourBean`
 * items. Each item stores a title, a description, an id, an image path and a comment time typed as
 * `Object`. Only the nested item class is `Serializable`; the outer wrapper is not. The outer
 * `toString` prints the list directly, which pulls in each item's own `toString`.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;
import java.util.List;

public class VideoFourEntity {
    private int state;
    private String message;
    /**
     * Not tied to `data.size()`; each is set on its own.
     */
    private int count;
    private List<VedioFourBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<VedioFourBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Concatenating `data` uses the list's `toString`, which prints each element through
        // `VedioFourBean.toString`. A null list prints as "null".
        return "VideoFourEntity{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
    }

    public void setData(List<VedioFourBean> data) {
        this.data = data;
    }

    /**
     * Implementing `Serializable` lets single items be passed in serialized form without the outer
     * wrapper.
     */
    public static class VedioFourBean implements Serializable{

        /**
         * Typed as `Object`, so it accepts a value of any type. In `toString` it prints through
         * that value's own `toString`, or as "null" when unset.
         */
        private Object commenttime;
        private String illustrate;
        private String informationid;
        private String videoimage;
        private String title;

        public Object getCommenttime() {
            return commenttime;
        }

        public void setCommenttime(Object commenttime) {
            this.commenttime = commenttime;
        }

        public String getIllustrate() {
            return illustrate;
        }

        public void setIllustrate(String illustrate) {
            this.illustrate = illustrate;
        }

        public String getInformationid() {
            return informationid;
        }

        public void setInformationid(String informationid) {
            this.informationid = informationid;
        }

        public String getVideoimage() {
            return videoimage;
        }

        public void setVideoimage(String videoimage) {
            this.videoimage = videoimage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Unlike the outer class, this output includes every field of the item.
            return "VedioFourBean{" +
                    "commenttime=" + commenttime +
                    ", illustrate='" + illustrate + '\'' +
                    ", informationid='" + informationid + '\'' +
                    ", videoimage='" + videoimage + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
