/*
 * Keeps one process-wide list of open activities. addActivity and removeActivity keep it current,
 * and finishAllActivity finishes each listed activity and then empties the list.
 */
package so.voc.vhome.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理: BaseActivity registers every open screen, so all can be closed at once.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that a removeActivity during finish cannot change the list being
        // looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
