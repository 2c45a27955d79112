/*
 * Exercises a horizontal ruler of timeline marks together with a row of styles, and checks which
 * id getStyleID returns as the ruler scrolls, styles are tapped or new data arrives. The data
 * helper builds marks with ids m0, m1 and so on, and styles with s0, s1 and so on, so each
 * expected id names the element that must be selected. The show helper registers a scroll listener
 * that records each callback into heard, then loads the data and idles the looper. Tests scroll
 * the inner horizontal view directly and idle further so that end-of-scroll handling can run.
 */
package com.amap.bundle.immersiverender.ui.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.amap.api.services.a.SlideData;
import com.valdevia.android.alc.AlcService;
import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.global.AMapAppGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ScrollStateListener;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class IRHSlideParentViewTest {
    private final List<String> heard = new ArrayList<>();

    private static SlideData data(int marks, int styles) {
        SlideData data = new SlideData();
        data.poiId = "poi";
        data.timelineMarks = new ArrayList<>();
        data.styles = new ArrayList<>();
        for (int n = 0; n < marks; n++) {
            SlideData.TimelineMark mark = new SlideData.TimelineMark();
            mark.name = "mark" + n;
            mark.styleId = "m" + n;
            data.timelineMarks.add(mark);
        }
        for (int n = 0; n < styles; n++) {
            SlideData.Style style = new SlideData.Style();
            style.name = "style" + n;
            style.id = "s" + n;
            data.styles.add(style);
        }
        return data;
    }

    private IRHSlideParentView show(SlideData data) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AMapAppGlobal.setActivity(activity);
        IRHSlideParentView view = new IRHSlideParentView(activity);
        activity.setContentView(view);
        view.setIHScrollViewIScrollStateListener(new ScrollStateListener() {
            @Override
            public void onScrollFinished() {
                heard.add("finished");
            }

            @Override
            public void onScrollMark(SlideData.Mark mark) {
                heard.add("mark " + mark.name);
            }

            @Override
            public void onScrollFinishedMark(SlideData.Mark mark) {
                heard.add("finished " + mark.name);
            }
        });
        view.setData(data);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void scrollingToAMarkSelectsItsIdAndTellsTheListener() {
        IRHSlideParentView view = show(data(4, 3));
        assertEquals("m0", view.getStyleID());
        // Scrolling by one segment width lands on the second mark, so its id m1 is selected and
        // the mark callback fires at once.
        view.horizontalView.scrollTo(view.slideView.getLastSegmentWidth(), 0);
        assertEquals("m1", view.getStyleID());
        assertEquals(List.of("mark mark1"), heard);
        // The finished callbacks come only after the looper has idled, here within 200 ms of the
        // last scroll.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(List.of("mark mark1", "finished", "finished mark1"), heard);
        // The newest entry recorded by the analytics service is the report made when the scroll
        // finished, and it carries the mark's id and name.
        Map<String, String> report = ((AlcService) ServiceLocator.getService(IAlcService.class)).entries
                .get(((AlcService) ServiceLocator.getService(IAlcService.class)).entries.size() - 1);
        assertEquals("amap.P00001.0.D771", report.get("tag"));
        assertEquals("m1", report.get("nerf_styleID"));
        assertEquals("mark1", report.get("nerf_Timeline"));
        assertEquals(View.VISIBLE, view.ruleCursorView.getVisibility());
        assertEquals("mark1", view.ruleCursorView.messageText.getText().toString());
        // Landing on a mark also shows the cursor with the mark's name and runs the vibrator for
        // 80 ms.
        assertEquals(80, shadowOf(view.getContext().getSystemService(android.os.Vibrator.class)).getMilliseconds());
    }

    @Test
    public void comingBackToAMarkOrScrollingWithinItAfterATapGivesTheMarksId() {
        IRHSlideParentView view = show(data(4, 3));
        int segment = view.slideView.getLastSegmentWidth();
        view.horizontalView.scrollTo(segment, 0);
        // Scrolling the whole ruler width past the marks selects the first style, s0, and
        // scrolling back to the segment gives the mark again.
        view.horizontalView.scrollTo(view.slideView.getWidth(), 0);
        assertEquals("s0", view.getStyleID());
        view.horizontalView.scrollTo(segment, 0);
        assertEquals("m1", view.getStyleID());

        // A tapped style wins until the ruler moves; even a 5 px scroll that stays on mark1
        // returns m1 and clears the style selection.
        view.styleView.getChildAt(2).performClick();
        assertEquals("s2", view.getStyleID());
        view.horizontalView.scrollTo(segment + 5, 0);
        assertEquals("m1", view.getStyleID());
        assertTrue(!view.styleView.hasSelectedStyle());
    }

    @Test
    public void newDataWhileScrolledBringsNoScrollEndOrReport() {
        IRHSlideParentView view = show(data(4, 3));
        view.horizontalView.scrollTo(view.slideView.getLastSegmentWidth(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        int reports = ((AlcService) ServiceLocator.getService(IAlcService.class)).entries.size();
        heard.clear();
        // Loading data while scrolled resets the selection to the first mark without any listener
        // call or new report, even after the delay in which a scroll end would have been handled.
        view.setData(data(4, 3));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(List.of(), heard);
        assertEquals(reports, ((AlcService) ServiceLocator.getService(IAlcService.class)).entries.size());
        assertEquals("m0", view.getStyleID());
    }

    @Test
    public void tappingAStyleSelectsIt() {
        IRHSlideParentView view = show(data(4, 3));
        view.styleView.getChildAt(2).performClick();
        assertEquals("s2", view.getStyleID());
        assertTrue(view.styleView.getChildAt(2).isSelected());
    }

    @Test
    public void expandAndCollapseChangeTheSlideWidth() {
        IRHSlideParentView view = show(data(6, 3));
        int collapsed = view.slideView.getLayoutParams().width;
        // Each click on the expand view toggles the ruler's layout width between its content width
        // and the width it had before expanding.
        view.expandView.performClick();
        assertEquals(view.slideView.getContentWidth(), view.slideView.getLayoutParams().width);
        assertTrue(view.slideView.getContentWidth() != collapsed);
        view.expandView.performClick();
        assertEquals(collapsed, view.slideView.getLayoutParams().width);
    }

    @Test
    public void dataWithoutMarksHidesTheRulerAndSelectsTheFirstStyle() {
        // Without marks the ruler and the expand control are hidden and the first style is
        // selected; with no styles either, the id is empty and the style row is hidden.
        IRHSlideParentView view = show(data(0, 2));
        assertEquals(View.GONE, view.slideView.getVisibility());
        assertEquals(View.GONE, view.expandView.getVisibility());
        assertEquals("s0", view.getStyleID());
        assertTrue(view.styleView.getChildAt(0).isSelected());

        view.setData(data(0, 0));
        assertEquals("", view.getStyleID());
        assertEquals(View.GONE, view.styleView.getVisibility());
    }
}
