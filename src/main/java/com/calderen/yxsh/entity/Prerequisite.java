/*
 * An event carrying three filter strings: dis, type and hot. Each stays null until its setter is
 * called, so a receiver may see null for any filter that was left unset.
 */
package com.calderen.yxsh.entity;

/**
 * EventBus event carrying the list filters.
 */
public class Prerequisite {
    private String dis;
    private String type;
    private String hot;

    public String getDis() {
        return dis;
    }

    public String getHot() {
        return hot;
    }

    public String getType() {
        return type;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setType(String type) {
        this.type = type;
    }
}
