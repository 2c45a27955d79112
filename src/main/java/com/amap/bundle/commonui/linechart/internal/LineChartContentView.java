/*
 * Draws the body of a line chart: x labels along the bottom, y-axis labels over a background strip
 * at the left, and an optional selection popup. Callers set the public lists, paints and padding
 * fields. onMeasure derives the height from the y-label count, then calls measureChart, which sets
 * the label spacing and the dataValid flag. onDraw draws nothing unless that flag is set. Taps
 * reach hitTest through TapGestureListener in scrolled content coordinates. The selection
 * (selectedIndex, popupText) survives recreation through a Bundle.
 */
package com.amap.bundle.commonui.linechart.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.services.a.ListUtils;
import com.amap.bundle.commonui.linechart.LineChart;

import java.util.ArrayList;
import java.util.List;

import unnamed.DpUtils;

/**
 * 折线图表内容视图
 */

public class LineChartContentView extends View {

    public boolean dataValid;
    /**
     * The four paints are never assigned in this class, so callers must set them before a draw
     * with valid data.
     */
    public Paint labelPaint;
    public Paint selectedTextPaint;
    public Paint axisTextPaint;
    public Paint backgroundPaint;
    public final TapGestureListener gestureListener = new TapGestureListener();
    public List<String> xLabels = new ArrayList<>();
    public List<String> yLabels = new ArrayList<>();
    public List<Float> values = new ArrayList<>();
    public List<LineChart.LineData> dataPoints = new ArrayList<>();
    public int labelHeight;
    public int top;
    public int paddingRight;
    public int paddingLeft;
    public int paddingBottom;
    /**
     * Horizontal distance between adjacent x labels, computed in measureChart.
     */
    public int itemWidth;
    public int startMargin;
    public int viewWidth;
    public int measuredHeight;
    public int chartBottom;
    /**
     * -1 means no x label is selected; it is saved under "selectedX".
     */
    public int selectedIndex = -1;
    /**
     * An empty string means no popup is shown; it is saved under "popString".
     */
    public String popupText = "";

    public LineChartContentView(Context context) {
        this(context, null);
    }

    public LineChartContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener only acts once a caller feeds touch events to it through a GestureDetector.
     */
    public LineChartContentView.TapGestureListener getGestureDetector() {
        return this.gestureListener;
    }

    public final void measureChart() {
        // With fewer than two x labels or no values, the chart is marked invalid and onDraw draws
        // nothing.
        if (xLabels.size() >= 2 && !values.isEmpty()) {
            itemWidth = (viewWidth - (startMargin * 2 + paddingLeft + paddingRight)) / xLabels.size();
            // Up to 6 labels share 5 slots, otherwise size - 1 gaps span the width. For example,
            // viewWidth 1080, startMargin 20, paddingLeft 100 and paddingRight 40 leave 900 px, so
            // 4 labels are 180 apart and 10 labels are 100 apart.
            if (xLabels.size() <= 6) {
                itemWidth = (viewWidth - (startMargin * 2 + paddingLeft + paddingRight)) / 5;
            } else {
                itemWidth = (viewWidth - (startMargin * 2 + paddingLeft + paddingRight)) / (xLabels.size() - 1);
            }
            chartBottom = measuredHeight;
            dataValid = isValueRangeValid();
            return;
        }
        dataValid = false;
    }

    /**
     * This must only run with a non-empty values list, which measureChart checks first. It returns
     * false when the last value is not greater than the first value.
     */
    public final boolean isValueRangeValid() {
        float first = values.get(0).floatValue();
        if (ListUtils.getFromEnd(values, 1) <= first) {
            return false;
        }
        if (dataPoints.size() > 0) {
            // 存在数据点时抛出 NullPointerException
            dataPoints.get(0).getClass();
            throw null;
        }
        return true;
    }

    public boolean isDataValid() {
        return dataValid;
    }

    public final void clearSelection() {
        // It only invalidates when there is something to clear, so a tap with no selection does
        // not trigger a redraw.
        if (selectedIndex != -1 || !"".equals(popupText)) {
            selectedIndex = -1;
            popupText = "";
            invalidate();
        }
    }

