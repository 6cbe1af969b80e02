package com.calderen.yxsh.me2;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.start.MainActivity;
import com.calderen.yxsh.utils.MD5;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Helpers for the me-tab tests: the way in from the app's start, lists, touches, another user's requests. */
final class Me2 {
    private static final Gson GSON = new Gson();

    /** The app's start (after Backend.login()), the 我的 tab, then one of its entries. */
    static <T extends Activity> T fromMe(int entry, Class<T> screen) {
        MainActivity main = Backend.main();
        main.findViewById(R.id.main_tab_me).performClick();
        Backend.waitFor(() -> true);
        main.findViewById(entry).performClick();
        return Backend.open(main, screen);
    }

    /** Opens the list behind a row of `from`, waits for its first page of 10, loads the next page. */
    static <T extends Activity> T pagedList(Activity from, int row, Class<T> screen) {
        Backend.waitFor(() -> true);
        from.findViewById(row).performClick();
        T list = Backend.open(from, screen);
        RecyclerView rows = list.findViewById(R.id.rc_commnet);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        loadMore((ViewGroup) rows.getParent());
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 10);
        return list;
    }

    /** Scrolls the refresh layout's list to its end and drags up, as a user loads more. */
    static void loadMore(ViewGroup refresh) {
        RecyclerView rows = (RecyclerView) refresh.getChildAt(0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.waitFor(() -> !rows.canScrollVertically(1));
        drag(refresh, 300, 50);
    }

    /** Pulls the refresh layout down from its top, as a user refreshes. */
    static void pullDown(ViewGroup refresh) {
        RecyclerView rows = (RecyclerView) refresh.getChildAt(0);
        rows.scrollToPosition(0);
        Backend.waitFor(() -> !rows.canScrollVertically(-1));
        drag(refresh, 50, 400);
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float[][] moves = {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}};
        for (float[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) m[0], 50, m[1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position);
    }

    static void click(RecyclerView rows, int position) {
        row(rows, position).itemView.performClick();
    }

    static String text(Activity screen, int list, int position, int view) {
        return text(screen.<RecyclerView>findViewById(list), position, view);
    }

    static String text(RecyclerView rows, int position, int view) {
        return ((TextView) row(rows, position).itemView.findViewById(view)).getText().toString();
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The position of the first row whose item has `key` = `value` (items as their JSON), or -1. */
    static int find(RecyclerView rows, String key, String value) {
        List<?> items = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            JsonElement e = GSON.toJsonTree(items.get(i)).getAsJsonObject().get(key);
            if (e != null && e.getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject json(Object item) {
        return GSON.toJsonTree(item).getAsJsonObject();
    }

    /** The host's fragment of that class, once the pager has made it. */
    static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        Backend.waitFor(() -> find(host, type) != null);
        return find(host, type);
    }

    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until no request is under way and its reply has been handled. */
    static void settle() {
        Backend.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Backend.waitFor(() -> true);
    }

    static JsonElement data(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().get("data");
    }

    static List<JsonObject> list(String path, String json) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data(Backend.call(path, json)).getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String first(String path, String json, String key) {
        return list(path, json).get(0).get(key).getAsString();
    }

    /** Publishes a text post as the logged-in user (it waits for audit: state 0). */
    static void post(String title) {
        Backend.call("/app/information/save", "{\"sendtype\":3,\"title\":\"" + title + "\",\"body\":[{\"filetype\":\"3\",\"fileaddress\":\"正文\"}]}");
    }

    /** Adds a fishing spot (1) or shop (2) as the logged-in user and returns its id. */
    static String addSite(int type) {
        Backend.call("/app/anglingsiteandshop/" + (type == 1 ? "add" : "addshop"),
                "{\"anglingsiteName\":\"我的" + (type == 1 ? "钓场" : "渔具店") + "\",\"gps\":\"114.3,30.6\",\"typeId\":\"t4\"}");
        return first("/app/anglingsiteandshop/getmyaddanglingsiteandshop", "{\"shoptype\":" + type + "}", "anglingsiteid");
    }

    /** Logs another seeded user in through the stand-in and returns the token. */
    static String token(String phone) {
        return data(Backend.call("/app/login", "{\"account\":\"" + phone + "\",\"password\":\"" + MD5.md5(Backend.PASSWORD) + "\"}"))
                .getAsJsonObject().get("token").getAsString();
    }

    /** One request to the stand-in with that token. */
    static String as(String token, String path, String json) {
        try {
            Request request = new Request.Builder().url(System.getProperty("yxsh.server") + path).header("token", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
