/*
 * The host activities created in this process, held weakly.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityRegistry {
    public static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
