/*
 * Sends GET and POST requests through OkGo and relays their outcome to the app's Callback. It also
 * builds the OkHttp client that OkGo receives at startup. That client passes every outgoing URL
 * through server, so setting the yxsh.server property redirects all traffic without changing any
 * call site. Requests carry a tag, so cancel stops every pending request with that tag.
 */
package com.calderen.yxsh.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    /**
     * The server setting: the system property yxsh.server (e.g. http://127.0.0.1:18080) points every
     * request at that server; unset, the addresses in the code stand.
     */
    public static String server(String url) {
        String server = System.getProperty("yxsh.server");
        // If the property is unset, or if it or url cannot be parsed, the parse yields null and
        // the url is returned unchanged.
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            return url;
        }
        // Only scheme, host and port are swapped. Path, query and fragment stay, so a call to some
        // host on port 80 goes to the same path and query on the configured server's host and
        // port.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * The HTTP client OkGo uses.
     */
    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read again for each request, so changing it affects the very next
            // call.
            return chain.proceed(request.newBuilder().url(server(request.url().toString())).build());
        }).build();
    }

    public static void post(Context context, String tag, String url, String json, Map<String, String> params, Callback<String> callback) {
        PostRequest request = OkGo.post(url);
        // A non-null json becomes the request body; params are still added afterwards in execute.
        if (json != null) {
            request.upJson(json);
        }
        execute(context, tag, request, params, callback);
    }

    public static void get(Context context, String tag, String url, Map<String, String> params, Callback<String> callback) {
        execute(context, tag, OkGo.get(url), params, callback);
    }

    public static void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    private static void execute(Context context, String tag, BaseRequest request, Map<String, String> params, final Callback<String> callback) {
        // Context and tag are set before onConnect runs, so the callback can use them from its
        // first hook.
        callback.setContext(context);
        callback.setTAG(tag);
        if (params != null) {
            request.params(params);
        }
        callback.onConnect();
        request.tag(tag).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                callback.onResponse2(s, s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // With a response, the HTTP status code is passed on; without one, only the
                // exception's message is passed, or null when there is no exception.
                if (response != null) {
                    callback.onFailureCode(response.code(), e);
                } else {
                    callback.onFailureMessage(e == null ? null : e.getMessage(), e);
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // onAfter runs after both success and error, so onFinish2 is the one hook that is
                // reached on every request.
                callback.onFinish2(s, e);
            }
        });
    }
}
