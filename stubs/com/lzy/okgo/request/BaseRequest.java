// Stand-in for OkGo's BaseRequest (com.lzy.okgo.request): tag, params, common headers; runs the call on okhttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    protected abstract Request.Builder newRequest();

    /**
     * Only the common headers are added here, while OkGo also merges its common params, applies
     * cache modes and retries.
     */
    public void execute(final StringCallback callback) {
        final OkGo okGo = OkGo.getInstance();
        Request.Builder builder = newRequest().tag(tag);
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    fail(call, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                okGo.getDelivery().post(() -> {
                    callback.onSuccess(body, call, response);
                    callback.onAfter(body, null);
                });
            }

            private void fail(final Call call, final Response response, final Exception e) {
                if (call.isCanceled()) return;
                okGo.getDelivery().post(() -> {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                });
            }
        });
    }
}
