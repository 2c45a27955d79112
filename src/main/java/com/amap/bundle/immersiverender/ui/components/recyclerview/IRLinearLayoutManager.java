/*
 * Vertical, non-reversed LinearLayoutManager that owns an lf instance and, while being built,
 * hands it a LayoutManagerSnapListener wrapping this manager, then creates a gf it does not keep.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.a.gf;
import com.amap.api.services.a.lf;

import unnamed.LayoutManagerSnapListener;

public final class IRLinearLayoutManager extends LinearLayoutManager {

    public boolean pendingSnap;
    public final lf snapHelper = new lf();

    public IRLinearLayoutManager(Context context) {
        super(context, 1, false);
        this.snapHelper.a(new LayoutManagerSnapListener(this));
        new gf();
    }
}
