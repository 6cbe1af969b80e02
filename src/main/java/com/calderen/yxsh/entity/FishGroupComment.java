/*
 * Models a list response of comments: a state code, a message and a count around a list of
 * DataBean entries. Each DataBean is one comment with its author fields, counters and image list.
 * Both classes are Serializable with plain getters and setters, so a whole response, list
 * included, can be passed through Java serialization.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;
import java.util.List;

public class FishGroupComment implements Serializable {

    private int state;
    private String message;
    /**
     * count is stored as received and is never compared with data.size(). Nothing here keeps the
     * two equal.
     */
    private int count;
    /**
     * data is null until it is set, and getData returns the stored list itself, so any change made
     * through that list changes this object.
     */
    private List<DataBean> data;

    /**
     * The data list prints through List.toString, which calls toString on each DataBean, so one
     * call renders every comment.
     */
    @Override
    public String toString() {
        return "FishGroupComment{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer FishGroupComment. It is
     * Serializable so that the entries in data serialize together with the envelope.
     */
    public static class DataBean implements Serializable{

        private int browsingvolume;
        private long createtime;
        private String sendcity;
        private String headimg;
        private String commentbody;
        private String nickname;
        private int replynum;
        private String commentid;
        /**
         * accountlevel and the other int counters read 0 when no value was ever set.
         */
        private int accountlevel;
        private int likenum;
        /**
         * Image entries are kept as plain strings. The list may be null, and getCommentimg returns
         * the same list object rather than a copy.
         */
        private List<String> commentimg;

        public int getBrowsingvolume() {
            return browsingvolume;
        }

        public void setBrowsingvolume(int browsingvolume) {
            this.browsingvolume = browsingvolume;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getSendcity() {
            return sendcity;
        }

        public void setSendcity(String sendcity) {
            this.sendcity = sendcity;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCommentbody() {
            return commentbody;
        }

        public void setCommentbody(String commentbody) {
            this.commentbody = commentbody;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getReplynum() {
            return replynum;
        }

        public void setReplynum(int replynum) {
            this.replynum = replynum;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public int getAccountlevel() {
            return accountlevel;
        }

        public void setAccountlevel(int accountlevel) {
            this.accountlevel = accountlevel;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public List<String> getCommentimg() {
            return commentimg;
        }

        public void setCommentimg(List<String> commentimg) {
            this.commentimg = commentimg;
        }

        /**
         * commentimg prints as its List.toString, for example [a.jpg, b.jpg], or as null when it
         * was never set.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "browsingvolume=" + browsingvolume +
                    ", createtime=" + createtime +
                    ", sendcity='" + sendcity + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", commentbody='" + commentbody + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", replynum=" + replynum +
                    ", commentid='" + commentid + '\'' +
                    ", accountlevel=" + accountlevel +
                    ", likenum=" + likenum +
                    ", commentimg=" + commentimg +
                    '}';
        }
    }
}
