/*
 * The style list of a horizontal style slide: one entry a style, showing its name. A tap selects
 * an entry; the parent selects one by default or while scrolling. Each selection is told with its
 * source, and its style id is handed on.
 */
package com.amap.bundle.immersiverender.ui.slide;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.a.SlideData;

import java.util.ArrayList;
import java.util.List;

import unnamed.DpUtils;
import unnamed.StyleIdCallback;

public class IRSlideStyleView extends LinearLayout {
    public enum SelectSource {
        DEFAULT, ON_SCROLL, ON_SCROLL_FINISH, ON_CLICK
    }

    public interface OnStyleSelectedStateChangedCallback {
        void onStyleSelectedByDefault(SlideData.Style style);

        void onStyleSelectedOnScroll(SlideData.Style style);

        void onStyleSelectedOnClick(SlideData.Style style);

        void onStyleSelectedOnScrollFinish(SlideData.Style style);
    }

    public final List<SlideData.Style> styles = new ArrayList<>();
    public final int styleWidth;
    public final int styleMargin;
    /**
     * -1 means no entry is selected. setData leaves it alone, so right after a reset and setData
     * every entry is painted unselected.
     */
    public int selectedIndex = -1;
    public OnStyleSelectedStateChangedCallback callback;
    public StyleIdCallback styleIdCallback;

    public IRSlideStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        styleWidth = DpUtils.dpToPx(context, 72);
        styleMargin = DpUtils.dpToPx(context, 8);
    }

    public void setOnStyleSelectedStateChangedCallback(OnStyleSelectedStateChangedCallback callback) {
        this.callback = callback;
    }

    public void setOnSelectStyleIDCallback(StyleIdCallback callback) {
        this.styleIdCallback = callback;
    }

    public void reset() {
        removeAllViews();
        styles.clear();
        selectedIndex = -1;
    }

    public void setData(SlideData data) {
        if (data.styles == null) {
            return;
        }
        // Each mark is cast to Style, so a plain Mark in data.styles throws ClassCastException.
        // Without a reset, a second call appends after the existing entries and children, and the
        // two stay in step.
        for (SlideData.Mark mark : data.styles) {
            // The size before the add is this entry's position, so each click listener selects its
            // own entry, and the positions match the child views.
            final int index = styles.size();
            styles.add((SlideData.Style) mark);
            TextView entry = new TextView(getContext());
            entry.setText(mark.name);
            entry.setGravity(Gravity.CENTER);
            entry.setOnClickListener(v -> selectStyle(index, SelectSource.ON_CLICK));
            LayoutParams params = new LayoutParams(styleWidth, LayoutParams.MATCH_PARENT);
            params.leftMargin = styleMargin;
            params.rightMargin = styleMargin;
            addView(entry, params);
        }
        showSelection();
    }

    /**
     * Paints each child by comparing its position with selectedIndex. This relies on the children
     * being exactly the TextViews added by setData, in styles order.
     */
    public final void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView entry = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            entry.setSelected(selected);
            entry.setBackgroundColor(selected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0xEE, 0xEE, 0xEE));
            entry.setTextColor(selected ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
        }
    }

    /**
     * -1 clears the selection and tells nobody.
     */
    public void selectStyle(int index, SelectSource source) {
        // The index is stored and painted before any check, so the change shows even when nobody
        // is told.
        selectedIndex = index;
        showSelection();
        if (index < 0) {
            return;
        }
        // The index must be below getStyleSize(). The style id is handed on before the source
        // callback, even when callback is null.
        SlideData.Style style = styles.get(index);
        if (styleIdCallback != null) {
            styleIdCallback.onStyleIdSelected(style.id);
        }
        if (callback == null) {
            return;
        }
        switch (source) {
            case DEFAULT:
                callback.onStyleSelectedByDefault(style);
                break;
            case ON_SCROLL:
                callback.onStyleSelectedOnScroll(style);
                break;
            case ON_CLICK:
                callback.onStyleSelectedOnClick(style);
                break;
            // ON_SCROLL_FINISH reaches onStyleSelectedOnScrollFinish through this default branch.
            default:
                callback.onStyleSelectedOnScrollFinish(style);
                break;
        }
    }

    public boolean hasSelectedStyle() {
        return selectedIndex >= 0;
    }

    public int getStyleSize() {
        return styles.size();
    }

    /**
     * Both margins are the same styleMargin that setData gives every entry on each side.
     */
    public int getStyleLeftMargin() {
        return styleMargin;
    }

    public int getStyleRightMargin() {
        return styleMargin;
    }

    public int getLastStyleWidth() {
        return styleWidth;
    }

    /**
     * One and a half entry widths plus both margins of one entry. At density 1 this is 72 * 3 / 2
     * + 8 * 2 = 124 px. Integer division rounds down odd widths: 73 gives 109 + 16 = 125.
     */
    public int getOneAndHalfStyleWidth() {
        return styleWidth * 3 / 2 + styleMargin * 2;
    }
}
