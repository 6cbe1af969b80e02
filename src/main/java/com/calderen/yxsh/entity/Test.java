package com.calderen.yxsh.entity;

/**
 * EventBus event carrying the search text.
 */
public class Test {
    private String contnet;

    public String getContnet() {
        return contnet;
    }

    public void setContnet(String contnet) {
        this.contnet = contnet;
    }
}
