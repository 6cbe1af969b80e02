/*
 * Holds nearby users from a reply: id, headimg, nickname, followtype, a locationtime long and a
 * distancetostring text. followtype is the only field that can be changed after parsing, so a list
 * entry can be updated in place.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class NearbyFriends {
    private List<Friend> data;

    public List<Friend> getData() {
        return data;
    }

    public static class Friend {
        private String userid;
        private String headimg;
        private String nickname;
        private int followtype;
        private long locationtime;
        private String distancetostring;

        public String getDistancetostring() {
            return distancetostring;
        }

        public int getFollowtype() {
            return followtype;
        }

        public String getHeadimg() {
            return headimg;
        }

        public long getLocationtime() {
            return locationtime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserid() {
            return userid;
        }

        public void setFollowtype(int followtype) {
            this.followtype = followtype;
        }
    }
}
