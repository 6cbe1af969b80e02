/*
 * Shared helpers for the content tests. start() opens the main screen, logs in and hooks the HTTP
 * client so that every later request the app sends is recorded in sent; last() and loadMore() then
 * read that record. The other helpers read the data of BaseQuickAdapter lists, or seed the backend
 * through Backend calls by publishing items and comments under unique marks. start() has to run
 * before sent means anything, because it clears the record and installs the listener.
 */
package com.calderen.yxsh.content;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calderen.yxsh.Backend;
import com.calderen.yxsh.ui.start.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okio.Buffer;


/** Test support for the content screens: the start with a logged-in user, requests sent, rows, paging, data. */
final class Flow {
    /** Path and body of each request the app sent since start(). */
    static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    static MainActivity start() {
        MainActivity main = Backend.main();
        Backend.login();
        // The record is cleared after login, so it starts with the first request of the test
        // proper.
        sent.clear();
        // Rebuilds OkGo's client from the current one, adding an event listener, so requests made
        // through OkGo from now on pass through callStart.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().eventListener(new EventListener() {
            @Override
            public void callStart(Call call) {
                Buffer body = new Buffer();
                try {
                    // A request without a body leaves the buffer empty, so its entry is the path
                    // followed by a single space.
                    if (call.request().body() != null) {
                        call.request().body().writeTo(body);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Each entry is the encoded path, a space and the UTF-8 body. Tests match parts of
                // it such as "\"page\":2".
                sent.add(call.request().url().encodedPath() + " " + body.readUtf8());
            }
        }).build());
        return main;
    }

    /**
     * Scans from the newest entry back and returns the first one that contains path anywhere, so
     * text in a body can match as well. Returns null when no entry matches.
     */
    static String last(String path) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).contains(path)) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * Counts the adapter's data rather than the laid-out children, so rows scrolled off screen are
     * included. The cast throws unless the list uses a BaseQuickAdapter.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    @SuppressWarnings("unchecked")
    static <T> T item(RecyclerView list, int position) {
        // The caller picks T. A wrong choice surfaces only where the result is used, as a
        // ClassCastException.
        return (T) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /** Scrolls to the end and drags up, as a user asks for the next page; waits for the reply. */
    static void loadMore(SmartRefreshLayout layout) {
        // The request count is taken before the drag, so the assertion proves that the drag itself
        // sent a new request.
        int requests = sent.size();
        View content = layout.getChildAt(0);
        // A RecyclerView is scrolled by an offset relative to where it is, and other content is
        // scrolled to an absolute position. Either way 1 << 20 = 1048576 px reaches far past any
        // content length.
        if (content instanceof RecyclerView) {
            content.scrollBy(0, 1 << 20);
        } else {
            content.scrollTo(0, 1 << 20);
        }
        Backend.drag(layout, 500, 100);
        assertTrue("no page asked for", sent.size() > requests);
        // Settling comes only after the assertion, so the reply to the new page is applied before
        // the caller reads rows.
        Backend.settle();
    }

    /** Publishes an item as the logged-in user and returns its id. */
    static String publish(int sendtype, String title, String releaseId, boolean video) {
        // The two body entries differ only in filetype, "2" with an .mp4 address or "1" with a
        // .jpg address, and both are named after title.
        String file = video ? "{\"filetype\":\"2\",\"fileaddress\":\"http://media.example/video/" + title + ".mp4\"}"
                : "{\"filetype\":\"1\",\"fileaddress\":\"http://media.example/post/" + title + ".jpg\"}";
        Backend.call("/app/information/save", "{\"sendtype\":" + sendtype + ",\"title\":\"" + title + "\",\"illustrate\":\"说明" + title
                + "\",\"releaseid\":[\"" + releaseId + "\"],\"body\":[" + file + "]}");
        // The id is taken from the first result of a text search for title. That is why titles
        // must be unique, and why callers build them from mark().
        return Backend.reply("/app/information/getlist", "{\"text\":\"" + title + "\"}").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("informationid").getAsString();
    }

    /**
     * field names the target: informationid comments on an item, and mycommentsid replies to a
     * comment.
     */
    static void comment(String field, String id, String body) {
        Backend.call("/app/information/addcomment", "{\"" + field + "\":\"" + id + "\",\"commentbody\":\"" + body + "\"}");
    }

    /**
     * Builds a run-unique prefix from the nanosecond clock written in base 36. For example,
     * nanoTime 1295 gives "mzz".
     */
    static String mark() {
        return "m" + Long.toString(System.nanoTime(), 36);
    }
}
