package com.calderen.yxsh.entity;

/**
 * Same reply as Comment (state, message).
 */
public class HttpBean extends Comment {
}
