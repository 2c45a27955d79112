/*
 * Scroll listener that IRSnapHelper creates for its list.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
}
