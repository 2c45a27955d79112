/*
 * Hosts a horizontal slide made of a segment ruler (slideView), a scroller (horizontalView), a
 * cursor overlay, a style list and an expand button, and routes events between them. setData
 * resets the child views, binds this view's listener fields to them, feeds the same data to the
 * slide, style and expand views, then sizes the slide and the trailing empty view and picks an
 * initial style id. Scroll and selection events from the children converge on applyStyleState,
 * vibrateOnMarkChange and reportStyleExposure, and the last two keep timestamps to suppress
 * repeats within 500 ms. Outside code observes scrolling through the listener set by
 * setIHScrollViewIScrollStateListener and reads the chosen id through getStyleID.
 */
package com.amap.bundle.immersiverender.ui.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.services.a.AlcLog;
import com.amap.api.services.a.ExposureRecord;
import com.amap.api.services.a.MainThread;
import com.amap.api.services.a.ReportParams;
import com.amap.api.services.a.SlideData;
import com.amap.bundle.immersiverender.ui.IRHSlideView;
import com.autonavi.map.fragmentcontainer.page.DoNotUseTool;
import com.autonavi.map.fragmentcontainer.page.ScreenAdapter;
import com.sharetrip.solution.R;

import java.util.HashMap;

import unnamed.DisplayUtils;
import unnamed.ScrollStateListener;
import unnamed.StyleIdCallback;

public class IRHSlideParentView extends RelativeLayout {
    public IRHSlideHorizontalView horizontalView;
    public IRHSlideView slideView;
    public IRHSlideRuleCursorView ruleCursorView;
    public IRSlideStyleView styleView;
    public IRHSlideExpandView expandView;
    public ScrollStateListener scrollStateListener;
    /**
     * Last non-null data given to setData; hasNoStyles, refreshStyleId and reportStyleExposure
     * read it, and null means no data has been set yet.
     */
    public SlideData styleData;
    /**
     * Id of the selected style, written by styleIdCallback when slideView or styleView reports a
     * selection, and recomputed by refreshStyleId on each setData.
     */
    public String styleId = "";
    /**
     * Holds the poi id, style id, mark name and time of the last sent exposure report,
     * so reportStyleExposure can skip repeats.
     */
    public ExposureRecord reportState = new ExposureRecord();

    public String getStyleID() {
        return this.styleId;
    }

    public StyleIdCallback styleIdCallback = new StyleIdCallback() {
        @Override
        public final void onStyleIdSelected(String selectedStyleId) {
            styleId = selectedStyleId;
        }
    };

    /**
     * A non-null mark hides the cursor overlay; the mark's content is not shown here, and visible
     * cursor text arrives through cursorMessageCallback.
     */
    public final void showCursorMessage(SlideData.Mark mark) {
        if (mark != null) {
            this.ruleCursorView.updateCursor(false, null, "");
        }
    }

    public IRHSlideView.OnCursorMessageCallback cursorMessageCallback = new IRHSlideView.OnCursorMessageCallback() {
        @Override
        public final void onCursorMessage(boolean visible, Bitmap bitmap, String message) {
            ruleCursorView.updateCursor(visible, bitmap, message);
        }
    };

