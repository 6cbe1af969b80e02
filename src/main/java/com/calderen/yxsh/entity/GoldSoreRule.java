/*
 * Holds a response made of an int state, a message and a list of reward rules; unlike the other
 * list wrappers it has no count. Each `Rule` pairs an id and rule text with its explanation, a
 * gold-coin reward, a points reward, its own state and a creation time. All accessors are plain
 * getters and setters, with Java defaults until set.
 */
package com.calderen.yxsh.entity;

import java.util.List;

public class GoldSoreRule {
    private int state;
    private String message;
    /**
     * Null until `setData` is called. The getter hands back the same list reference.
     */
    private List<Rule> data;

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

    public List<Rule> getData() {
        return data;
    }

    public void setData(List<Rule> data) {
        this.data = data;
    }

    public static class Rule {
        private int integralRuleId;
        /**
         * The coin reward and the points reward (`rewardsPoints`) are separate ints with no link
         * enforced between them.
         */
        private int rewardGoldCoin;
        /**
         * Kept as a raw long with no unit conversion or formatting here.
         */
        private long createTime;
        private String ruleExplain;
        private int rewardsPoints;
        /**
         * This per-rule state is separate from the outer response's state, and each can be set
         * independently.
         */
        private int state;
        private String integralRule;

        public int getIntegralRuleId() {
            return integralRuleId;
        }

        public void setIntegralRuleId(int integralRuleId) {
            this.integralRuleId = integralRuleId;
        }

        public int getRewardGoldCoin() {
            return rewardGoldCoin;
        }

        public void setRewardGoldCoin(int rewardGoldCoin) {
            this.rewardGoldCoin = rewardGoldCoin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRuleExplain() {
            return ruleExplain;
        }

        public void setRuleExplain(String ruleExplain) {
            this.ruleExplain = ruleExplain;
        }

        public int getRewardsPoints() {
            return rewardsPoints;
        }

        public void setRewardsPoints(int rewardsPoints) {
            this.rewardsPoints = rewardsPoints;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getIntegralRule() {
            return integralRule;
        }

        public void setIntegralRule(String integralRule) {
            this.integralRule = integralRule;
        }
    }
}
