// Stand-in for OkGo's AbsCallback: base for callbacks. Subclasses implement convertResponse
// (e.g. Gson over the body, using the type argument of getClass().getGenericSuperclass())
// and onSuccess; onStart, onError and onFinish do nothing unless overridden.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
