/*
 * Holds a list of levelRuleExplain texts from a reply, one string per entry.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class GoldSoreRuleLv {
    private List<LVBean> data;

    public List<LVBean> getData() {
        return data;
    }

    public static class LVBean {
        private String levelRuleExplain;

        public String getLevelRuleExplain() {
            return levelRuleExplain;
        }
    }
}
