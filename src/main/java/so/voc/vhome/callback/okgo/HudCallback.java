package so.voc.vhome.callback.okgo;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;
import java.util.WeakHashMap;

import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.util.ToastUtil;

/**
 * Shows a loading dialog on the activity from the start of the request until onFinish. There is
 * one dialog per activity: a request started while it shows reuses it, so a chain of requests
 * whose first callbacks override onFinish keeps it open until the last one finishes.
 */
public class HudCallback<T> extends AbsCallback<T> {
    private static final Map<Activity, ProgressDialog> HUDS = new WeakHashMap<>();
    private final Activity activity;

    public HudCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog hud = HUDS.get(activity);
        if (hud == null) {
            hud = new ProgressDialog(activity);
            hud.setMessage("加载中...");
            hud.setCanceledOnTouchOutside(false);
            HUDS.put(activity, hud);
        }
        if (!hud.isShowing()) {
            hud.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return JsonCallback.convert(this, response);
    }

    /** Shows the server's message when its reply is not a success (callers call super first). */
    @Override
    public void onSuccess(Response<T> response) {
        Object body = response.body();
        if (body instanceof ResponseModel && !"SUCCESS".equals(((ResponseModel<?>) body).type)
                && ((ResponseModel<?>) body).content != null) {
            ToastUtil.showToast(((ResponseModel<?>) body).content);
        }
    }

    @Override
    public void onError(Response<T> response) {
        toastError(response);
    }

    @Override
    public void onFinish() {
        ProgressDialog hud = HUDS.remove(activity);
        if (hud != null && hud.isShowing()) {
            try {
                hud.dismiss();
            } catch (RuntimeException ignored) {
                // the activity's window is already gone
            }
        }
    }

    static void toastError(Response<?> response) {
        Throwable e = response.getException();
        String why = e == null || e.getMessage() == null ? "" : "：" + e.getMessage();
        ToastUtil.showToast("请求失败" + why);
    }
}
