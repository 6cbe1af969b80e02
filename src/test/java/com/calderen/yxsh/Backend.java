package com.calderen.yxsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.ui.start.SplashActivity;
import com.calderen.yxsh.utils.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.Server;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test support: the backend stand-in on a free loopback port, the settings that point the app at it, waiting, taps and rows. */
public final class Backend {
    public static final String USER = "13800000001";
    public static final String PASSWORD = "123456";
    /** Where the user stands unless a test says otherwise. */
    public static final String HOME = "30.60,114.30,湖北省,武汉市,洪山区,湖北省武汉市洪山区珞喻路";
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
        OkGo.getInstance().getCommonHeaders().headersMap.clear();
        if (server == null) {
            server = Server.start(0);
            System.setProperty("yxsh.server", server.url());
            System.setProperty("amap.location", HOME);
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

    /** The intent of the activity `from` started last, after checking it is the expected one. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity that `from` started last, as Android would, after checking it is the expected one. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** Taps a bottom tab and returns the view of its fragment. */
    public static View tab(MainActivity main, int tab, Class<? extends Fragment> fragment) {
        main.findViewById(tab).performClick();
        waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** Taps a cell of the home grid and builds the screen it opens. */
    public static <T extends Activity> T grid(MainActivity main, int cell, Class<T> screen) {
        GridView grid = main.findViewById(R.id.hone_gd);
        grid.performItemClick(null, cell, cell);
        return open(main, screen);
    }

    /** The view of row `i`, after a layout pass tall enough for every row. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The text of the TextView `id` in row `i`. */
    public static String text(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }

    /** The text of the TextView `id` in an activity or a view. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Puts `text` into the field `id`, as if typed. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A finger drags from y `from` to y `to` (down to refresh, up at the end to load more). */
    public static void drag(View layout, int from, int to) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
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

    /** Waits until no request of the app is under way and its reply has been handled. */
    public static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Runs `action` while the backend can't be reached, waits for the failed replies, then points the app back at the stand-in. */
    public static void unreachable(Runnable action) {
        String server = System.getProperty("yxsh.server");
        System.setProperty("yxsh.server", "http://127.0.0.1:1");
        try {
            action.run();
            settle();
        } finally {
            System.setProperty("yxsh.server", server);
        }
    }

    /** The address of `path` on the stand-in, started if it is not yet. */
    private static String url(String path) {
        if (server == null) {
            start();
        }
        return server.url() + path;
    }

    /** Sends one request to the stand-in as the app would, and returns the reply's text. */
    public static String call(String path, String json) {
        return call(UserManager.hasToken() ? UserManager.getToken() : null, path, json);
    }

    /** Sends one request to the stand-in with that token (null: none), and returns the reply's text. */
    public static String call(String token, String path, String json) {
        Request.Builder request = new Request.Builder().url(url(path))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try {
            return CLIENT.newCall(request.build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The stand-in's reply to a request of the logged-in user. */
    public static JsonObject reply(String path, String json) {
        return new JsonParser().parse(call(path, json)).getAsJsonObject();
    }

    /** What the stand-in serves at `path` (uploaded files, static pages). */
    public static byte[] get(String path) {
        try {
            return CLIENT.newCall(new Request.Builder().url(url(path)).build()).execute().body().bytes();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers the phone through the stand-in, as the register screen does. */
    public static void register(String phone, String password) {
        call("/app/user/sendcode", "{\"account\":\"" + phone + "\"}");
        call("/app/user/adduser", "{\"account\":\"" + phone + "\",\"code\":\"" + Server.lastCode(phone)
                + "\",\"password\":\"" + MD5.md5(password) + "\"}");
    }

    /** The stand-in's reply to a login; nothing is stored. */
    public static JsonObject loginReply(String phone, String password) {
        return reply("/app/login", "{\"account\":\"" + phone + "\",\"password\":\"" + MD5.md5(password) + "\"}");
    }

    /** Logs in and stores token and user as the login screen does (the server then drops the user's older token). */
    public static UserEntity login(String phone, String password) {
        start();
        UserEntity user = new Gson().fromJson(loginReply(phone, password).get("data"), UserEntity.class);
        UserManager.saveToken(user.getToken());
        UserManager.saveUser(user);
        return user;
    }

    /** Logs the seeded user in. */
    public static void login() {
        login(USER, PASSWORD);
    }
}
