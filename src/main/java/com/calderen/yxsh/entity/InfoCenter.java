/*
 * Holds four counters from a reply: commentnum, replynum, praisenum and sessionnum. Because they
 * are ints, any counter the reply leaves out reads as 0.
 */
package com.calderen.yxsh.entity;

public class InfoCenter {
    private InfoData data;

    public InfoData getData() {
        return data;
    }

    public static class InfoData {
        private int commentnum;
        private int replynum;
        private int praisenum;
        private int sessionnum;

        public int getCommentnum() {
            return commentnum;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public int getReplynum() {
            return replynum;
        }

        public int getSessionnum() {
            return sessionnum;
        }
    }
}
