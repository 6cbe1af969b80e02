package com.calderen.yxsh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;

import com.calderen.yxsh.entity.UserLogin;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.start.SplashActivity;
import com.calderen.yxsh.utils.MD5;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.Server;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test support: the backend stand-in on a free loopback port, the settings that point the app at it, waiting. */
public final class Backend {
    public static final String USER = "13800000001";
    public static final String PASSWORD = "123456";
    private static Server server;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Starts the stand-in once and resets what the app keeps in statics between tests (prefs, user, headers, click debounce). */
    public static Server start() {
        try {
            for (String[] field : new String[][]{{"com.calderen.yxsh.utils.PreferencesUtil", "preferencesUtil"},
                    {"com.calderen.yxsh.UserManager", "userEntity"},
                    {"butterknife.internal.DebouncingOnClickListener", "enabled"}}) {
                java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? Boolean.TRUE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        com.lzy.okgo.OkGo.getInstance().getCommonHeaders().headersMap.clear();
        if (server == null) {
            server = Server.start(0);
            System.setProperty("yxsh.server", server.url());
            System.setProperty("amap.location", "30.60,114.30,湖北省,武汉市,洪山区,湖北省武汉市洪山区珞喻路");
        }
        return server;
    }

    /** The app's start: SplashActivity's skip button, then MainActivity with its tabs (location allowed, storage mounted as on a phone). */
    public static MainActivity main() {
        start();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.sp_jump_btn).performClick();
        return open(splash, MainActivity.class);
    }

    /** Builds the activity that `from` started last, as Android would, after checking it is the expected one. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (HTTP replies come back on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Sends one request to the stand-in as the app would, and returns the reply's text. */
    public static String call(String path, String json) {
        try {
            Request.Builder request = new Request.Builder().url(start().url() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json));
            if (UserManager.hasToken()) {
                request.header("token", UserManager.getToken());
            }
            return CLIENT.newCall(request.build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the seeded user in and stores token and user as the login screen does. */
    public static void login() {
        start();
        UserLogin reply = new Gson().fromJson(call("/app/login",
                "{\"account\":\"" + USER + "\",\"password\":\"" + MD5.md5(PASSWORD) + "\"}"), UserLogin.class);
        UserManager.saveToken(reply.getData().getToken());
        UserManager.saveUser(reply.getData());
    }
}
