/*
 * Holds a list of posts from a reply. Each ListData gives isvideo as its item type, so a
 * multi-item adapter shows video posts and image posts with different layouts. praisenum is the
 * only field with a setter, which lets a list change one post's count in place without reloading.
 */
package com.calderen.yxsh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InfomationIdList {
    private List<ListData> data;

    public List<ListData> getData() {
        return data;
    }

    /**
     * One post; its item type is isvideo (1 video, 0 images).
     */
    public static class ListData implements MultiItemEntity {
        private String informationid;
        private int isvideo;
        private String title;
        private String illustrate;
        private int auditstate;
        private int sendtype;
        /**
         * Holds image addresses as strings; it is null when the reply sends no img array.
         */
        private List<String> img;
        private UserEntity user;
        private long createtime;
        private String sendcity;
        private int commentnum;
        private int sharenum;
        private int praisenum;

        @Override
        public int getItemType() {
            // The value is returned unchanged, so the adapter must register its layouts under
            // exactly the numbers the server sends.
            return isvideo;
        }

        public int getAuditstate() {
            return auditstate;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getIllustrate() {
            return illustrate;
        }

        public List<String> getImg() {
            return img;
        }

        public String getInformationid() {
            return informationid;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public String getSendcity() {
            return sendcity;
        }

        public int getSendtype() {
            return sendtype;
        }

        public int getSharenum() {
            return sharenum;
        }

        public String getTitle() {
            return title;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }
    }
}
