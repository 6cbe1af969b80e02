/*
 * Holds one list response: an integer state, a message, a count and a list of angling-site
 * records. Each `FishlistBean` stores one site's name, id, type, level, audit state, address,
 * county, price, image path, coordinates and distance. Every member is a plain getter or setter
 * with no checks, so values come back exactly as they were set. Fields keep Java defaults until
 * set: 0 for the ints and null for the strings and the list.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class FishGroupList {
    /**
     * Holds any int status code the caller sets. Nothing here reads or checks it.
     */
    private int state;
    private String message;
    /**
     * Stored apart from `data`, so nothing keeps it equal to `data.size()`. For example, a count
     * of 20 may arrive with a list of only 10 entries.
     */
    private int count;
    /**
     * Stays null until `setData` runs. The getter returns this same list object, so changes a
     * caller makes to it are seen by every other holder.
     */
    private List<FishlistBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FishlistBean> getData() {
        return data;
    }

    public void setData(List<FishlistBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so instances can be created without an enclosing `FishGroupList`.
     */
    public static class FishlistBean {
        /**
         * Audit state is a plain int; no value range is checked.
         */
        private int auditstate;
        private String address;
        /**
         * The price is kept as text, so it may hold any string and is never parsed here.
         */
        private String referenceprice;
        private String type_name;
        /**
         * Longitude is stored as a string like latitude, so any numeric use needs the caller to
         * parse it.
         */
        private String gpslon;
        /**
         * An int distance and a separate text form (`distancetostring`) are both stored. Neither
         * is derived from the other, so they can disagree.
         */
        private int distance;
        private String imgpath;
        private String gpslat;
        private String distancetostring;
        private String anglingsiteid;
        private String county;
        /**
         * Level is an int defaulting to 0; the range of valid levels is not checked.
         */
        private int anglingsitelevel;
        private String anglingsitename;

        @Override
        public String toString() {
            // `auditstate` and `address` are not included in the output, so log lines built from
            // this will not show them.
            return "FishlistBean{" +
                    "referenceprice='" + referenceprice + '\'' +
                    ", type_name='" + type_name + '\'' +
                    ", gpslon='" + gpslon + '\'' +
                    ", distance=" + distance +
                    ", imgpath='" + imgpath + '\'' +
                    ", gpslat='" + gpslat + '\'' +
                    ", distancetostring='" + distancetostring + '\'' +
                    ", anglingsiteid='" + anglingsiteid + '\'' +
                    ", county='" + county + '\'' +
                    ", anglingsitelevel=" + anglingsitelevel +
                    ", anglingsitename='" + anglingsitename + '\'' +
                    '}';
        }

        public int getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReferenceprice() {
            return referenceprice;
        }

        public void setReferenceprice(String referenceprice) {
            this.referenceprice = referenceprice;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getGpslon() {
            return gpslon;
        }

        public void setGpslon(String gpslon) {
            this.gpslon = gpslon;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getGpslat() {
            return gpslat;
        }

        public void setGpslat(String gpslat) {
            this.gpslat = gpslat;
        }

        public String getDistancetostring() {
            return distancetostring;
        }

        public void setDistancetostring(String distancetostring) {
            this.distancetostring = distancetostring;
        }

        public String getAnglingsiteid() {
            return anglingsiteid;
        }

        public void setAnglingsiteid(String anglingsiteid) {
            this.anglingsiteid = anglingsiteid;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public int getAnglingsitelevel() {
            return anglingsitelevel;
        }

        public void setAnglingsitelevel(int anglingsitelevel) {
            this.anglingsitelevel = anglingsitelevel;
        }

        public String getAnglingsitename() {
            return anglingsitename;
        }

        public void setAnglingsitename(String anglingsitename) {
            this.anglingsitename = anglingsitename;
        }
    }
}
