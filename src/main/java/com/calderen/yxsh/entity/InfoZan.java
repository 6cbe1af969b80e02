/*
 * Holds a list of entries from a reply, each with the user concerned, a createtime long, and a
 * typetostring text kept as sent.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class InfoZan {
    private List<InfoZanData> data;

    public List<InfoZanData> getData() {
        return data;
    }

    public static class InfoZanData {
        private long createtime;
        private UserEntity user;
        private String typetostring;

        public long getCreatetime() {
            return createtime;
        }

        public String getTypetostring() {
            return typetostring;
        }

        public UserEntity getUser() {
            return user;
        }
    }
}
