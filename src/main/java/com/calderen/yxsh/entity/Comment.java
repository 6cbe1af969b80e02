package com.calderen.yxsh.entity;

/**
 * Plain reply: state (1 = ok) and message.
 */
public class Comment {
    private int state;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }
}
