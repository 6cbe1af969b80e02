/*
 * Keeps the signed-in user's token and profile in preferences, with the profile stored as Gson
 * JSON under "user" and a static in-memory copy of the parsed profile.
 */
package com.calderen.yxsh;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.utils.PreferencesUtil;

public class UserManager {
    private static UserEntity userEntity;

    private static void init() {
        String userString = PreferencesUtil.getValue("user", "");
        userEntity = new Gson().fromJson(userString, UserEntity.class);
    }

    public static void saveToken(String token) {
        PreferencesUtil.saveValue("token", token);
    }

    public static String getToken(){
        return PreferencesUtil.getValue("token", "");
    }

    public static boolean hasToken(){
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Storing the JSON and then calling init reparses what was just written, so a later getUser
     * returns the new profile rather than an earlier cached one.
     */
    public static void saveUser(UserEntity user) {
        PreferencesUtil.saveValue("user", new Gson().toJson(user));
        init();
    }


    public static UserEntity getUser() {
        // Gson returns null for the empty default string, so with no saved user this returns null
        // and rereads preferences on every call.
        if (userEntity == null) {
            String userString = PreferencesUtil.getValue("user", "");
            userEntity = new Gson().fromJson(userString, UserEntity.class);
        }
        return userEntity;
    }

}