    public final boolean hitTest(int x, int y) {
        if (dataPoints.size() > 0) {
            // 存在数据点时抛出 NullPointerException
            dataPoints.get(0).getClass();
            throw null;
        }
        // With no data points, any tap drops the selection and returns false, so the tap is not
        // reported as handled.
        clearSelection();
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isDataValid()) {
            return;
        }
        // Later calls paint over earlier ones. The y-axis strip comes after the points and x
        // labels so it covers content scrolled under the left padding, and the popup text is drawn
        // last, on top.
        drawPopup(canvas);
        drawDataPointsLayer(canvas);
        drawDataPoints(canvas);
        drawXLabels(canvas);
        drawYAxisLabels(canvas);
        drawPopupText(canvas);
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXCESS_BETWEEN is the vertical spacing per gap between y labels, 36 dp in
        // pixels.
        final int EXCESS_BETWEEN = DpUtils.dpToPx(getContext(), 36);

        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int minHeight = top + paddingBottom;
        int gapCount = yLabels.size() - 1;
        int desiredHeight = EXCESS_BETWEEN * gapCount + minHeight;
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST caps the desired height at the spec size, EXACTLY takes the spec size, and
        // UNSPECIFIED takes the desired height. For example, top 40, paddingBottom 60 and 5 y
        // labels want 4 * EXCESS_BETWEEN + 100.
        if (mode != View.MeasureSpec.AT_MOST) {
            if (mode != View.MeasureSpec.EXACTLY) {
                measuredHeight = desiredHeight;
            } else {
                measuredHeight = size;
            }
        } else {
            measuredHeight = Math.min(size, desiredHeight);
        }
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        // This must follow the assignments to viewWidth and measuredHeight, because measureChart
        // reads both.
        measureChart();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked, using the same keys. Any other
        // state goes to super unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            popupText = bundle.getString("popString", "");
            selectedIndex = bundle.getInt("selectedX", -1);
            super.onRestoreInstanceState(bundle.getParcelable("line_chart_view_super"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The View's own state is nested under "line_chart_view_super" so onRestoreInstanceState
        // can hand it back to super.
        Bundle bundle = new Bundle();
        bundle.putString("popString", popupText);
        bundle.putInt("selectedX", selectedIndex);
        bundle.putParcelable("line_chart_view_super", super.onSaveInstanceState());
        return bundle;
    }

    public final void drawDataPointsLayer(Canvas canvas) {
        if (dataPoints.size() > 0) {
            dataPoints.get(0).getClass();
            throw null;
        }
    }

    /**
     * Label i is centered at x = itemWidth * i + paddingLeft + startMargin; for example, 180 * 2 +
     * 100 + 20 = 480. Adding getScrollY() pins the row vertically on screen, and subtracting the
     * negative metrics.top moves the baseline down by the font's top height. The selected index
     * uses selectedTextPaint.
     */
    public final void drawXLabels(Canvas canvas) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        final int EXCESS_HEIGHT = DpUtils.dpToPx(getContext(), 24);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();

        for (int i = 0; i < xLabels.size(); i++) {
            if (i == selectedIndex) {
                canvas.drawText(xLabels.get(i), itemWidth * i + paddingLeft + startMargin, getScrollY() + measuredHeight - paddingBottom - metrics.top + EXCESS_HEIGHT, selectedTextPaint);
            } else {
                canvas.drawText(xLabels.get(i), itemWidth * i + paddingLeft + startMargin, getScrollY() + measuredHeight - paddingBottom - metrics.top + EXCESS_HEIGHT, labelPaint);
            }
        }
    }

    public final void drawDataPoints(Canvas canvas) {
        if (dataPoints.size() > 0) {
            dataPoints.get(0).getClass();
            throw null;
        }
    }

    public final void drawPopup(Canvas canvas) {
        if (!TextUtils.isEmpty(popupText)) {
            if (dataPoints.size() > 0) {
                dataPoints.get(0).getClass();
                throw null;
            }
        }
    }

    public final void drawPopupText(Canvas canvas) {
        if (!TextUtils.isEmpty(popupText)) {
            if (dataPoints.size() > 0) {
                dataPoints.get(0).getClass();
                throw null;
            }
        }
    }

    /**
     * Label i sits at top + h - h * i / (n - 1), where h = chartBottom - top - paddingBottom, so
     * index 0 is lowest. For example, top 40, chartBottom 400 and paddingBottom 60 give h = 300,
     * and with 4 labels the values are 340, 240, 140 and 40. Subtracting half the negative ascent
     * lowers each baseline to center the text on its line.
     */
    public final void drawYAxisLabels(Canvas canvas) {
        final int EXCESS_RIGHT = DpUtils.dpToPx(getContext(), 16);

        Paint.FontMetrics metrics = axisTextPaint.getFontMetrics();
        // The strip starts at getScrollX(), so it stays at the left edge of the screen while
        // content scrolls horizontally underneath it.
        canvas.drawRect(getScrollX(), top - labelHeight, getScrollX() + paddingLeft, measuredHeight, backgroundPaint);
        for (int i = 0; i < yLabels.size(); i++) {
            canvas.drawText(yLabels.get(i), getScrollX() + paddingLeft - EXCESS_RIGHT, top + (chartBottom - top - paddingBottom) - (chartBottom - top - paddingBottom) * i / (yLabels.size() - 1) - metrics.ascent / 2, axisTextPaint);
        }
    }

    public final class TapGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent e) {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {

            int tapX = (int) e.getX();
            int tapY = (int) e.getY();

            // Adding the scroll offsets turns screen coordinates into content coordinates, the
            // same space the labels are laid out in.
            int x = LineChartContentView.this.getScrollX() + tapX;
            int y = LineChartContentView.this.getScrollY() + tapY;

            return LineChartContentView.this.hitTest(x, y);
        }

        @Override
        public final boolean onScroll(MotionEvent e1,
                                      MotionEvent e2,
                                      float distanceX,
                                      float distanceY) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                     float velocityY) {
            return false;
        }
    }

}
