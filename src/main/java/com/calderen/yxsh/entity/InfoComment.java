/*
 * Holds a list of comments from a reply. Each entry carries a commenttype number, an asiid, a
 * createtime, the commenting user and the comment body; user is null when the entry has none.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class InfoComment {
    private List<CommentData> data;

    public List<CommentData> getData() {
        return data;
    }

    public static class CommentData {
        private int commenttype;
        private String asiid;
        private long createtime;
        private UserEntity user;
        private String commentbody;

        public String getAsiid() {
            return asiid;
        }

        public String getCommentbody() {
            return commentbody;
        }

        public int getCommenttype() {
            return commenttype;
        }

        public long getCreatetime() {
            return createtime;
        }

        public UserEntity getUser() {
            return user;
        }
    }
}
