/*
 * Holds four account numbers from a reply: exp, accountLevel, goldCoinNum and integral. Because
 * they are ints, any value the reply leaves out reads as 0.
 */
package com.calderen.yxsh.entity;

public class Singin {
    private SinginData data;

    public SinginData getData() {
        return data;
    }

    public static class SinginData {
        private int exp;
        private int accountLevel;
        private int goldCoinNum;
        private int integral;

        public int getAccountLevel() {
            return accountLevel;
        }

        public int getExp() {
            return exp;
        }

        public int getGoldCoinNum() {
            return goldCoinNum;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
