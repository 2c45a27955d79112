/*
 * The snap helper that IRLinearLayoutManager owns; a fling is left to the list itself.
 */
package com.amap.api.services.a;

import com.amap.bundle.immersiverender.ui.components.recyclerview.IRSnapHelper;

public final class LayoutSnapHelper extends IRSnapHelper {
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }
}
