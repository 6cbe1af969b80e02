package com.calderen.yxsh.me2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.ui.me.MeFragment;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the me-tab tests: the way in from the app's start, lists, touches, data from the stand-in. */
final class Me2 {
    private static final Gson GSON = new Gson();

    /** The app's start (after Backend.login()), the 我的 tab, then one of its entries. */
    static <T extends Activity> T fromMe(int entry, Class<T> screen) {
        MainActivity main = Backend.main();
        Backend.tab(main, R.id.main_tab_me, MeFragment.class);
        main.findViewById(entry).performClick();
        return Backend.open(main, screen);
    }

    /** Opens the list behind a row of `from`, waits for its first page of 10, fails to load more, then loads the next page. */
    static <T extends Activity> T pagedList(Activity from, int row, Class<T> screen) {
        Backend.waitFor(() -> true);
        from.findViewById(row).performClick();
        T list = Backend.open(from, screen);
        RecyclerView rows = list.findViewById(R.id.rc_commnet);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        Backend.unreachable(() -> loadMore((ViewGroup) rows.getParent()));
        loadMore((ViewGroup) rows.getParent());
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 10);
        return list;
    }

    /** Scrolls the refresh layout's list to its end and drags up, as a user loads more. */
    static void loadMore(ViewGroup refresh) {
        RecyclerView rows = (RecyclerView) refresh.getChildAt(0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.waitFor(() -> !rows.canScrollVertically(1));
        Backend.drag(refresh, 300, 50);
    }

    /** A load-more made while no server answers, then one that works: the rows are the first 20 that the stand-in lists. */
    static void retriesTheFailedPage(RecyclerView rows, String path, String json, String key) {
        Backend.unreachable(() -> loadMore((ViewGroup) rows.getParent()));
        loadMore((ViewGroup) rows.getParent());
        Backend.settle();
        assertEquals(keys(list(path, json), key), keys(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData(), key));
    }

    /** The values of `key` in the items (as their JSON). */
    static List<String> keys(List<?> items, String key) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(GSON.toJsonTree(item).getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    /** Pulls the refresh layout down from its top, as a user refreshes. */
    static void pullDown(ViewGroup refresh) {
        RecyclerView rows = (RecyclerView) refresh.getChildAt(0);
        rows.scrollToPosition(0);
        Backend.waitFor(() -> !rows.canScrollVertically(-1));
        Backend.drag(refresh, 50, 400);
    }

    static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position);
    }

    static void click(RecyclerView rows, int position) {
        row(rows, position).itemView.performClick();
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

    /** The data of the stand-in's reply to a request of the logged-in user. */
    static JsonElement data(String path, String json) {
        return Backend.reply(path, json).get("data");
    }

    static List<JsonObject> list(String path, String json) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data(path, json).getAsJsonArray()) {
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
        return Backend.loginReply(phone, Backend.PASSWORD).getAsJsonObject("data").get("token").getAsString();
    }
}
