/*
 * Shows long toasts through a single reused Toast built from the application context.
 */
package so.voc.vhome.util;

import android.widget.Toast;

import so.voc.vhome.base.BaseApplication;

/**
 * Toast弹框工具类
 */

public class ToastUtil {
    /**
     * Created on the first call; later calls only swap its text and show it again, so messages
     * replace each other instead of queuing.
     */
    private static Toast mToast;

    public static void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

}
