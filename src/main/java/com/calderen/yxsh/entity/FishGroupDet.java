/*
 * Models a detail response for one angling site: a state code and a message around a single
 * DataBean. DataBean holds the site's introduction, coordinates, address, phone, price, fish and
 * images. It also holds a list of ListBean entries, each a shorter site record with its own
 * distance fields. Unlike the comment entities, none of the three classes implements Serializable;
 * they only hold values through getters and setters.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class FishGroupDet {

    private int state;
    /**
     * Holds a single object, not a list, and is null until it is set.
     */
    private DataBean data;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, referred to as FishGroupDet.DataBean, whose fields use the lower-case
     * names of the data they carry.
     */
    public static class DataBean {

        /**
         * auditstate is an int here and in ListBean as well, and it reads 0 when it was never set.
         */
        private int auditstate;
        private String anglingsiteintroduce;
        /**
         * Coordinates are doubles here, whereas ListBean stores gpslon and gpslat as strings. Code
         * that moves values between the two levels needs a conversion such as Double.parseDouble.
         */
        private double gpslon;
        private String address;
        /**
         * anglingsitelevel is a String here but an int in ListBean, so the same name carries a
         * different type at each level.
         */
        private String anglingsitelevel;
        private String anglingsitename;
        /**
         * itsfollow is an int that reads 0 when it was never set. Its accessors sit after
         * anglingsiteid rather than in field order.
         */
        private int itsfollow;
        /**
         * referenceprice is a String in both classes, so it is kept exactly as given and never
         * parsed as a number here.
         */
        private String referenceprice;
        private String anglingsitetel;
        /**
         * datatype is an int with 0 as its default, and nothing in this class restricts its range.
         */
        private int datatype;
        private double gpslat;
        private String fish;
        private String anglingsiteid;
        /**
         * list and img stay null until they are set, and their getters return the stored lists
         * rather than copies.
         */
        private List<ListBean> list;
        private List<String> img;

        public int getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }

        public String getAnglingsiteintroduce() {
            return anglingsiteintroduce;
        }

        public void setAnglingsiteintroduce(String anglingsiteintroduce) {
            this.anglingsiteintroduce = anglingsiteintroduce;
        }

        public double getGpslon() {
            return gpslon;
        }

        public void setGpslon(double gpslon) {
            this.gpslon = gpslon;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAnglingsitelevel() {
            return anglingsitelevel;
        }

        public void setAnglingsitelevel(String anglingsitelevel) {
            this.anglingsitelevel = anglingsitelevel;
        }

        public String getAnglingsitename() {
            return anglingsitename;
        }

        public void setAnglingsitename(String anglingsitename) {
            this.anglingsitename = anglingsitename;
        }

        public String getReferenceprice() {
            return referenceprice;
        }

        public void setReferenceprice(String referenceprice) {
            this.referenceprice = referenceprice;
        }

        public String getAnglingsitetel() {
            return anglingsitetel;
        }

        public void setAnglingsitetel(String anglingsitetel) {
            this.anglingsitetel = anglingsitetel;
        }

        public int getDatatype() {
            return datatype;
        }

        public void setDatatype(int datatype) {
            this.datatype = datatype;
        }

        public double getGpslat() {
            return gpslat;
        }

        public void setGpslat(double gpslat) {
            this.gpslat = gpslat;
        }

        public String getFish() {
            return fish;
        }

        public void setFish(String fish) {
            this.fish = fish;
        }

        public String getAnglingsiteid() {
            return anglingsiteid;
        }

        public void setAnglingsiteid(String anglingsiteid) {
            this.anglingsiteid = anglingsiteid;
        }

        public int getItsfollow() {
            return itsfollow;
        }

        public void setItsfollow(int itsfollow) {
            this.itsfollow = itsfollow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        /**
         * A static nested class inside DataBean, named FishGroupDet.DataBean.ListBean, which needs
         * no enclosing instance to be created.
         */
        public static class ListBean {

            private int auditstate;
            private String gpslon;
            private String address;
            /**
             * distance is an int, while distancetostring holds a separate String form. The two are
             * set independently, and nothing here keeps them consistent.
             */
            private int distance;
            private String imgpath;
            private String gpslat;
            private String distancetostring;
            private String anglingsiteid;
            private int anglingsitelevel;
            private String anglingsitename;
            /**
             * type_name keeps its underscore in the field and in the getter and setter names.
             */
            private String type_name;
            private String referenceprice;
            /**
             * county is a plain String with no default, so it reads null when it was never set.
             */
            private String county;

            public int getAuditstate() {
                return auditstate;
            }

            public void setAuditstate(int auditstate) {
                this.auditstate = auditstate;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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
}
