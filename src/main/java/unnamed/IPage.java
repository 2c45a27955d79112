/*
 * A page in the host's page stack: created on the host activity with its arguments, and told of
 * configuration changes.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Map;

public interface IPage {
    void onCreate(Activity activity, Map<String, Object> arguments);

    void onConfigurationChanged(Configuration configuration);
}
