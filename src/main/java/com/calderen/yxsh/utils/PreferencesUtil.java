/*
 * Wraps one SharedPreferences file behind static save, read and clear helpers that share a lazily
 * created instance bound to the application context. Each static helper calls init() first, then
 * forwards to the matching instance method, which applies the edit or reads the stored value. A
 * public constructor also lets callers open any other named preferences file directly.
 */
package com.calderen.yxsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderen.yxsh.MyApplication;

import java.util.Set;

public class PreferencesUtil {
    private SharedPreferences mPreferences;
    /**
     * Created on first use by init() and reused by every static helper; it always opens the
     * "mb2be_preference" file.
     */
    private static PreferencesUtil preferencesUtil;

    //用户名称
    public static final String USER = "user";

    private PreferencesUtil(Context context) {
        this("mb2be_preference",context);
    }

    public PreferencesUtil(String name, Context context) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * MyApplication.getInstance() must already return the application by the first call, since the
     * constructor reads preferences through it.
     */
    private static PreferencesUtil init(){
        if(preferencesUtil == null){
            preferencesUtil = new PreferencesUtil(MyApplication.getInstance());
        }
        return preferencesUtil;
    }

    public static void clear(){
        init();
        preferencesUtil.clearApply();
    }

    public static void saveValue(String key, int value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    public static void saveValue(String key, long value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    public static void saveValue(String key, float value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    public static void saveValue(String key, String value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    public static void saveValue(String key, Set<String> value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    public static void saveValue(String key, boolean value){
        init();
        preferencesUtil.applyValue(key, value);
    }

    /**
     * A read throws ClassCastException if the key was stored with a different type, since
     * SharedPreferences requires matching types.
     */
    public static int getValue(String key, int defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }

    public static long getValue(String key, long defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }

    public static float getValue(String key, float defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }

    public static String getValue(String key, String defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }

    public static Set<String> getValue(String key, Set<String> defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue){
        init();
        return preferencesUtil.findValue(key, defValue);
    }


    //清除所有数据
    public void clearApply(){
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        mPreferences.edit().clear().apply();
    }

    // 储存
    public void applyValue(String k, int v) {
        // init() here only makes sure the shared instance exists; the edit still goes to this
        // object's own file, which for a named instance may differ.
        init();
        mPreferences.edit().putInt(k, v).apply();
    }

    public void applyValue(String k, long v) {
        init();
        mPreferences.edit().putLong(k, v).apply();
    }

    public void applyValue(String k, float v) {
        init();
        mPreferences.edit().putFloat(k, v).apply();
    }

    public void applyValue(String k, String v) {
        init();
        mPreferences.edit().putString(k, v).apply();
    }

    public void  applyValue(String k, Set<String> v) {
        init();
        mPreferences.edit().putStringSet(k, v).apply();
    }

    public void applyValue(String k, boolean v) {
        init();
        mPreferences.edit().putBoolean(k, v).apply();
    }
    //取出
    public int findValue(String k, int v) {
        init();
        return mPreferences.getInt(k, v);
    }

    public long findValue(String k, long v) {
        init();
        return mPreferences.getLong(k, v);
    }

    public float findValue(String k, float v) {
        init();
        return mPreferences.getFloat(k, v);
    }

    public String findValue(String k, String v) {
        init();
        return mPreferences.getString(k, v);
    }

    public Set<String> findValue(String k, Set<String> v) {
        init();
        return mPreferences.getStringSet(k, v);
    }

    public boolean findValue(String k, boolean v) {
        init();
        return mPreferences.getBoolean(k, v);
    }



    //清除一个数据
    public void removeValue(String k) {
        // Has no static counterpart, so from outside this class it acts only on instances built
        // with the public constructor.
        mPreferences.edit().remove(k).apply();
    }


}
