/*
 * Looks up string and colour resources through the application context from BaseApplication, so
 * callers need no Context of their own.
 */
package so.voc.vhome.util;

import android.support.v4.content.ContextCompat;

import so.voc.vhome.base.BaseApplication;

/**
 * 资源工具类: strings and colours of the app's resources.
 */
public class CommonUtils {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorRes);
    }
}
