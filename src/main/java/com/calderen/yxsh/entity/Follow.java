package com.calderen.yxsh.entity;

/**
 * Toggle reply: data is 0 when off/removed, else on.
 */
public class Follow {
    private int data;

    public int getData() {
        return data;
    }
}
