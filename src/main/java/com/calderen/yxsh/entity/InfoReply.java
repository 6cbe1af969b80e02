/*
 * Holds one page of comment or reply records. The record list sits beside an int state, a message
 * and a count that is stored separately from the list size. Each `InfoReplyData` carries a comment
 * body and a reply body, two attached `UserEntity` objects (`user` and `replyuser`), several
 * string ids and two long timestamps. It also holds int counters (likes, replies), int flags
 * (`isread`, `liketype`), an account level, a city and a list of image strings. Every accessor is
 * a plain getter or setter without validation. Fields stay at Java defaults (0, 0L or null) until
 * set.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class InfoReply {
    private int state;
    private String message;
    /**
     * Not derived from `data`, so it may differ from the list's length.
     */
    private int count;
    /**
     * Null until set; `getData` returns the stored reference itself.
     */
    private List<InfoReplyData> data;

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

    public List<InfoReplyData> getData() {
        return data;
    }

    public void setData(List<InfoReplyData> data) {
        this.data = data;
    }

    public static class InfoReplyData {
        private String replybody;
        /**
         * This field and `user` are independent `UserEntity` references, and either may be null
         * when unset.
         */
        private UserEntity replyuser;
        /**
         * Both `createtime` and `replytime` are raw longs that are kept unconverted.
         */
        private long createtime;
        private long replytime;
        private String commentbody;
        private int accountlevel;
        private String userid;
        private int likenum;
        private String sendcity;
        /**
         * Stored as a string id separate from `commentid`, so the two can be compared by callers
         * without any lookup here.
         */
        private String replycommentid;
        /**
         * An int flag rather than a boolean, so any int may be stored.
         */
        private int isread;
        /**
         * Another int code with no range check, defaulting to 0.
         */
        private int liketype;
        private int replynum;
        private String commentid;
        private String replybodyuserid;
        private UserEntity user;
        /**
         * Null until `setCommentimg` runs. The getter returns this same list, so callers should
         * check for null before iterating.
         */
        private List<String> commentimg;

        public String getReplybody() {
            return replybody;
        }

        public void setReplybody(String replybody) {
            this.replybody = replybody;
        }

        public UserEntity getReplyuser() {
            return replyuser;
        }

        public void setReplyuser(UserEntity replyuser) {
            this.replyuser = replyuser;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getReplytime() {
            return replytime;
        }

        public void setReplytime(long replytime) {
            this.replytime = replytime;
        }

        public String getCommentbody() {
            return commentbody;
        }

        public void setCommentbody(String commentbody) {
            this.commentbody = commentbody;
        }

        public int getAccountlevel() {
            return accountlevel;
        }

        public void setAccountlevel(int accountlevel) {
            this.accountlevel = accountlevel;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public String getSendcity() {
            return sendcity;
        }

        public void setSendcity(String sendcity) {
            this.sendcity = sendcity;
        }

        public String getReplycommentid() {
            return replycommentid;
        }

        public void setReplycommentid(String replycommentid) {
            this.replycommentid = replycommentid;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public int getLiketype() {
            return liketype;
        }

        public void setLiketype(int liketype) {
            this.liketype = liketype;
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

        public String getReplybodyuserid() {
            return replybodyuserid;
        }

        public void setReplybodyuserid(String replybodyuserid) {
            this.replybodyuserid = replybodyuserid;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public List<String> getCommentimg() {
            return commentimg;
        }

        public void setCommentimg(List<String> commentimg) {
            this.commentimg = commentimg;
        }

    }
}
