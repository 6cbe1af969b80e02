/*
 * Holds a weather reply. The outer state wraps, for one city, a type, a notice, wendu and its own
 * state, plus a list of forecast days in cast. wendu values arrive as Strings, so any arithmetic
 * needs parsing first.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class WeatherEntity {
    private int state;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public static class DataBean {
        private String cityname;
        private String type;
        private String notice;
        private String wendu;
        private int state;
        private List<CastBean> cast;

        /**
         * One forecast day: a date text, a type, maxwendu and mixwendu as Strings, and a state
         * number.
         */
        public static class CastBean {
            private String date;
            private String type;
            private String maxwendu;
            private String mixwendu;
            private int state;

            public String getDate() {
                return date;
            }

            public String getMaxwendu() {
                return maxwendu;
            }

            public String getMixwendu() {
                return mixwendu;
            }

            public int getState() {
                return state;
            }

            public String getType() {
                return type;
            }
        }

        public List<CastBean> getCast() {
            return cast;
        }

        public String getCityname() {
            return cityname;
        }

        public String getNotice() {
            return notice;
        }

        public int getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getWendu() {
            return wendu;
        }
    }
}
