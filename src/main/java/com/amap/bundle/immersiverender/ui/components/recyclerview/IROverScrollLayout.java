/*
 * Wraps a RecyclerView, its first child, so that dragging upward once the last item is fully shown
 * shifts the list up by a damped, capped amount and then animates it back on release. onLayout
 * stores the list's bounds in originalRect, which every offset and the restore are measured from.
 * dispatchTouchEvent notes the start point on down, enters dragState 2 when an upward move meets
 * isReachEnd, and relays the list at the offset. Reaching the cap fires ReachEndCallback at most
 * once per gesture. Every event is still passed to super, so the list keeps getting its own
 * touches.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IROverScrollLayout extends LinearLayout {

    public RecyclerView recyclerView;
    public float touchStartY;
    private static final float OVERSCROLL_RATIO = 0.3f;
    private static final int MAX_OVERSCROLL = 100;
    public int dragState = 0; // 0: idle, 2: pulling up past the end of the list

    public interface ReachEndCallback {
        void onReachEnd();
    }

    private static final int ANIM_DURATION = 400;
    /**
     * Resting bounds of the list inside this layout; kept only while a layout pass reports a
     * change.
     */
    public Rect originalRect = new Rect();
    public ReachEndCallback reachEndCallback;
    /**
     * Cleared on each ACTION_DOWN so the callback can fire again in the next gesture.
     */
    public boolean reachEndNotified = false;

    public IROverScrollLayout(Context context) {
        this(context, null);
    }

    public IROverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IROverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            originalRect.set(recyclerView.getLeft(), recyclerView.getTop(),
                    recyclerView.getRight(), recyclerView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                dragState = 0;
                reachEndNotified = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative when the finger has moved up.
                int deltaY = (int) (ev.getY() - touchStartY);
                if (dragState == 0 && deltaY < 0 && isReachEnd()) {
                    dragState = 2;
                    // Restarting from the current point makes the pull begin at zero offset
                    // instead of jumping by the distance already scrolled.
                    touchStartY = ev.getY();
                    deltaY = 0;
                }

                if (dragState != 0) {
                    // Damped and capped, e.g. 200 px up gives -200 * 0.3 = -60; 400 px up gives
                    // -120, clamped to -100. A finger back below the start keeps the list at rest.
                    float moveY = deltaY * OVERSCROLL_RATIO;
                    if (moveY < -MAX_OVERSCROLL) moveY = -MAX_OVERSCROLL;
                    if (moveY > 0) moveY = 0;

                    recyclerView.layout(originalRect.left, originalRect.top + (int) moveY,
                            originalRect.right, originalRect.bottom + (int) moveY);

                    // Exact equality holds because the clamp assigns -MAX_OVERSCROLL itself.
                    if (moveY == -MAX_OVERSCROLL && !reachEndNotified && reachEndCallback != null) {
                        reachEndCallback.onReachEnd();
                        reachEndNotified = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragState != 0) {
                    restorePosition();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void restorePosition() {
        // The animation runs from the current offset (negative while pulled up) to zero, and the
        // layout call below moves the view back at once, so the list is drawn sliding from where
        // it was to rest.
        TranslateAnimation anim = new TranslateAnimation(0, 0, recyclerView.getTop() - originalRect.top, 0);
        anim.setDuration(ANIM_DURATION);
        anim.setAnimationListener(new RestoreAnimationListener());
        recyclerView.startAnimation(anim);
        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }

    // True when the last item is visible and its bottom lies within the list.
    public final boolean isReachEnd() {
        int count = recyclerView.getAdapter().getItemCount();
        int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisiblePosition >= count - 1) {
            // Maps the adapter position to a child index, e.g. first visible 3 and last visible 7
            // give child 4, capped at the last child.
            int childIndex = Math.min(lastVisiblePosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);
            View lastChild = recyclerView.getChildAt(childIndex);
            if (lastChild != null) {
                // Child coordinates are relative to the list, so they are compared against its
                // height rather than its bottom.
                return lastChild.getBottom() <= (recyclerView.getBottom() - recyclerView.getTop());
            }
        }
        return false;
    }

    public void setReachEndCallback(ReachEndCallback callback) {
        this.reachEndCallback = callback;
    }
}
