package so.voc.vhome.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code ("" if unknown).
 */
public class AppApplicationMgr {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code as text, compared with the server's version. */
    public static String getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }
}
