/*
 * The snap helper that IRLinearLayoutManager owns; a fling is left to the list itself.
 */
package com.amap.api.services.a;

import com.amap.bundle.immersiverender.ui.components.recyclerview.IRSnapHelper;

import unnamed.LayoutManagerSnapListener;

public final class lf extends IRSnapHelper {
    public final void a(LayoutManagerSnapListener snapListener) {
        setListener(snapListener);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }
}
