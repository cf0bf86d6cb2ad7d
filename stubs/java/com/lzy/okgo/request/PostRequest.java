// Stand-in for OkGo's POST request: params go to a form body, or to the query string when the
// body is JSON (upJson) or isSpliceUrl(true) is set.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String json;
    private boolean spliceUrl;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json == null ? "" : json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json == null ? null : json.toString());
    }

    public PostRequest<T> isSpliceUrl(boolean spliceUrl) {
        this.spliceUrl = spliceUrl;
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest() {
        // Params set next to upJson go to the query string here, whereas OkGo leaves them out of a
        // JSON post unless isSpliceUrl(true) is set.
        boolean inQuery = spliceUrl || json != null;
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (!inQuery) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(urlWith(inQuery ? params : Collections.<String, String>emptyMap()))
                .tag(tag).post(body).build();
    }
}
