/*
 * The segment ruler of a horizontal style slide. Each timeline mark of the data is a segment of
 * fixed width, drawn as a tick with its name; the first one starts under the cursor. The mark
 * under the cursor follows the slide's own scroll plus the scroll of the scroller around it. Each
 * step on a mark selects its style id and shows its name on the cursor; each new mark is told to
 * the scroll listener.
 */
package com.amap.bundle.immersiverender.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.services.a.SlideData;
import com.sharetrip.solution.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DpUtils;
import unnamed.ScrollStateListener;
import unnamed.StyleIdCallback;

public class IRHSlideView extends View {
    public interface OnCursorMessageCallback {
        void onCursorMessage(boolean visible, Bitmap bitmap, String message);
    }

    public final List<SlideData.TimelineMark> marks = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int segmentWidth;
    public final int cursorX;
    public boolean expanded;
    public SlideData.TimelineMark currentMark;
    public OnCursorMessageCallback cursorMessageCallback;
    public ScrollStateListener scrollStateListener;
    public StyleIdCallback styleIdCallback;

    public IRHSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        segmentWidth = DpUtils.dpToPx(context, 80);
        cursorX = getResources().getDimensionPixelSize(R.dimen.ir_rule_flag_left_margin)
                + getResources().getDimensionPixelSize(R.dimen.ir_rule_flag_width) / 2;
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(DpUtils.dpToPx(context, 12));
    }

    public void setData(SlideData data) {
        if (data.timelineMarks != null) {
            for (SlideData.Mark mark : data.timelineMarks) {
                marks.add((SlideData.TimelineMark) mark);
            }
        }
        currentMark = marks.isEmpty() ? null : marks.get(0);
        invalidate();
    }

    public void reset() {
        marks.clear();
        currentMark = null;
        expanded = false;
        scrollTo(0, 0);
    }

    public void setIsViewExpand(boolean expanded) {
        this.expanded = expanded;
    }

    public void setOnCursorMessageCallback(OnCursorMessageCallback callback) {
        this.cursorMessageCallback = callback;
    }

    public void setScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public void setOnSelectStyleIDCallback(StyleIdCallback callback) {
        this.styleIdCallback = callback;
    }

    public int getContentWidth() {
        return cursorX + marks.size() * segmentWidth;
    }

    public int getLastSegmentWidth() {
        return segmentWidth;
    }

    public String getCurrentMarkName() {
        return currentMark == null ? "" : currentMark.name;
    }

    /**
     * How far the ruler has moved under the cursor: its own scroll and its scroller's.
     */
    public final int getCursorPosition() {
        return getScrollX() + ((View) getParent().getParent()).getScrollX();
    }

    public boolean isCursorInSegments() {
        return !marks.isEmpty() && getCursorPosition() + cursorX < getWidth();
    }

    /**
     * Moves the ruler's own scroll by offset pixels over duration milliseconds.
     */
    public void syncScrollOffset(int offset, int duration) {
        ObjectAnimator.ofInt(this, "scrollX", getScrollX() + offset).setDuration(duration).start();
    }

    public void onHorizontalScroll() {
        updateMark(false);
    }

    public void onHorizontalScrollFinished() {
        updateMark(true);
    }

    public final void updateMark(boolean finished) {
        if (marks.isEmpty()) {
            return;
        }
        boolean inSegments = isCursorInSegments();
        int index = Math.min(Math.max(Math.round(getCursorPosition() / (float) segmentWidth), 0), marks.size() - 1);
        SlideData.TimelineMark mark = marks.get(index);
        if (cursorMessageCallback != null) {
            cursorMessageCallback.onCursorMessage(inSegments, null, inSegments ? mark.name : "");
        }
        if (inSegments && styleIdCallback != null) {
            styleIdCallback.onStyleIdSelected(mark.styleId);
        }
        if (inSegments && mark != currentMark) {
            currentMark = mark;
            if (scrollStateListener != null) {
                scrollStateListener.onScrollMark(mark);
            }
        }
        if (finished && scrollStateListener != null) {
            scrollStateListener.onScrollFinished();
            if (inSegments) {
                scrollStateListener.onScrollFinishedMark(mark);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        for (int i = 0; i < marks.size(); i++) {
            float x = cursorX + i * segmentWidth;
            canvas.drawLine(x, height / 2f, x, height, paint);
            String name = marks.get(i).name;
            if (name != null) {
                canvas.drawText(name, x + 4, height / 2f - 4, paint);
            }
        }
    }
}
