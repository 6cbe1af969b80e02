/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string for null
 * or empty input or when the algorithm is unavailable.
 */
package com.calderen.yxsh.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 加码
     * @param value 需要加密的值
     * @return  加密后的字符串
     */
    public static String md5(String value) {
        if(TextUtils.isEmpty(value)){
            return "";
        }
        StringBuilder md5 = null;
        try {
            byte[] md5EnCodes = MessageDigest.getInstance("MD5").digest(value.getBytes());
            md5 = new StringBuilder();
            for (int i = 0; i < md5EnCodes.length; i++) {
                // Masking makes the byte unsigned, and a single digit gets a leading zero, so 0x0A
                // becomes "0a" and every byte yields two characters.
                String hex = Integer.toHexString(0xff&md5EnCodes[i]);
                if (hex.length() == 1) {
                    md5.append('0');
                }
                md5.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5 = new StringBuilder();
        }
        return md5.toString();
    }

}
