package com.calderen.yxsh.utils;

public class PhoneUtil {

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then 9 digits.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
