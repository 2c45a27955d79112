/*
 * Checks a like button view in a started Robolectric activity. setLikeState drives the count text
 * and the icon. A tap swaps the icon for an animation that is loaded in the background and plays
 * to its end, and reset cuts that animation short. The show helper wires a listener whose like and
 * unlike calls go into heard, so tests can check both what is shown and the order of the reported
 * state changes.
 */
package com.amap.bundle.immersiverender.ui.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sharetrip.solution.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IRFeedCardLikeViewTest {
    private final List<String> heard = new ArrayList<>();

    private IRFeedCardLikeView show() {
        // Only create runs before the content view is set; start, resume and visible follow, as
        // for an activity that sets its content in onCreate.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        IRFeedCardLikeView view = new IRFeedCardLikeView(activity);
        view.setOnLikeStateChangedBack(new IRFeedCardLikeView.LikeStateListener() {
            @Override
            public void onLike() {
                heard.add("like");
            }

            @Override
            public void onUnlike() {
                heard.add("unlike");
            }
        });
        activity.setContentView(view);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    // The composition is loaded off the main thread; the animation starts once it arrives. The
    // window here never reports itself visible, which a shown drawable waits for, so the view's
    // visibility is handed on to it as a shown window would.
    private void waitForComposition(IRFeedCardLikeView view) throws InterruptedException {
        // Polls for up to 200 rounds of 10 ms, about two seconds, idling the main looper each
        // round so that a result posted back to it gets delivered.
        for (int i = 0; i < 200 && view.likeAnimation.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.likeAnimation.getComposition());
        view.likeAnimation.onVisibilityAggregated(true);
    }

    @Test
    public void countAndIconFollowTheState() {
        IRFeedCardLikeView view = show();
        view.setLikeState(9876, true);
        assertEquals("9876", view.countText.getText().toString());
        assertEquals(R.drawable.ic_like_selected, shadowOf(view.likeIcon.getDrawable()).getCreatedFromResId());
        view.setLikeState(0, false);
        // A count of zero shows as empty text rather than "0".
        assertEquals("", view.countText.getText().toString());
        assertEquals(R.drawable.ic_like, shadowOf(view.likeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapPlaysTheAnimationAndRestoresTheIcon() throws Exception {
        IRFeedCardLikeView view = show();
        view.findViewById(R.id.id_like_root).performClick();
        // The swap happens on the click itself, before the composition has arrived.
        assertEquals(View.INVISIBLE, view.likeIcon.getVisibility());
        assertEquals(View.VISIBLE, view.likeAnimation.getVisibility());
        waitForComposition(view);
        assertEquals(500f, view.likeAnimation.getComposition().getDuration(), 1f);
        // Two seconds is far past the roughly 500 ms animation, so its end has run: the icon is
        // back and the animation and background are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, view.likeIcon.getVisibility());
        assertEquals(View.GONE, view.likeAnimation.getVisibility());
        assertEquals(View.GONE, view.likeBackground.getVisibility());

        // The first tap reported a like from the initial state; setting the liked state first
        // makes the second tap report an unlike.
        view.setLikeState(1, true);
        view.findViewById(R.id.id_like_root).performClick();
        assertEquals(List.of("like", "unlike"), heard);
    }

    @Test
    public void resetDuringTheAnimationHidesIt() throws Exception {
        IRFeedCardLikeView view = show();
        view.findViewById(R.id.id_like_root).performClick();
        waitForComposition(view);
        // Stops about 50 ms into the animation so that reset lands while it is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.reset();
        assertEquals(View.GONE, view.likeAnimation.getVisibility());
        assertEquals(View.VISIBLE, view.likeIcon.getVisibility());
    }
}
