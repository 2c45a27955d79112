/*
 * The scroller of a horizontal style slide. It tells each scroll step, and tells the end of a
 * scroll once the position has stayed still for 100 ms.
 */
package com.amap.bundle.immersiverender.ui.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class IRHSlideHorizontalView extends HorizontalScrollView {
    public interface OnHorizontalScrollEventCallback {
        void onScrollFinished();

        void onScroll();
    }

    public OnHorizontalScrollEventCallback callback;
    public final Runnable finishCheck = () -> {
        if (callback != null) {
            callback.onScrollFinished();
        }
    };

    public IRHSlideHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHorizontalScrollEventCallback(OnHorizontalScrollEventCallback callback) {
        this.callback = callback;
    }

    /**
     * Drops the callback before scrolling back, so the old listeners hear nothing.
     */
    public void reset() {
        callback = null;
        scrollTo(0, 0);
        removeCallbacks(finishCheck);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScroll();
        }
        removeCallbacks(finishCheck);
        postDelayed(finishCheck, 100);
    }
}
