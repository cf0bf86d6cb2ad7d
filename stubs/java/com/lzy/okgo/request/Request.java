// Stand-in for OkGo's request base: collects params and a tag, runs the call on OkHttp and
// delivers the callback's converted result (or the failure), then onFinish, on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The url with the given params added to its query string. */
    protected HttpUrl urlWith(Map<String, String> query) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(final Callback<T> callback) {
        callback.onStart();
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(callback, new Response<T>(null, 0, e), false);
            return;
        }
        OkGo.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, 0, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // This stub sends every non-2xx code to onError and never calls
                    // convertResponse for it; OkGo does this only for 404 and codes of 500 and
                    // above, and hands other codes to convertResponse.
                    if (!raw.isSuccessful()) {
                        deliver(callback, new Response<T>(null, raw.code(),
                                new IOException("HTTP " + raw.code() + " " + raw.message())), false);
                    } else {
                        deliver(callback, new Response<T>(callback.convertResponse(raw), raw.code(), null), true);
                    }
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, raw.code(), t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ok) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
