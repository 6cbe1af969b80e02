package com.calderen.yxsh.utils;

import com.calderen.yxsh.constant.CacheConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Every method takes epoch seconds as text and reads them in the device's time zone.
 */
public class DateUtils {

    /**
     * 刚刚, N分钟前, N小时前, N天前 (under 30 days), else yyyy-MM-dd.
     */
    public static String getStandardDate(String timeStr) {
        long seconds = Long.parseLong(timeStr);
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < CacheConstants.MIN) {
            return "刚刚";
        }
        if (diff < CacheConstants.HOUR) {
            return diff / CacheConstants.MIN + "分钟前";
        }
        if (diff < CacheConstants.DAY) {
            return diff / CacheConstants.HOUR + "小时前";
        }
        if (diff < 30L * CacheConstants.DAY) {
            return diff / CacheConstants.DAY + "天前";
        }
        return format(timeStr, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String times(String timeStr) {
        return format(timeStr, "yyyy-MM-dd HH:mm");
    }

    /**
     * The year, e.g. "2024".
     */
    public static String timeYear(String timeStr) {
        return String.valueOf(field(timeStr, Calendar.YEAR));
    }

    /**
     * The month counted from 0 ("0" = January), as java.util.Date and Calendar count it.
     */
    public static String timeM(String timeStr) {
        return String.valueOf(field(timeStr, Calendar.MONTH));
    }

    /**
     * The day of the month, "1" to "31".
     */
    public static String timeDay(String timeStr) {
        return String.valueOf(field(timeStr, Calendar.DAY_OF_MONTH));
    }

    private static String format(String timeStr, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(timeStr) * 1000));
    }

    private static int field(String timeStr, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeStr) * 1000);
        return calendar.get(field);
    }
}
