/*
 * The layer that shows an alert: it holds the AlertRootView that AlertController fills, and is
 * handed to the alert's button and item listeners.
 */
package com.valdevia.android.alert;

import android.content.Context;
import android.widget.FrameLayout;

public class AlertViewLayer extends FrameLayout {
    public AlertViewLayer(Context context) {
        super(context);
    }
}
