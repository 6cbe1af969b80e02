/*
 * Keeps a static handle to the running Application, gives OkGo the client from HttpUtil at
 * startup, and offers static helpers to clear the saved login and open the login screen. instance
 * stays null until onCreate runs.
 */
package com.calderen.yxsh;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.start.LoginActivity;
import com.lzy.okgo.OkGo;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // OkGo.init must run before getInstance().setOkHttpClient, so that the HttpUtil client
        // replaces OkGo's default client.
        OkGo.init(this);
        OkGo.getInstance().setOkHttpClient(HttpUtil.client());
    }

    /**
     * 退出登录：清除token和用户信息
     */
    public static void logout(Context context) {
        UserManager.saveToken("");
        UserManager.saveUser(null);
    }

    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
