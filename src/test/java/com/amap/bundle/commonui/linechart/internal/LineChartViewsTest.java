/*
 * Robolectric tests of the line chart's views: the title row's children, the content view's
 * measured height and drawn labels, selection under a tap and through saved state, and drawing
 * nothing for invalid data. Each content view comes from content(), which sets plain paints, top
 * 40, paddingBottom 60, y labels 0, 50 and 100 with matching values, and measures the view exactly
 * 1080 px wide with unbounded height.
 */
package com.amap.bundle.commonui.linechart.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.bundle.commonui.linechart.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DpUtils;

@RunWith(RobolectricTestRunner.class)
public class LineChartViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Records the text and paint of each drawText call instead of drawing, so the tests can check
     * what was drawn and in what order.
     */
    private static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            paints.add(paint);
        }
    }

    private LineChartContentView content(String... xLabels) {
        LineChartContentView view = new LineChartContentView(activity);
        view.labelPaint = new Paint();
        view.selectedTextPaint = new Paint();
        view.axisTextPaint = new Paint();
        view.backgroundPaint = new Paint();
        view.top = 40;
        view.paddingBottom = 60;
        view.xLabels.addAll(Arrays.asList(xLabels));
        view.yLabels.addAll(Arrays.asList("0", "50", "100"));
        view.values.addAll(Arrays.asList(0f, 50f, 100f));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view;
    }

    @Test
    public void titleRowHasAnIconAndATextPerEntry() {
        LineChartTitleView title = new LineChartTitleView(activity);
        title.setData(Arrays.asList(new LineChart.LineData(), new LineChart.LineData()));
        // setData runs twice, so two entries still giving two children shows that a second call
        // replaces the children instead of adding to them.
        title.setData(Arrays.asList(new LineChart.LineData(), new LineChart.LineData()));
        assertEquals(2, title.getChildCount());
        for (int i = 0; i < 2; i++) {
            LinearLayout item = (LinearLayout) title.getChildAt(i);
            assertTrue(item.getChildAt(0) instanceof CircleImageView);
            assertTrue(item.getChildAt(1) instanceof TextView);
        }
    }

    @Test
    public void contentMeasuresFromYLabelsAndDrawsLabels() {
        LineChartContentView view = content("a", "b", "c");
        // The 100 equals top 40 plus paddingBottom 60 set in content(); the rest is twice 36 dp.
        assertEquals(DpUtils.dpToPx(activity, 36) * 2 + 100, view.getMeasuredHeight());
        assertTrue(view.isDataValid());
        view.selectedIndex = 1;
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        // x labels are expected first and then y labels, each in list order.
        assertEquals(Arrays.asList("a", "b", "c", "0", "50", "100"), canvas.texts);
        // Index 1 is the selected x label "b", drawn with selectedTextPaint, and "c" uses
        // labelPaint; the checks compare by identity.
        assertTrue(canvas.paints.get(1) == view.selectedTextPaint);
        assertTrue(canvas.paints.get(2) == view.labelPaint);
    }

    @Test
    public void tapClearsSelectionAndSelectionSurvivesRecreation() {
        LineChartContentView view = content("a", "b");
        view.selectedIndex = 1;
        view.popupText = "pop";
        // State is saved while "b" is selected with popup "pop", before the tap clears both.
        Parcelable state = view.onSaveInstanceState();
        long now = SystemClock.uptimeMillis();
        // A single tap at (5, 5) returns false, yet it sets the selection to -1 and the popup to
        // an empty string.
        assertFalse(view.getGestureDetector().onSingleTapUp(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0)));
        assertEquals(-1, view.selectedIndex);
        assertEquals("", view.popupText);

        view.onRestoreInstanceState(state);
        assertEquals(1, view.selectedIndex);
        assertEquals("pop", view.popupText);
    }

    @Test
    public void invalidDataDrawsNothing() {
        RecordingCanvas canvas = new RecordingCanvas();
        LineChartContentView one = content("a");
        // A single x label is not valid data.
        assertFalse(one.isDataValid());
        one.draw(canvas);
        LineChartContentView falling = content("a", "b");
        // The last of the three values is set to -1 and measureChart runs again, so validity is
        // checked once more.
        falling.values.set(2, -1f);
        falling.measureChart();
        assertFalse(falling.isDataValid());
        falling.draw(canvas);
        // Both views draw onto one canvas, so finding no text at all means neither of them drew a
        // label.
        assertTrue(canvas.texts.isEmpty());
    }
}
