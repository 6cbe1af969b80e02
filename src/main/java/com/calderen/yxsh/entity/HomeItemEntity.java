/*
 * Provides one home-list row for the multi-item adapter library: `getItemType` supplies the type
 * used to choose a row layout, and `cotent` holds its text.
 */
package com.calderen.yxsh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItemEntity implements MultiItemEntity {
   /**
    * These three constants are the named type values. The setter does not restrict `itemType` to
    * them.
    */
   public static final int YUHUO = 1;
   public static final int WENDA = 2;
   public static final int JIQIAO = 3;
    private int itemType;
    private String cotent;

    /**
     * Returns the same field as `getItemType`.
     */
    public int getTpye() {
        return itemType;
    }

    public String getCotent() {
        return cotent;
    }

    public void setCotent(String cotent) {
        this.cotent = cotent;
    }

    /**
     * Writes the field that the adapter later reads through `getItemType`.
     */
    public void setTpye(int tpye) {
        this.itemType = tpye;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "HomeItemEntity{" +
                "itemType=" + itemType +
                ", cotent='" + cotent + '\'' +
                '}';
    }
}
