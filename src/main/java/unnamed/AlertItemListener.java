/*
 * Callback receiving the AlertView and the index of the clicked item.
 */
package unnamed;

import com.valdevia.widget.ui.AlertView;

public interface AlertItemListener {
    void onItemClick(final AlertView alertView, final int position);
}
