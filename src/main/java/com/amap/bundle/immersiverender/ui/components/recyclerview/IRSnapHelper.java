/*
 * Abstract fling listener that holds a SnapListener; setListener stores a
 * LayoutManagerSnapListener in that field. The constructor creates a SnapScrollListener but keeps
 * no reference to it.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutManagerSnapListener;

public abstract class IRSnapHelper extends RecyclerView.OnFlingListener {
    public SnapListener listener;

    public IRSnapHelper() {
        new SnapScrollListener();
    }

    public interface SnapListener {}

    public final void setListener(LayoutManagerSnapListener snapListener) {
        this.listener = snapListener;
    }
}
