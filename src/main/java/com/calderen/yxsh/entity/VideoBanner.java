package com.calderen.yxsh.entity;

/**
 * A top video of the video home: the same fields as VideoFourEntity.VedioFourBean.
 */
public class VideoBanner extends VideoFourEntity.VedioFourBean {
}
