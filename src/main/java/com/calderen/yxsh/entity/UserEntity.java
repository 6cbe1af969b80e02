/*
 * Holds one user as the server sends it: identity, token, profile fields and follow counts. It is
 * Serializable, so a whole user can be passed in an Intent. Fields have getters only, so new
 * profile values mean a new object from a fresh reply.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private String userId;
    private String token;
    private String account;
    private String nickName;
    private String headImg;
    private String birthday;
    private String qqNum;
    /**
     * gender, accountlevel, followtype and the counts are ints and read as 0 when absent.
     */
    private int gender;
    private int accountlevel;
    private int followtype;
    private int followNum;
    private int followerNum;
    private int noteNum;

    public String getAccount() {
        return account;
    }

    public int getAccountlevel() {
        return accountlevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public int getFollowtype() {
        return followtype;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public String getQqNum() {
        return qqNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
