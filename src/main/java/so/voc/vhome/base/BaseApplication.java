/*
 * Keeps the running application in a static field so any code can reach a Context, and owns the
 * process-wide ObjectBox store, built under objectbox in the app's files folder. The vhome
 * preferences file is opened lazily on the first getSP call.
 */
package so.voc.vhome.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import io.objectbox.BoxStore;
import so.voc.vhome.model.MyObjectBox;

/**
 * 应用入口: preferences, the context and the ObjectBox store.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static SharedPreferences sp;
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the store is built, so getInstance, getContext and getSP work only after
        // onCreate has run.
        instance = this;
        boxStore = MyObjectBox.builder().directory(new File(getFilesDir(), "objectbox")).build();
    }

    @Override
    public void onTerminate() {
        boxStore.close();
        super.onTerminate();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * One preferences file for the whole process; SharedPreferencesUtils keeps the first it gets.
     */
    public static SharedPreferences getSP() {
        if (sp == null) {
            sp = instance.getSharedPreferences("vhome", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
