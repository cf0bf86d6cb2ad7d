package so.voc.vhome.callback.okgo;

import android.app.Activity;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

/**
 * A callback without a loading dialog for screens that refresh in place. The body is converted
 * like JsonCallback; a failure is toasted while the activity is alive.
 */
public class StringCallback<T> extends AbsCallback<T> {
    private final Activity activity;

    public StringCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return JsonCallback.convert(this, response);
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        if (activity == null || !activity.isFinishing()) {
            HudCallback.toastError(response);
        }
    }
}