    /**
     * The slide is resized first, before any scroll position is touched.
     */
    public IRHSlideExpandView.OnExpandStateChangedCallback expandStateCallback = new IRHSlideExpandView.OnExpandStateChangedCallback() {
        @Override
        public final void onExpandStateChanged(boolean expanded) {
            updateSlideWidth(expanded);
            slideView.setIsViewExpand(expanded);
            // The offset is the negated scrollX captured now: a slide scrolled right by 120 px
            // gives -120, and on expand the runnable handed to MainThread.post adds 120 to the scroller's x
            // and syncs the slide with that offset; if the slide was scrolled left (offset above
            // 0) the runnable does nothing. Collapsing resets the scroller to 0 and syncs at once.
            final int offset = -slideView.getScrollX();
            if (expanded) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (offset <= 0) {
                            horizontalView.scrollTo(horizontalView.getScrollX() - offset, 0);
                            slideView.syncScrollOffset(offset, 50);
                        }
                    }
                });
            } else {
                horizontalView.scrollTo(0, 0);
                slideView.syncScrollOffset(offset, 50);
            }
        }
    };

    /**
     * Forwards scroller movement to slideView first, then re-evaluates the style selection with
     * the source matching the event.
     */
    public IRHSlideHorizontalView.OnHorizontalScrollEventCallback horizontalScrollCallback = new IRHSlideHorizontalView.OnHorizontalScrollEventCallback() {
        @Override
        public void onScrollFinished() {
            slideView.onHorizontalScrollFinished();
            applyStyleState(IRSlideStyleView.SelectSource.ON_SCROLL_FINISH);
        }

        @Override
        public void onScroll() {
            slideView.onHorizontalScroll();
            applyStyleState(IRSlideStyleView.SelectSource.ON_SCROLL);
        }
    };

    /**
     * Receives the slide's own scroll events, updates the style selection, forwards each event to
     * the outside listener when one is set, and adds vibration; only a finished mark triggers an
     * exposure report.
     */
    public ScrollStateListener slideScrollListener = new ScrollStateListener() {
        @Override
        public void onScrollFinished() {
            if (scrollStateListener != null) {
                scrollStateListener.onScrollFinished();
            }
        }

        @Override
        public void onScrollMark(SlideData.Mark mark) {
            applyStyleState(IRSlideStyleView.SelectSource.ON_SCROLL);
            if (scrollStateListener != null) {
                scrollStateListener.onScrollMark(mark);
            }
            vibrateOnMarkChange(mark);
        }

        @Override
        public void onScrollFinishedMark(SlideData.Mark mark) {
            applyStyleState(IRSlideStyleView.SelectSource.ON_SCROLL_FINISH);
            if (scrollStateListener != null) {
                scrollStateListener.onScrollFinishedMark(mark);
            }
            vibrateOnMarkChange(mark);
            reportStyleExposure(mark);
        }
    };

    public IRSlideStyleView.OnStyleSelectedStateChangedCallback styleSelectedCallback = new IRSlideStyleView.OnStyleSelectedStateChangedCallback() {
        @Override
        public void onStyleSelectedByDefault(SlideData.Style style) {
            showCursorMessage(style);
        }

        @Override
        public void onStyleSelectedOnScroll(SlideData.Style style) {
            vibrateOnMarkChange(style);
            showCursorMessage(style);
        }

        @Override
        public void onStyleSelectedOnClick(SlideData.Style style) {
            vibrateOnMarkChange(style);
            showCursorMessage(style);
            reportStyleExposure(style);
        }

        @Override
        public void onStyleSelectedOnScrollFinish(SlideData.Style style) {
            vibrateOnMarkChange(style);
            showCursorMessage(style);
            reportStyleExposure(style);
        }
    };

    /**
     * Last mark that vibrated and when, used by vibrateOnMarkChange; marks are compared by
     * reference.
     */
    public SlideData.Mark currentMark = null;
    public long lastMarkTime;

    /**
     * Null is ignored. Because the check is by identity, an equal but different object still
     * vibrates. Example: the same mark at t=1000 vibrates, at t=1300 is skipped (300 < 500), and
     * at t=1600 vibrates again since lastMarkTime moves only on a vibration; a different mark at
     * t=1300 vibrates at once.
     */
    @SuppressLint({"MissingPermission"})
    public final void vibrateOnMarkChange(SlideData.Mark mark) {
        if (mark == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Skip repeated vibration for the same mark within 500 ms
        if (this.currentMark == mark && currentTimeMillis - this.lastMarkTime < 500) {
            return;
        }
        this.currentMark = mark;
        this.lastMarkTime = currentTimeMillis;
        ((Vibrator) getContext().getSystemService("vibrator")).vibrate(80L);
    }

    public IRHSlideParentView(Context context) {
        super(context);
        initViews(context);
    }

    public IRHSlideParentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public IRHSlideParentView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    /**
     * Every other method assumes these lookups found views of the field types, so the layout ids
     * and view classes must stay in step.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ir_horizontal_slide_layout, this, true);
        this.slideView = findViewById(R.id.id_hsv);
        this.ruleCursorView = findViewById(R.id.ir_slide_cursor_view);
        this.styleView = findViewById(R.id.ir_slide_content_view);
        this.expandView = findViewById(R.id.id_slide_expand_img);
        this.horizontalView = findViewById(R.id.slide_horizontal_view);
    }

    /**
     * While the slide's cursor lies in its segments, the style selection is cleared with index -1;
     * otherwise the first style is selected unless one already is.
     */
    public final void applyStyleState(IRSlideStyleView.SelectSource source) {
        if (this.slideView.isCursorInSegments()) {
            this.styleView.selectStyle(-1, source);
        } else if (!this.styleView.hasSelectedStyle()) {
            this.styleView.selectStyle(0, source);
        }
    }

    /**
     * When hasNoStyles is true (no data, or no timeline marks), the spacer is the style right
     * margin, or the full screen width if there are no styles either. With timeline marks and styles,
     * e.g. screen 1080, last style 200 and left margin 40 give 840; with timeline marks and no styles
     * it is screen minus cursor centre minus last segment width.
     */
    public final void updateEmptyViewWidth() {
        View emptyView = findViewById(R.id.ir_slide_empty_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        if (hasNoStyles()) {
            if (this.styleView.getStyleSize() > 0) {
                layoutParams.width = this.styleView.getStyleRightMargin();
            } else {
                layoutParams.width = getScreenWidth();
            }
        } else if (this.styleView.getStyleSize() > 0) {
            layoutParams.width = (getScreenWidth() - this.styleView.getLastStyleWidth()) - this.styleView.getStyleLeftMargin();
        } else {
            layoutParams.width = (getScreenWidth() - this.ruleCursorView.getViewCenterXCoordinate()) - this.slideView.getLastSegmentWidth();
        }
        emptyView.setLayoutParams(layoutParams);
    }

    /**
     * GONE removes the style list from layout entirely, so it takes no space while empty.
     */
    public void updateStyleVisibility() {
        this.styleView.setVisibility(this.styleView.getStyleSize() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * styleIdCallback is registered on both slideView and styleView, so the latest selection from
     * either one sets styleId.
     */
    public final void bindCallbacks() {
        this.expandView.setOnExpandStateChangedCallback(this.expandStateCallback);
        this.slideView.setOnCursorMessageCallback(this.cursorMessageCallback);
        this.horizontalView.setOnHorizontalScrollEventCallback(this.horizontalScrollCallback);
        this.slideView.setScrollStateListener(this.slideScrollListener);
        this.styleView.setOnStyleSelectedStateChangedCallback(this.styleSelectedCallback);
        this.slideView.setOnSelectStyleIDCallback(this.styleIdCallback);
        this.styleView.setOnSelectStyleIDCallback(this.styleIdCallback);
    }

    /**
     * Null is ignored and keeps the current state. Children are reset and the cursor hidden before
     * new data is fed; the width updates run after the children have data because they read style
     * counts and widths from them, and refreshStyleId runs last and may select the first style.
     */
    public void setData(SlideData data) {
        if (data == null) {
            return;
        }
        this.styleData = data;
        this.horizontalView.reset();
        this.ruleCursorView.hideCursor();
        this.slideView.reset();
        this.styleView.reset();
        this.expandView.reset();
        bindCallbacks();
        this.slideView.setData(data);
        this.styleView.setData(data);
        this.expandView.setData(data);
        updateSlideWidth(false);
        updateEmptyViewWidth();
        updateStyleVisibility();
        refreshStyleId();
    }

    /**
     * Styles report their own name and id; timeline marks report their style id with the
     * slide's current mark name; any other mark reports an empty name and id -1.
     */
    public final void reportStyleExposure(SlideData.Mark mark) {
        String currentMarkName;
        String id;
        if (mark == null || this.styleData == null) {
            return;
        }
        // Example: calls at 0 ms and 200 ms with the same poi, id and name send one event; a third
        // at 600 ms sends again, because state.time moves only when an event is sent.
        ExposureRecord state = this.reportState;
        SlideData data = this.styleData;
        String sliderMarkName = this.slideView.getCurrentMarkName();
        String poiId = data.poiId;
        long currentTimeMillis = System.currentTimeMillis();
        if (mark instanceof SlideData.Style) {
            SlideData.Style style = (SlideData.Style) mark;
            currentMarkName = style.name;
            id = style.id;
        } else if (mark instanceof SlideData.TimelineMark) {
            id = ((SlideData.TimelineMark) mark).styleId;
            currentMarkName = sliderMarkName;
        } else {
            currentMarkName = "";
            id = "-1";
        }
        // Report only when the values change or 500 ms have passed since the last report
        if (!TextUtils.equals(state.poiId, poiId) || !TextUtils.equals(state.styleId, id) || !TextUtils.equals(state.markName, currentMarkName) || currentTimeMillis - state.time >= 500) {
            state.poiId = poiId;
            state.styleId = id;
            state.markName = currentMarkName;
            state.time = currentTimeMillis;
            HashMap<String, String> params = ReportParams.of("poiid", poiId, "nerf_styleID", id);
            params.put("nerf_Timeline", currentMarkName);
            AlcLog.add("amap.P00001.0.D771", params);
        }
    }

    /**
     * Uses this view's own width when split screen by view width is supported, which reads 0
     * before the first layout; otherwise the display bounds width.
     */
    private int getScreenWidth() {
        if (ScreenAdapter.isSupportSplitScreenByViewWidth(DoNotUseTool.getActivity())) {
            return getWidth();
        }
        return DisplayUtils.getScreenBounds(DoNotUseTool.getActivity()).width();
    }

    /**
     * True when no data is set or its timeline marks are null or empty; refreshStyleId reads
     * them as SlideData.TimelineMark.
     */
    public final boolean hasNoStyles() {
        SlideData data = this.styleData;
        return data == null || data.timelineMarks == null || data.timelineMarks.isEmpty();
    }

    /**
     * Clears the id, then takes the style id of the first timeline mark when there is one; otherwise, if the
     * style list is non-empty, selects the first style with source DEFAULT and takes the id of
     * the first style.
     */
    public void refreshStyleId() {
        this.styleId = "";
        if (!hasNoStyles()) {
            this.styleId = ((SlideData.TimelineMark)this.styleData.timelineMarks.get(0)).styleId;
        } else if (this.styleView.getStyleSize() > 0) {
            this.styleView.selectStyle(0, IRSlideStyleView.SelectSource.DEFAULT);
            this.styleId = ((SlideData.Style)this.styleData.styles.get(0)).id;
        }
    }

    /**
     * With no timeline marks the slide gets width 0 and is hidden. With no styles it is forced to
     * expanded and takes its full content width. Otherwise a collapsed slide leaves room for the
     * expand button and styles: one style with screen 1080, button 100, style 200 and margins 40
     * and 20 gives 720; with more styles it is screen minus button minus one and a half style
     * widths.
     */
    public final void updateSlideWidth(boolean isExpand) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.slideView.getLayoutParams();
        if (hasNoStyles()) {
            layoutParams.width = 0;
            this.slideView.setVisibility(GONE);
        } else {
            if (this.styleView.getStyleSize() == 0) {
                this.slideView.setIsViewExpand(true);
                isExpand = true;
            }
            if (isExpand) {
                layoutParams.width = this.slideView.getContentWidth();
            } else if (this.styleView.getStyleSize() == 1) {
                layoutParams.width = (((getScreenWidth() - this.expandView.getViewWidthWithMargin()) - this.styleView.getLastStyleWidth()) - this.styleView.getStyleLeftMargin()) - this.styleView.getStyleRightMargin();
            } else {
                layoutParams.width = (getScreenWidth() - this.expandView.getViewWidthWithMargin()) - this.styleView.getOneAndHalfStyleWidth();
            }
            this.slideView.setVisibility(VISIBLE);
        }
        this.slideView.setLayoutParams(layoutParams);
    }

    /**
     * Registers the outside listener that slideScrollListener forwards to; null stops forwarding.
     */
    public void setIHScrollViewIScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }
}
