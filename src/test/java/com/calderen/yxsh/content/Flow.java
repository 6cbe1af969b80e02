package com.calderen.yxsh.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.R;
import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;


/** Test support for the content screens: the start with a logged-in user, requests sent, rows, paging, data. */
final class Flow {
    /** Path and body of each request the app sent since start(). */
    static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    /** The app's own client, for preparing data (a new client per request is slow under Robolectric). */
    private static OkHttpClient plain;

    static MainActivity start() {
        MainActivity main = Backend.main();
        Backend.login();
        sent.clear();
        plain = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(plain.newBuilder().eventListener(new EventListener() {
            @Override
            public void callStart(Call call) {
                Buffer body = new Buffer();
                try {
                    if (call.request().body() != null) {
                        call.request().body().writeTo(body);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                sent.add(call.request().url().encodedPath() + " " + body.readUtf8());
            }
        }).build());
        return main;
    }

    /** Taps a cell of the home grid and builds the screen it opens. */
    static <T extends Activity> T grid(MainActivity main, int position, Class<T> screen) {
        GridView grid = main.findViewById(R.id.hone_gd);
        grid.performItemClick(null, position, position);
        return Backend.open(main, screen);
    }

    static String last(String path) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).contains(path)) {
                return sent.get(i);
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    @SuppressWarnings("unchecked")
    static <T> T item(RecyclerView list, int position) {
        return (T) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /** Lays the list out and returns the row's view, or the view with `id` in it. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Scrolls to the end and drags up, as a user asks for the next page; waits for the reply. */
    static void loadMore(SmartRefreshLayout layout) {
        int requests = sent.size();
        View content = layout.getChildAt(0);
        if (content instanceof RecyclerView) {
            content.scrollBy(0, 1 << 20);
        } else {
            content.scrollTo(0, 1 << 20);
        }
        drag(layout, 500, 100);
        assertTrue("no page asked for", sent.size() > requests);
        settle();
    }

    /** Waits until no request is under way and its reply has been handled. */
    static void settle() {
        Backend.waitFor(() -> plain.dispatcher().runningCallsCount() + plain.dispatcher().queuedCallsCount() == 0);
        Backend.waitFor(() -> true);
    }

    /** A finger drags from y `from` to y `to` (down to refresh, up at the end to load more). */
    static void drag(View layout, int from, int to) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Publishes an item as the logged-in user and returns its id. */
    static String publish(int sendtype, String title, String releaseId, boolean video) {
        String file = video ? "{\"filetype\":\"2\",\"fileaddress\":\"http://media.example/video/" + title + ".mp4\"}"
                : "{\"filetype\":\"1\",\"fileaddress\":\"http://media.example/post/" + title + ".jpg\"}";
        call("/app/information/save", "{\"sendtype\":" + sendtype + ",\"title\":\"" + title + "\",\"illustrate\":\"说明" + title
                + "\",\"releaseid\":[\"" + releaseId + "\"],\"body\":[" + file + "]}");
        return reply("/app/information/getlist", "{\"text\":\"" + title + "\"}").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("informationid").getAsString();
    }

    static void comment(String field, String id, String body) {
        call("/app/information/addcomment", "{\"" + field + "\":\"" + id + "\",\"commentbody\":\"" + body + "\"}");
    }

    static JsonObject reply(String path, String json) {
        return new JsonParser().parse(call(path, json)).getAsJsonObject();
    }

    static String call(String path, String json) {
        try {
            return plain.newCall(new Request.Builder().url(System.getProperty("yxsh.server") + path)
                    .header("token", UserManager.getToken())
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static String mark() {
        return "m" + Long.toString(System.nanoTime(), 36);
    }
}
