/*
 * Opens an intent's URI on the host: the app's own scheme as a script page, any other scheme by
 * the system.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valdevia.ajx3.Ajx3Page;
import com.valdevia.android.pages.api.IPagesService;

import java.util.HashMap;
import java.util.Map;

public class IntentDispatcher {
    public final Activity activity;

    public IntentDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void dispatch(Intent intent) {
        // A null intent, or one without a data URI, is dropped with nothing opened.
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        if (SchemeMatcher.isAppScheme(data.getScheme())) {
            // An app-scheme URI opens an Ajx3Page through the pages service, with the whole URI as
            // "url" and the intent's "ajxData" extra, null when absent, as "jsData".
            Map<String, Object> params = new HashMap<>();
            params.put("url", data.toString());
            params.put("jsData", intent.getStringExtra("ajxData"));
            ServiceLocator.getService(IPagesService.class).startPage(Ajx3Page.class, params);
        } else {
            // Any other scheme goes to whatever activity the system resolves for ACTION_VIEW on
            // that URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, data));
        }
    }

    /**
     * Counts as active until the hosting activity starts finishing.
     */
    public boolean isActive() {
        return !activity.isFinishing();
    }
}
