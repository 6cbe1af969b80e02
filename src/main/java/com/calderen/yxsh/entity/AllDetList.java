/*
 * Holds the detail of one post: its author, the post's own fields, and the list of content blocks.
 * Each block reports fileType as its item type, so a multi-item adapter can pick an image, video
 * or text layout per block. Fields have getters only and are set when the reply is parsed.
 */
package com.calderen.yxsh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of information/getdetails; VideoDet reads the same reply.
 */
public class AllDetList {
    /**
     * Stays null when the reply carries no data object, so callers must check it before reading
     * user, myInformation or list.
     */
    private AllDetListBean data;

    public AllDetListBean getData() {
        return data;
    }

    public static class AllDetListBean {
        private UserEntity user;
        private MyInformationBean myInformation;
        private List<ListBean> list;

        public static class MyInformationBean {
            private String informationId;
            private String title;
            private String illustrate;
            private int collectiontype;
            private int auditState;
            private long createTime;
            private String sendCity;
            private int praiseNum;

            public int getCollectiontype() {
                return collectiontype;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getInformationId() {
                return informationId;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public String getSendCity() {
                return sendCity;
            }

            public String getTitle() {
                return title;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getIllustrate() {
                return illustrate;
            }
        }

        /**
         * One block of the post; its item type is fileType (1 image, 2 video, 3 text or cover).
         */
        public static class ListBean implements MultiItemEntity {
            private int fileType;
            private String fileAddress;

            @Override
            public int getItemType() {
                // Returning fileType unchanged means the adapter must register its layouts under
                // the same numbers the server sends (1, 2 and 3); a block with any other number
                // has no matching layout.
                return fileType;
            }

            public String getFileAddress() {
                return fileAddress;
            }

            public int getFileType() {
                return fileType;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        public MyInformationBean getMyInformation() {
            return myInformation;
        }

        public UserEntity getUser() {
            return user;
        }
    }
}
