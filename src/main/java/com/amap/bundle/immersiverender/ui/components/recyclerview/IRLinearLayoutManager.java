/*
 * Vertical, non-reversed LinearLayoutManager that owns a LayoutSnapHelper and, while being built,
 * hands it a LayoutManagerSnapListener wrapping this manager, then creates a gf it does not keep.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.a.LayoutSnapHelper;
import com.amap.api.services.a.gf;

import unnamed.LayoutManagerSnapListener;

public final class IRLinearLayoutManager extends LinearLayoutManager {

    public boolean pendingSnap;
    public final LayoutSnapHelper snapHelper = new LayoutSnapHelper();

    public IRLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        this.snapHelper.setListener(new LayoutManagerSnapListener(this));
        new gf();
    }
}
