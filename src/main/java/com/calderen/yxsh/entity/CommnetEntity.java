/*
 * Holds one comment as a Serializable bean of plain fields, each with a getter and setter, and a
 * toString that lists every field. Besides the comment text it carries counters, state values, the
 * commenter's name, avatar and city, and an optional nested UserEntity.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;

/**
 * description: 评论
 */

public class CommnetEntity implements Serializable{
    /**
     * createtime is a long, while int fields such as isRead, likenum and state read 0 when they
     * were never set.
     */
    private long createtime;

    private String headImg;

    private String commentbody;

    private int isRead;

    private String myMyCommentsId;

    private String informationId;

    private String userid;

    private int likenum;

    private String sendcity;

    private int liketype;

    private String nickname;

    private int replynum;

    private String commentid;

    private int state;

    /**
     * When user is non-null, Java serialization of this comment also serializes it, which only
     * succeeds if UserEntity is itself Serializable.
     */
    private UserEntity user;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    /**
     * The accessor is named headimg while the field is headImg, so tools that map by field name
     * and tools that map by bean property see different names.
     */
    public String getHeadimg() {
        return headImg;
    }

    public void setHeadimg(String headImg) {
        this.headImg = headImg;
    }

    public String getCommentbody() {
        return commentbody;
    }

    public void setCommentbody(String commentbody) {
        this.commentbody = commentbody;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * The id field and its accessors all use the name myMyCommentsId as written, so any mapping
     * must use that exact spelling.
     */
    public String getMyMyCommentsId() {
        return myMyCommentsId;
    }

    public void setMyMyCommentsId(String myMyCommentsId) {
        this.myMyCommentsId = myMyCommentsId;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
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

    public int getLiketype() {
        return liketype;
    }

    public void setLiketype(int liketype) {
        this.liketype = liketype;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * user is rendered through its own toString, and an unset string field prints inside the
     * quotes as 'null'.
     */
    @Override
    public String toString() {
        return "CommnetEntity{" +
                "createtime=" + createtime +
                ", headImg='" + headImg + '\'' +
                ", commentbody='" + commentbody + '\'' +
                ", isRead=" + isRead +
                ", myMyCommentsId='" + myMyCommentsId + '\'' +
                ", informationId='" + informationId + '\'' +
                ", userid='" + userid + '\'' +
                ", likenum=" + likenum +
                ", sendcity='" + sendcity + '\'' +
                ", liketype=" + liketype +
                ", nickname='" + nickname + '\'' +
                ", replynum=" + replynum +
                ", commentid='" + commentid + '\'' +
                ", state=" + state +
                ", user=" + user +
                '}';
    }
}
