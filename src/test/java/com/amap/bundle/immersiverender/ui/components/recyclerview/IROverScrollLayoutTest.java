/*
 * Drives an over-scroll container around a RecyclerView with synthetic touches under Robolectric
 * and checks where the list's top ends up. The show helper builds an activity that holds the
 * layout with a 400 px list of 50 px rows. The touch helper feeds single events through
 * dispatchTouchEvent, so the layout's own interception and drag handling run as they would on a
 * device. The reached counter is bumped by the reach-end callback and is the shared record that
 * both tests check.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IROverScrollLayoutTest {
    /**
     * JUnit makes a new test instance for each test method, so this count starts at zero in each
     * test.
     */
    private int reached;

    /**
     * With 3 rows the content is 150 px in a 400 px list and is already at its end, which the
     * first test relies on.
     */
    private IROverScrollLayout show(int items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IROverScrollLayout layout = new IROverScrollLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new IRLinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // The framework calls this only after XML inflation, so a layout built in code calls it
        // directly before its recyclerView field is read.
        layout.onFinishInflate();
        layout.setReachEndCallback(() -> reached++);
        activity.setContentView(layout);
        // Runs the pending main-looper work so the list has laid out its rows before their tops
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    private void touch(IROverScrollLayout layout, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullAtTheEndIsDampedCappedAndRestored() {
        IROverScrollLayout layout = show(3);
        RecyclerView list = layout.recyclerView;
        assertEquals(3, list.getChildCount());
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(50, list.getChildAt(1).getTop());
        assertEquals(100, list.getChildAt(2).getTop());
        int top = list.getTop();

        touch(layout, MotionEvent.ACTION_DOWN, 300);
        touch(layout, MotionEvent.ACTION_MOVE, 290);
        touch(layout, MotionEvent.ACTION_MOVE, 90);
        // A 200 px drag, from 290 to 90, moves the list up by only 60 px, and the end callback has
        // not fired yet.
        assertEquals(top - 60, list.getTop());
        assertEquals(0, reached);
        touch(layout, MotionEvent.ACTION_MOVE, -300);
        touch(layout, MotionEvent.ACTION_MOVE, -400);
        // Dragging on to -400 stops the list at 100 px up however far the finger goes, and the
        // callback has fired exactly once across the two moves.
        assertEquals(top - 100, list.getTop());
        assertEquals(1, reached);
        touch(layout, MotionEvent.ACTION_UP, -400);
        // On release the top is already back in place, and an animation is attached to show the
        // return.
        assertEquals(top, list.getTop());
        assertTrue(list.getAnimation() != null);
    }

    @Test
    public void pullBeforeTheEndMovesNothing() {
        // Twenty 50 px rows make 1000 px in a 400 px list, so the list can still scroll itself:
        // its top stays put, dragState stays 0 and no end callback fires.
        IROverScrollLayout layout = show(20);
        int top = layout.recyclerView.getTop();
        touch(layout, MotionEvent.ACTION_DOWN, 300);
        touch(layout, MotionEvent.ACTION_MOVE, 290);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        assertEquals(top, layout.recyclerView.getTop());
        assertEquals(0, layout.dragState);
        touch(layout, MotionEvent.ACTION_UP, 200);
        assertEquals(0, reached);
    }
}
