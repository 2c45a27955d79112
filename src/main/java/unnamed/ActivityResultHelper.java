/*
 * Callbacks bound to the host activity that receive every activity result it gets.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityResultHelper {
    public static final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The activity is not stored; every registered callback hears the results of every request
     * code and stays in the list.
     */
    public static synchronized void register(Activity activity, Callback callback) {
        callbacks.add(callback);
    }

    public static synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Loops over a copy, so a callback that registers another during dispatch does not break
        // the loop.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
