/*
 * Holds a list of users from a reply with userid, headimg, nickname and three counts: follownum,
 * followernum and notenum. followtype has a setter, so one entry's follow state can be changed in
 * place after a request without reloading the list.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class MyFollow {
    private List<MyFollowList> data;

    public List<MyFollowList> getData() {
        return data;
    }

    public static class MyFollowList {
        private String userid;
        private String headimg;
        private String nickname;
        private int followtype;
        private int follownum;
        private int followernum;
        private int notenum;

        public int getFollowernum() {
            return followernum;
        }

        public int getFollownum() {
            return follownum;
        }

        public int getFollowtype() {
            return followtype;
        }

        public void setFollowtype(int followtype) {
            this.followtype = followtype;
        }

        public String getUserid() {
            return userid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNotenum() {
            return notenum;
        }
    }
}
