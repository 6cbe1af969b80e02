/*
 * Holds a list of system messages from a reply, each with a msgname, a msgbody and a createtime,
 * which is 0 when absent.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class InfoSystem {
    private List<InfoSys> data;

    public List<InfoSys> getData() {
        return data;
    }

    public static class InfoSys {
        private long createtime;
        private String msgname;
        private String msgbody;

        public long getCreatetime() {
            return createtime;
        }

        public String getMsgbody() {
            return msgbody;
        }

        public String getMsgname() {
            return msgname;
        }
    }
}
