// Stand-in for OkGo's callback contract. convertResponse runs on OkHttp's thread; onStart runs
// in execute(); onSuccess/onError and then onFinish run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onStart();

    /** Turns a successful (2xx) OkHttp response into T; a throw here is delivered as onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
