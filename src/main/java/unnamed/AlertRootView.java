/*
 * Root of an alert's view tree: AlertController inflates the alert layout into it.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AlertRootView extends FrameLayout {
    public AlertRootView(Context context) {
        super(context);
    }
}
