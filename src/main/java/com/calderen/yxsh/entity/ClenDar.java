/*
 * Holds a list of entries from a reply, each with a signday long value and a supplement int, both
 * 0 when absent.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class ClenDar {
    private List<ClenData> data;

    public List<ClenData> getData() {
        return data;
    }

    public static class ClenData {
        private long signday;
        private int supplement;

        public long getSignday() {
            return signday;
        }

        public int getSupplement() {
            return supplement;
        }
    }
}
