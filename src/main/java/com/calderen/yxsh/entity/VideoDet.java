package com.calderen.yxsh.entity;

/**
 * The getdetails reply read by the video detail: the same as AllDetList.
 */
public class VideoDet extends AllDetList {
    public static class DataBean extends AllDetListBean {
    }
}
