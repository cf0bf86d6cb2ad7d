package so.voc.vhome.callback.okgo;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts the body with Gson to the type argument the (anonymous) subclass gives, e.g.
 * ResponseModel&lt;UserModel&gt; or a raw ResponseModel. Errors are only logged.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return convert(this, response);
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        Log.e("JsonCallback", "request failed: " + (e == null ? response.code() : e.toString()));
    }

    /** The first type argument found walking up from the callback's class. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object callback, okhttp3.Response response) throws Throwable {
        Type type = Object.class;
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                type = ((ParameterizedType) s).getActualTypeArguments()[0];
                break;
            }
        }
        String body = response.body() == null ? "" : response.body().string();
        if (type == String.class) {
            return (T) body;
        }
        if (!(type instanceof Class) && !(type instanceof ParameterizedType)) {
            type = Object.class;
        }
        return GSON.fromJson(body, type);
    }
}
