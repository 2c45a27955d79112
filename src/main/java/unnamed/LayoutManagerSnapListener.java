/*
 * Snap listener that wraps the layout manager it was built for.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.bundle.immersiverender.ui.components.recyclerview.IRSnapHelper;

public final class LayoutManagerSnapListener implements IRSnapHelper.SnapListener {
    public final LinearLayoutManager layoutManager;

    public LayoutManagerSnapListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
