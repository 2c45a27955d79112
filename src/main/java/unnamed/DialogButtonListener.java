/*
 * Callback receiving the alert view and the code of the clicked button, or the index of the
 * clicked list item.
 */
package unnamed;

import com.valdevia.android.alert.AlertViewLayer;

public interface DialogButtonListener {
    void onClick(AlertViewLayer alertView, int which);
}
