/*
 * Callback receiving the AlertView and the index of the clicked item.
 */
package unnamed;

import com.valdevia.android.alert.AlertViewLayer;

public interface AlertItemListener {
    void onItemClick(final AlertViewLayer alertView, final int position);
}
